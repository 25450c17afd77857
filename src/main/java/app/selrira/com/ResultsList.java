/*
 * Turns a list of TotalCost entries into list rows, one per entry, each showing a name, a photo,
 * the cost, the input and the input-minus-cost difference, along with buttons that act on that
 * row. getView inflates a new row on every call and attaches click handlers that look up
 * costs.get(position) again when clicked, so the list and the positions must stay aligned while
 * rows are on screen. The check button writes to the database through UsuarioDatabase and also
 * flips the entry's Checked field in memory, so the stored state and the shown state change
 * together. The MainResults host supplies the inflater and the resources, and it starts every
 * activity.
 */
package app.selrira.com;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.google.android.material.snackbar.Snackbar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;

public class ResultsList extends BaseAdapter {
    private MainResults mContext;
    /**
     * The caller's list, held by reference: getView reads it on each call, and the check button
     * changes the Checked field of its entries in place.
     */
    private final List<TotalCost> costs;
    /**
     * Appended directly after every formatted amount, so 12.5 with "€" is shown as "12.50€".
     */
    private final String currencySymbol;

    public ResultsList(MainResults context, List<TotalCost> costs, String currencySymbol) {
        this.mContext = context;
        this.costs = costs;
        this.currencySymbol = currencySymbol;
    }


    @Override
    public int getCount() {
        return costs.size();
    }

    @Override
    public Object getItem(int position) {
        return costs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the user id, so two entries for the same user report the same id.
        return costs.get(position).getIdUser();
    }

    /**
     * These position-based accessors throw IndexOutOfBoundsException for a position outside the
     * list. getDiff returns the stored Diff field, while the row shows the value computed by
     * getDifference.
     */
    public float getInput(int position) {
        return costs.get(position).getInput();
    }

    public float getCost(int position) {
        return costs.get(position).getCost();
    }

