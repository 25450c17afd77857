/*
 * Covers the people screens: UserEdition for adding, renaming, deactivating and picking a picture,
 * and MainAllUsers, a grid that toggles people and, when opened for a bill, that bill's BillUsers.
 * Each test seeds people or bills through db, clicks real views, then reads the stored Usuario or
 * BillUser rows back to check names, active flags and image bytes. The photo test also grants the
 * camera permission and registers a picker with the package manager, so the chooser can be
 * launched and fed results.
 */
package app.selrira.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import de.hdodenhof.circleimageview.CircleImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

public class PeopleTest extends AppTest {

    /** Job 8: add a person: name, active, the shown picture. */
    @Test
    public void addPersonSavesNameActiveAndTheShownPicture() {
        // Adding starts from the grid's add button, and the intent it starts is replayed into
        // UserEdition.
        start(MainAllUsers.class).findViewById(R.id.addUser).performClick();
        Intent edit = nextStarted();
        assertEquals(UserEdition.class.getName(), edit.getComponent().getClassName());
        UserEdition screen = Robolectric.buildActivity(UserEdition.class, edit).setup().get();
        ((EditText) screen.findViewById(R.id.userName)).setText("Ana");
        screen.findViewById(R.id.saveButton).performClick();

        List<Usuario> all = db.usuarioDao().getAllUsuarios();
        assertEquals(1, all.size());
        assertEquals("Ana", all.get(0).getNombre());
        assertTrue(all.get(0).getActive());
        byte[] saved = all.get(0).getImagen();
        // With no picture picked, the saved bytes decode to the camera placeholder's width, so the
        // image shown on screen is what gets stored.
        assertEquals(BitmapFactory.decodeResource(app.getResources(), R.drawable.camera).getWidth(),
                BitmapFactory.decodeByteArray(saved, 0, saved.length).getWidth());
        assertTrue(screen.isFinishing());
    }

    /** Job 8: edit renames a person; its delete only marks inactive. */
    @Test
    public void editRenamesThePersonAndDeleteMarksItInactive() {
        String id = String.valueOf(person("Ana").getId());
        UserEdition screen = start(UserEdition.class, "idUsuario", id);
        EditText name = screen.findViewById(R.id.userName);
        assertEquals("Ana", name.getText().toString());
        name.setText("Anna");
        screen.findViewById(R.id.saveButton).performClick();
        assertEquals("Anna", db.usuarioDao().getUsuario(id).getNombre());
        // Renaming updates the same row instead of adding a new one.
        assertEquals(1, db.usuarioDao().getAllUsuarios().size());

        // Delete on the edit screen keeps the row and only clears its active flag, unlike the
        // grid's confirmed delete below.
        start(UserEdition.class, "idUsuario", id).findViewById(R.id.deleteButton).performClick();
        assertFalse(db.usuarioDao().getUsuario(id).getActive());
    }

