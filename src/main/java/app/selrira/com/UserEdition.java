/*
 * Screen that creates or edits one user's name and picture in the Room database. On start it asks
 * for camera permission if it is denied and binds the views. If the launching intent carries an
 * "idUsuario" extra, it loads that row and shows its name and decoded picture; otherwise idUsuario
 * stays empty, which marks create mode for every later step. Save encodes whatever bitmap the
 * image view shows and then either updates the loaded row or inserts a new one. Delete only clears
 * the row's active flag. A picked photo lands in the image view through onActivityResult, so save
 * picks it up from there.
 */
package app.selrira.com;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;

public class UserEdition extends AppCompatActivity {
    private static final int PICK_IMAGE_ID = 234;
    private static final int requestPermissionID = 101;

    private static final int REQUEST_IMAGE_CAPTURE = 1;

    CircleImageView imageButton;
    EditText editName;
    Button saveButton;
    Button deleteButton;
    /**
     * Empty means a new user is being created; otherwise it holds the row id sent as a string by
     * the grid, and both button handlers branch on it.
     */
    String idUsuario = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.user_edition);

        //Permission of the camera
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            // Requesting the permission
            String[] request = {Manifest.permission.CAMERA};
            ActivityCompat.requestPermissions(this, request, 100);
        }

        imageButton = findViewById(R.id.imageButton);
        editName    = findViewById(R.id.userName);
        saveButton  = findViewById(R.id.saveButton);
        deleteButton= findViewById(R.id.deleteButton);

        //Importamos la clase database
        UsuarioDatabase database = UsuarioDatabase.getInstance(this);

        Intent intent = getIntent();

        //Verifica si el intent viene con un valor
        if (intent.hasExtra("idUsuario")) {
            idUsuario = intent.getStringExtra("idUsuario");

            // The id arrives as a String and is bound straight into the id query; the row is
            // assumed to exist, since its name and image are read at once.
            Usuario usuario = database.usuarioDao().getUsuario(idUsuario);

            editName.setText(usuario.getNombre());

            byte[] imagen = usuario.getImagen();
            // Stored images are the PNG bytes written by the save handler, decoded back into a
            // bitmap for display.
            imageButton.setImageBitmap(BitmapFactory.decodeByteArray(imagen, 0, imagen.length));

        }

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Define instacia de la database
                UsuarioDatabase database = UsuarioDatabase.getInstance(UserEdition.this);

                //Captura el nombre
                String userName = editName.getText().toString();

                //Captura la imagen
                Drawable imageRaw = imageButton.getDrawable();
                // The cast requires the view to hold a BitmapDrawable, which is what
                // setImageBitmap leaves behind for a loaded or picked picture.
                Bitmap bitmap     = ((BitmapDrawable) imageRaw).getBitmap();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument of 100 has no effect and the saved
                // bytes reproduce the shown bitmap exactly.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] imageData = baos.toByteArray();

                //Comprueba si esta trayendo desde intent
                if (!idUsuario.equals("")) {
                    //Instancia del usuario con el idUsuario
                    Usuario model = database.usuarioDao().getUsuario(idUsuario);
                    // The row is reloaded and only name and image are overwritten, so its other
                    // columns, such as the active flag, survive the update.
                    model.setNombre(userName);
                    model.setImagen(imageData);
                    database.usuarioDao().updateUsuario(model);

                } else {
                    //Instancia de usuario y guarda los valores a la DB
                    Usuario model = new Usuario(userName, imageData);
                    database.usuarioDao().addUsuario(model);
                }

                // Closing returns to the calling screen in both the update and the insert case.
                finish();
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UsuarioDatabase database = UsuarioDatabase.getInstance(UserEdition.this);

                if (!idUsuario.equals("")) {
                    Usuario usuario = database.usuarioDao().getUsuario(idUsuario);
                    // The row stays in the table with active set to false; in create mode there is
                    // no row yet, so the button just closes the screen.
                    usuario.setActive(false);
                    database.usuarioDao().updateUsuario(usuario);
                }

                finish();
            }
        });
    }

    public void addPhoto(View view) {
        //Verificar el permiso de la cámara (por precaución)
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            Intent openGalery = ImagePicker.getPickImageIntent(this);
            openGalery.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The picker result comes back to onActivityResult under PICK_IMAGE_ID; without camera
            // permission the tap does nothing.
            startActivityForResult(openGalery, PICK_IMAGE_ID);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for any other request code are handed to the superclass untouched.
        if (requestCode != PICK_IMAGE_ID) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            Bitmap imagen = ImagePicker.getImageFromResult(this, resultCode, data);

            if (imagen != null) {
                imageButton.setImageBitmap(imagen);
            } else if (idUsuario.equals("")) {
                // A cancelled or failed pick resets a new user's picture to the camera
                // placeholder, which is what a later save will store. An edited user keeps the
                // picture shown.
                imageButton.setImageResource(R.drawable.camera);
            }
        }
    }

    public void returnBack(View view) {
        this.finish();
    }
}
