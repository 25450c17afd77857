/*
 * Grid adapter that draws one cell per Usuario, with picture, name and a delete button, and
 * behaves differently depending on the host activity and on idBill. In MainAllUsers with idBill 0,
 * the border colour shows the user's active flag, tapping the picture toggles and saves that flag,
 * and the trash button deletes the row after confirmation. With a non-zero idBill, the delete
 * button is removed, and tapping adds or toggles a BillUser row for that bill, matched by name and
 * image. In that case the Usuario's id is reused in memory as a marker: 0 means active on the
 * bill. In other hosts, tapping opens UserEdition and the button deactivates the user without
 * asking.
 */
package app.selrira.com;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class UserGrid extends BaseAdapter{
    /**
     * An Activity rather than a plain Context is needed because each delete path calls recreate()
     * to reload the grid.
     */
    private Activity mContext;

    private final List<Usuario> usuarios;
    /**
     * Zero means no bill is being edited; any other value is the bill whose participants are being
     * picked.
     */
    private int idBill = 0;

    public UserGrid(Activity mContext, List<Usuario> usuarios, int idBill){
        this.mContext = mContext;
        this.usuarios = usuarios;
        this.idBill   = idBill;
    }

    @Override
    public int getCount() {
        return usuarios.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // In bill mode this can return the in-memory marker (0 or a BillUser idUser) instead of
        // the stored row id.
        return usuarios.get(position).getId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new cell is inflated on every call and convertView is not reused, so each call builds
        // its views and listeners from the current list state.
        View gridItem = inflater.inflate(R.layout.user_grid, null);

        TextView nameUsuario             = gridItem.findViewById(R.id.grid_text);
        final CircleImageView userImage  = gridItem.findViewById(R.id.grid_image);
        FloatingActionButton deleteButton= gridItem.findViewById(R.id.deleteButton);

        if (mContext instanceof MainAllUsers) {
            deleteButton.setImageResource(R.drawable.trash);

            // Outside bill mode the border mirrors the stored active flag: turquoise for active,
            // red for inactive.
            if (idBill == 0) {
                if (usuarios.get(position).getActive()) {
                    userImage.setBorderColor(ContextCompat.getColor(mContext, R.color.turquoise));
                } else {
                    userImage.setBorderColor(ContextCompat.getColor(mContext, R.color.red));
                }
            } else {
                // In bill mode the border is read from the id marker, so a user whose id was set
                // to 0 by a tap shows turquoise when redrawn.
                if (usuarios.get(position).getId() == 0) {
                    userImage.setBorderColor(ContextCompat.getColor(mContext, R.color.turquoise));
                } else {
                    userImage.setBorderColor(ContextCompat.getColor(mContext, R.color.red));
                }
            }
        }

        nameUsuario.setText(usuarios.get(position).getNombre());

        byte[] imagen = usuarios.get(position).getImagen();
        userImage.setImageBitmap(BitmapFactory.decodeByteArray(imagen, 0, imagen.length));

        if (idBill == 0) {
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Verifica contexto (en que actividad estoy)
                    if (mContext instanceof MainAllUsers) {
                        new AlertDialog.Builder(mContext, R.style.MaterialAlertDialogDelete)
                                .setTitle(R.string.user_delete_title)
                                .setMessage(R.string.user_delete_text)
                                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        UsuarioDatabase database = UsuarioDatabase.getInstance(mContext);
                                        // Room's @Delete removes the row matching this entity's
                                        // primary key; recreate() then rebuilds the activity so
                                        // the grid reloads without it.
                                        database.usuarioDao().deleteUsuario(usuarios.get(position));

                                        mContext.recreate();
                                    }
                                })
                                .setNegativeButton(R.string.cancel, null)
                                .setIcon(R.drawable.warning).show();
                    } else {
                        UsuarioDatabase database = UsuarioDatabase.getInstance(mContext);
                        // This path deactivates by id with no confirmation, keeping the row in the
                        // table.
                        database.usuarioDao().supressUsuario(usuarios.get(position).getId());

                        mContext.recreate();
                    }
                }
            });

        } else {
            // In bill mode the delete button is detached from its parent so the cell shows no
            // delete control at all.
            ViewGroup parentView = (ViewGroup) deleteButton.getParent();
            parentView.removeView(deleteButton);
        }

        userImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof MainAllUsers) {
                    UsuarioDatabase database = UsuarioDatabase.getInstance(mContext);

                    if (idBill == 0) {
                        if (usuarios.get(position).getActive()) {
                            // The in-memory flag and the border change first, and the update at
                            // the end of the branch writes the flag to the database.
                            usuarios.get(position)     .setActive(false);
                            userImage.setBorderColor(mContext.getResources().getColor(R.color.red));

                            Snackbar.make(v, mContext.getResources().
                                    getString(R.string.user_removeFromBill, usuarios.get(position).getNombre()), Snackbar.LENGTH_LONG).show();
                        } else {
                            usuarios.get(position)     .setActive(true);
                            userImage.setBorderColor(mContext.getResources().getColor(R.color.turquoise));

                            Snackbar.make(v, mContext.getResources().
                                    getString(R.string.user_addToBill, usuarios.get(position).getNombre()), Snackbar.LENGTH_LONG).show();
                        }

                        database.usuarioDao().updateUsuario(usuarios.get(position));
                    } else {
                        //Revisa si se superpone este usuario
                        List<BillUser> check = database.BillUserDao().getUsersByData(idBill,
                                usuarios.get(position).getNombre(),
                                usuarios.get(position).getImagen());

                        // No BillUser with this bill, name and image exists yet, so one is created
                        // with a cost of 0.0 and marked active.
                        if (check.size() == 0) {
                            BillUser user = new BillUser(idBill,
                                    usuarios.get(position).getNombre(),
                                    usuarios.get(position).getImagen(),
                                    0.0f, true);

                            userImage.setBorderColor(mContext.getResources().getColor(R.color.turquoise));

                            database.BillUserDao().addBillUser(user);
                            // Setting the id to 0 records "active on this bill" so a redraw of
                            // this cell shows turquoise.
                            usuarios.get(position).setId(0);

                            Snackbar.make(v, mContext.getResources().
                                    getString(R.string.user_addToBill, usuarios.get(position).getNombre()), Snackbar.LENGTH_LONG).show();

                        } else {
                            // An existing match is toggled: active true becomes false with a red
                            // border, and false becomes true with a turquoise border.
                            if (check.get(0).getActive()) {
                                check.get(0).setActive(false);
                                //Un id distinto de 0 indica que no esta activo en la factura
                                usuarios.get(position).setId(check.get(0).getIdUser());
                                userImage.setBorderColor(mContext.getResources().getColor(R.color.red));

                                Snackbar.make(v, mContext.getResources().
                                        getString(R.string.user_removeFromBill, usuarios.get(position).getNombre()), Snackbar.LENGTH_LONG).show();
                            } else {
                                usuarios.get(position).setId(0);
                                check.get(0).setActive(true);
                                userImage.setBorderColor(mContext.getResources().getColor(R.color.turquoise));

                                Snackbar.make(v, mContext.getResources().
                                        getString(R.string.user_addToBill, usuarios.get(position).getNombre()), Snackbar.LENGTH_LONG).show();
                            }

                            // The toggled BillUser from either branch is written back here.
                            database.BillUserDao().updateUser(check.get(0));
                        }
                    }
                } else {
                    Intent intent = new Intent(mContext, UserEdition.class);
                    // The id is sent as a String because UserEdition reads it with getStringExtra
                    // and compares it against the empty string.
                    intent.putExtra("idUsuario", String.valueOf(usuarios.get(position).getId()));

                    mContext.startActivity(intent);
                }
            }
        });

        return gridItem;
    }
}