    /** Job 8: a tap toggles active and the border; confirmed delete removes the row. */
    @Test
    public void tapTogglesActiveAndConfirmedDeleteRemovesThePerson() {
        String id = String.valueOf(person("Ana").getId());
        MainAllUsers screen = start(MainAllUsers.class);
        idle();
        View row = ((GridView) screen.findViewById(R.id.grid)).getChildAt(0);
        CircleImageView image = row.findViewById(R.id.grid_image);
        image.performClick();
        // Each tap on the picture flips the stored active flag and recolours the border: red while
        // inactive, turquoise while active.
        assertFalse(db.usuarioDao().getUsuario(id).getActive());
        assertEquals(ContextCompat.getColor(app, R.color.red), image.getBorderColor());
        image.performClick();
        assertTrue(db.usuarioDao().getUsuario(id).getActive());
        assertEquals(ContextCompat.getColor(app, R.color.turquoise), image.getBorderColor());

        row.findViewById(R.id.deleteButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog removes the Usuario row itself, so getUsuario returns null
        // afterwards.
        idle();
        assertNull(db.usuarioDao().getUsuario(id));
    }

    /**
     * Job 8: chooser; a picked image shows downscaled, an unreadable or cancelled pick the
     * placeholder, and an edited person keeps its picture after a cancelled pick.
     */
    @Test
    public void pickedPhotoShowsAndCancelledPickRestoresThePlaceholder() throws Exception {
        // The camera permission is granted, and a resolver entry is registered for ACTION_PICK on
        // external image media, so the chooser has a gallery target to include.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);
        File png = new File(app.getCacheDir(), "picked.png");
        // A 1200 x 30 PNG in the cache directory serves as the picked file, and its width is what
        // the later checks measure.
        ImageIO.write(new BufferedImage(1200, 30, BufferedImage.TYPE_INT_RGB), "png", png);

        UserEdition screen = start(UserEdition.class);
        CircleImageView button = screen.findViewById(R.id.imageButton);
        button.performClick();
        // The picture button starts a chooser for a result, and its EXTRA_INTENT is the pick
        // intent aimed at the registered package.
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("com.example.gallery", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getPackage());

        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        int width = ((BitmapDrawable) button.getDrawable()).getBitmap().getWidth();
        // The shown bitmap is narrower than 1200 but at least 400 wide, so the picked image is
        // scaled down rather than kept at full size.
        assertTrue(width >= 400 && width < 1200);

        // A result that points at a missing file falls back to the camera placeholder, and so does
        // a cancelled pick.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(app.getCacheDir(), "gone.png"))));
        assertEquals(R.drawable.camera, shadowOf(button.getDrawable()).getCreatedFromResId());
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertEquals(R.drawable.camera, shadowOf(button.getDrawable()).getCreatedFromResId());

        // A person is saved with the full 1200-wide bytes, edited, given a cancelled pick and
        // saved, and the stored picture is still 1200 wide.
        db.usuarioDao().addUsuario(new Usuario("Ana", Files.readAllBytes(png.toPath())));
        String id = String.valueOf(db.usuarioDao().getAllUsuarios().get(0).getId());
        UserEdition edit = start(UserEdition.class, "idUsuario", id);
        edit.findViewById(R.id.imageButton).performClick();
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        edit.findViewById(R.id.saveButton).performClick();
        byte[] kept = db.usuarioDao().getUsuario(id).getImagen();
        assertEquals(1200, BitmapFactory.decodeByteArray(kept, 0, kept.length).getWidth());
    }

    /** Job 9: a bill's people come first; taps add a person, then toggle the BillUser. */
    @Test
    public void peopleOfABillAreListedFirstAndTapsAddThenToggleThem() {
        person("Ana");
        person("Zoe");
        int idBill = bill("Trip", "Zoe");
        start(MainBill.class, "id", String.valueOf(idBill)).findViewById(R.id.editUsers).performClick();
        Intent pick = nextStarted();
        assertEquals(MainAllUsers.class.getName(), pick.getComponent().getClassName());
        // Opened from a bill, the people screen receives that bill's id as the idBill string
        // extra.
        assertEquals(String.valueOf(idBill), pick.getStringExtra("idBill"));
        MainAllUsers screen = Robolectric.buildActivity(MainAllUsers.class, pick).setup().get();
        idle();
        GridView grid = screen.findViewById(R.id.grid);
        assertEquals(2, grid.getAdapter().getCount());
        // Zoe, already in the bill, is listed before Ana, even though Ana was added first.
        assertEquals("Zoe", ((TextView) grid.getChildAt(0).findViewById(R.id.grid_text)).getText().toString());
        assertEquals("Ana", ((TextView) grid.getChildAt(1).findViewById(R.id.grid_text)).getText().toString());

        View ana = grid.getChildAt(1).findViewById(R.id.grid_image);
        // The first tap on a person outside the bill creates a BillUser, active and with input 0.
        ana.performClick();
        BillUser added = db.BillUserDao().getUsersByData(idBill, "Ana", photo()).get(0);
        assertTrue(added.getActive());
        assertEquals(0f, added.getInput(), 0f);
        ana.performClick();
        assertFalse(db.BillUserDao().getUsersByData(idBill, "Ana", photo()).get(0).getActive());
        ana.performClick();
        // The third tap reactivates the same BillUser instead of inserting a second one.
        List<BillUser> again = db.BillUserDao().getUsersByData(idBill, "Ana", photo());
        assertEquals(1, again.size());
        assertTrue(again.get(0).getActive());
    }
}
