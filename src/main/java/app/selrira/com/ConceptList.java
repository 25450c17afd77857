/*
 * Backs a list of a bill's concepts: each row shows the concept's name, its cost with the currency
 * suffix, and photos of the users tied to it, read from UsuarioDatabase while the row is built.
 * Swiping reveals a delete button which, once confirmed in a dialog, removes the concept and
 * recreates the hosting Activity so the list is rebuilt from stored data. Tapping the row's front
 * opens MainConcept for that concept, passing the bill and concept ids as String extras.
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

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ConceptList extends BaseAdapter {
    /**
     * Kept as an Activity rather than a plain Context because deletion calls recreate() on it.
     */
    private Activity mContext;
    private final List<BillConcept> billConcepts;
    private UsuarioDatabase appDb;
    private DecimalFormat df;
    /**
     * Appended right after each formatted cost with no space, so 12.5 with "€" shows as "12.50€".
     */
    private String currency;

    public ConceptList(Activity context,
                       List<BillConcept> concepts, String currency) {
        mContext = context;
        billConcepts = concepts;
        appDb = UsuarioDatabase.getInstance(mContext);
        df = new DecimalFormat("0.00");
        this.currency = currency;
    }


    @Override
    public int getCount() {
        return billConcepts.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the stored concept ids, not list positions.
        return billConcepts.get(position).getIdConcept();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated and filled on every call, without using convertView, so the photo
        // and listener setup below runs for each displayed row.
        View rowView = inflater.inflate(R.layout.bill_concept_list, null);
        final TextView txtTitle = rowView.findViewById(R.id.nameConcept);
        txtTitle.setText(billConcepts.get(position).getNameConcept());

        final TextView txtCost = rowView.findViewById(R.id.costConcept);
        txtCost.setText(df.format(billConcepts.get(position).getValue()) + currency);

        // Queried once per row build; the order of this list decides which users get the ten photo
        // slots.
        final List<UserPhoto> usersFromConcept =
                appDb.BillConceptDao().getUsersFromConcept(billConcepts.get(position).getIdConcept());

        List<CircleImageView> listPhotos = new ArrayList<>();
        listPhotos.add(rowView.findViewById(R.id.userPhoto1));
        listPhotos.add(rowView.findViewById(R.id.userPhoto2));
        listPhotos.add(rowView.findViewById(R.id.userPhoto3));
        listPhotos.add(rowView.findViewById(R.id.userPhoto4));
        listPhotos.add(rowView.findViewById(R.id.userPhoto5));
        listPhotos.add(rowView.findViewById(R.id.userPhoto6));
        listPhotos.add(rowView.findViewById(R.id.userPhoto7));
        listPhotos.add(rowView.findViewById(R.id.userPhoto8));
        listPhotos.add(rowView.findViewById(R.id.userPhoto9));
        listPhotos.add(rowView.findViewById(R.id.userPhoto10));

        int extraPeople = 0;

        // Users beyond the available photo slots are only counted
        for (int i = 0; i < usersFromConcept.size(); i++) {
            // The first ten users fill userPhoto1 to userPhoto10 in order; a user with no stored
            // photo leaves that slot as the layout draws it.
            if (i < listPhotos.size()) {
                byte[] photo = usersFromConcept.get(i).PhotoUser;
                if (photo != null)
                    listPhotos.get(i).setImageBitmap(BitmapFactory.decodeByteArray(photo, 0, photo.length));
            } else {
                // With 13 users, indices 10 to 12 land here, so extraPeople ends at 3 and the row
                // shows "+3".
                extraPeople++;
            }
        }

        // With ten or fewer users, the extraPeople view keeps whatever text the layout gives it.
        if (extraPeople > 0) {
            TextView extraPeopleBox = rowView.findViewById(R.id.extraPeople);
            extraPeopleBox.setText("+" + extraPeople);
        }

        final ConceptList.ViewHolder viewHolder = new ConceptList.ViewHolder();
        viewHolder.swipeLayout = rowView.findViewById(R.id.swipe_layout);
        viewHolder.frontView = rowView.findViewById(R.id.front_layout);
        viewHolder.deleteView = rowView.findViewById(R.id.delete_layout);
        viewHolder.textView = rowView.findViewById(R.id.text);




        // Set the delete.
        viewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(mContext, R.style.MaterialAlertDialogDelete)
                        .setTitle(R.string.concept_delete_title)
                        .setMessage(R.string.concept_delete_text)
                        .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                UsuarioDatabase appDb = UsuarioDatabase.getInstance(mContext);
                                // Reads the concept at this row's captured position when the
                                // button is pressed; the adapter's list is not changed, so the
                                // Activity recreation that follows is what makes the row
                                // disappear.
                                appDb.BillConceptDao().supressConcept(billConcepts.get(position).getIdConcept());
                                //recreate my activity
                                mContext.recreate();
                            }
                        })
                        .setNegativeButton(R.string.cancel, null).setIcon(R.drawable.warning).show();
            }

        });

        viewHolder.frontView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MainConcept.class);
                // Both ids go out as Strings, so MainConcept has to read them as String extras.
                intent.putExtra("idBill", String.valueOf(billConcepts.get(position).getIdBill()));
                intent.putExtra("idConcept", String.valueOf(billConcepts.get(position).getIdConcept()));

                mContext.startActivity(intent);
            }
        });


        return rowView;


    }


    /**
     * Groups the swipe row's views for wiring the listeners; a fresh holder is made on each
     * getView call and is not stored on the row.
     */
    private class ViewHolder {
        SwipeRevealLayout swipeLayout;
        View frontView;
        View deleteView;
        TextView textView;
    }

}