    public float getDiff(int position) {
        return costs.get(position).getDiff();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is never read, so each row built
        // here gets a fresh set of views and listeners.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The "0.00" pattern always prints two decimals and at least one integer digit: 3.456
        // becomes "3.46" and 0.5 becomes "0.50".
        final DecimalFormat df = new DecimalFormat("0.00");

        final UsuarioDatabase appDb = UsuarioDatabase.getInstance(mContext);

        View rowView = inflater.inflate(R.layout.result_list, null);

        TextView name = rowView.findViewById(R.id.userName);
        name.setText(costs.get(position).getNameUser());

        CircleImageView photo = rowView.findViewById(R.id.userPhoto);
        byte[] outImage = costs.get(position).getPhotoUser();
        // The photo bytes must not be null, because outImage.length would throw; bytes that do not
        // decode give a null bitmap.
        Bitmap theImage = BitmapFactory.decodeByteArray(outImage, 0, outImage.length);
        photo.setImageBitmap(theImage);

        TextView cost = rowView.findViewById(R.id.cost);
        cost.setText(df.format(costs.get(position).getCost()) + currencySymbol);

        TextView input = rowView.findViewById(R.id.input);
        input.setText(df.format(costs.get(position).getInput()) + currencySymbol);

        TextView message = rowView.findViewById(R.id.message);
        TextView diff = rowView.findViewById(R.id.diff);
        // Computed as input minus cost on each read, so it is positive when the input exceeds the
        // cost.
        float difference = costs.get(position).getDifference();
        // For example, input 30 and cost 20 give 10, shown in green with list_result_recieve;
        // input 20 and cost 30 give -10, shown as "10.00" in red with list_result_pay, so only the
        // colour and the message carry the sign.
        if (difference > 0) {
            message.setText(R.string.list_result_recieve);
            diff.setText(df.format(difference) + currencySymbol);
            diff.setTextColor(mContext.getResources().getColor(R.color.green));
        } else if (difference < 0) {
            message.setText(R.string.list_result_pay);
            diff.setText(df.format(Math.abs(difference)) + currencySymbol);
            diff.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            message.setText(R.string.list_result_peace);
            diff.setText("0.00" + currencySymbol);
            diff.setTextColor(mContext.getResources().getColor(R.color.green));
        }

        TextView share = rowView.findViewById(R.id.shareButton);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plain-text message places the user's name, the formatted cost and the bill
                // name between the share1, share2 and share3 strings, and a system chooser lets
                // the user pick the receiving app.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, mContext.getResources().getString(R.string.share1) + costs.get(position).getNameUser() +
                        mContext.getResources().getString(R.string.share2) + df.format(costs.get(position).getCost()) + currencySymbol +
                        mContext.getResources().getString(R.string.share3) + costs.get(position).getNameBill() + ".");
                shareIntent.setType("text/plain");
                Intent chooser = Intent.createChooser(shareIntent, null);
                mContext.startActivity(chooser);
            }
        });

        // The holder is local to this call; of its fields, only myAccount and frontView get
        // listeners below.
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.swipeLayout = rowView.findViewById(R.id.swipe_layout);
        viewHolder.frontView = rowView.findViewById(R.id.front_layout);
        viewHolder.deleteView = rowView.findViewById(R.id.delete_layout);
        viewHolder.myAccount = rowView.findViewById(R.id.myAccount);

        TextView checkButton = rowView.findViewById(R.id.checkButton);

        // Checked is a boxed Boolean, so a null value throws here when it is unboxed. An unchecked
        // row keeps the button colour and text from the layout.
        if (costs.get(position).Checked) {
            checkButton.setBackgroundColor(mContext.getResources().getColor(R.color.red));
            checkButton.setText(R.string.uncheckAsCompleted);
        }

        ImageView checkImage = rowView.findViewById(R.id.checkImage);
        if (costs.get(position).Checked) {
            checkImage.setBackgroundResource(R.drawable.check);
        }

        viewHolder.myAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Adds a concept that uses the bill's name and the negated cost, so a cost of 25.5
                // is stored as -25.5. The leading argument 1 matches the "id" extra "1" that the
                // snackbar action sends to MainBill.
                BillConcept concept = new BillConcept(1, appDb.BillDao().getBill(costs.get(position).getIdBill()).getNameBill(), Float.valueOf(- costs.get(position).getCost()), true);
                appDb.BillConceptDao().addConcept(concept);

                // A long snackbar confirms the addition, and its action opens MainBill with id
                // "1".
                Snackbar.make(v,
                        mContext.getResources().getString(R.string.main_results_myAccountAdd),
                        Snackbar.LENGTH_LONG)
                        .setActionTextColor(mContext.getResources().getColor(R.color.green))
                        .setAction(mContext.getResources().getString(R.string.go), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent i = new Intent(mContext, MainBill.class);
                                i.putExtra("id", "1");
                                mContext.startActivity(i);
                            }
                        }).show();
            }
        });

        viewHolder.frontView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ids are passed as strings and the amounts as text already formatted with the
                // currency symbol. A difference of -10 arrives as "-10.00€", with its sign,
                // whereas the row shows the absolute value.
                Intent intent = new Intent(mContext, MainDetails.class);
                intent.putExtra("idBill", String.valueOf(costs.get(position).getIdBill()));
                intent.putExtra("idUser", String.valueOf(costs.get(position).getIdUser()));
                intent.putExtra("inputUser", df.format(costs.get(position).getInput()) + currencySymbol);
                intent.putExtra("costUser", df.format(costs.get(position).getCost()) + currencySymbol);
                intent.putExtra("diffUser", df.format(costs.get(position).getDifference()) + currencySymbol);
                intent.putExtra("currencySymbol", currencySymbol);
                mContext.startActivity(intent);
            }
        });

        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each branch changes four things: the check image, the user's stored state
                // through BillUserDao, the in-memory Checked flag and the button. Because the flag
                // changes too, a rebuilt row comes back in the same state.
                if(costs.get(position).Checked){
                    checkImage.setBackgroundResource(0);
                    appDb.BillUserDao().uncheckUser(costs.get(position).getIdUser());
                    costs.get(position).Checked = false;
                    checkButton.setBackgroundColor(mContext.getResources().getColor(R.color.green));
                    checkButton.setText(R.string.checkAsCompleted);
                }else{
                    checkImage.setBackgroundResource(R.drawable.check);
                    appDb.BillUserDao().checkUser(costs.get(position).getIdUser());
                    costs.get(position).Checked = true;
                    checkButton.setBackgroundColor(mContext.getResources().getColor(R.color.red));
                    checkButton.setText(R.string.uncheckAsCompleted);
                }
            }
        });

        return rowView;
    }

    /**
     * Groups the swipe-row views found in getView.
     */
    private class ViewHolder {
        SwipeRevealLayout swipeLayout;
        View frontView;
        View deleteView;
        TextView myAccount;
    }

}
