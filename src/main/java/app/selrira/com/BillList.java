/*
 * Turns a list of Bill objects into rows for a list shown by MainActivity. Each row shows the bill
 * name, a localized last-update line built by formatDate, and the bill's total read from the
 * database followed by its currency symbol. Tapping the front of a row opens MainBill with the
 * bill id as a string extra. The swipe-revealed delete area asks for confirmation, soft-deletes
 * the bill through supressBill, then recreates the activity.
 */
package app.selrira.com;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class BillList extends BaseAdapter {
    /**
     * Typed as MainActivity rather than a plain Context because the delete action calls recreate
     * on it, and rows start activities and read resources through it.
     */
    private MainActivity mContext;
    private final List<Bill> bills;
    private UsuarioDatabase appDb;
    /**
     * Formats totals with exactly two decimals; for example, 12.5 is shown as 12.50.
     */
    private DecimalFormat df;

    public BillList(MainActivity context, List<Bill> bills) {
        this.mContext = context;
        this.bills = bills;
        this.appDb = UsuarioDatabase.getInstance(context);
        this.df = new DecimalFormat("0.00");
    }

    @Override
    public int getCount() {
        return bills.size();
    }
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {

        // The database idBill serves as the adapter's stable row id.
        return bills.get(position).getIdBill();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LanguageUtils.updateLanguage(mContext);

        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        String currencySymbol = Currency.getSymbol(bills.get(position).getIdCurrency());

        // A new row view is inflated on each call, and convertView is not used.
        View rowView = inflater.inflate(R.layout.bill_list, null);

        TextView viewBillName = rowView.findViewById(R.id.nameBill);
        viewBillName.setText(bills.get(position).getNameBill());

        TextView viewBillDate = rowView.findViewById(R.id.dateBill);
        viewBillDate.setText(formatDate(bills.get(position).getUpdateDateBill()));

        TextView viewTotalBill = rowView.findViewById(R.id.costBill);
        // Runs one database query per displayed row to get the bill's total. The symbol is
        // appended after the number, so a total of 12.5 shows as 12.50 followed by the symbol.
        BillTotal totalCostsBill = appDb.BillConceptDao().getTotalValueFromBill(bills.get(position).getIdBill());
        viewTotalBill.setText(this.df.format(totalCostsBill.total) + currencySymbol);

        // The holder only groups the views that need listeners for this row, and it is not
        // attached to the view.
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.swipeLayout = rowView.findViewById(R.id.swipe_layout);
        viewHolder.frontView = rowView.findViewById(R.id.front_layout);
        viewHolder.deleteView = rowView.findViewById(R.id.delete_layout);
        viewHolder.textView = rowView.findViewById(R.id.text);

        viewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(mContext, R.style.MaterialAlertDialogDelete)
                    .setTitle(R.string.bill_delete_title)
                    .setMessage(R.string.bill_delete_text)

                    // Specifying a listener allows you to take an action before dismissing the dialog.
                    // The dialog is automatically dismissed when a dialog button is clicked.
                    .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            UsuarioDatabase db = UsuarioDatabase.getInstance(mContext);
                            // Marks the bill inactive instead of removing its row. position was
                            // captured when the row was built, so it must still point to the same
                            // bill in this list when the button is pressed.
                            db.BillDao().supressBill(bills.get(position).getIdBill());

                            // Recreating the activity rebuilds its screen; this adapter's own
                            // bills list is not edited.
                            mContext.recreate();
                        }
                    })

                    // A null listener allows the button to dismiss the dialog and take no further action.
                    .setNegativeButton(R.string.cancel, null)
                    .setIcon(R.drawable.warning)
                    .show();

            }
        });

        viewHolder.frontView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent billIntent = new Intent(mContext, MainBill.class);

                // The id travels as a String, so the receiving activity must read it as a string
                // extra and parse it.
                billIntent.putExtra("id", String.valueOf(bills.get(position).getIdBill()));
                mContext.startActivity(billIntent);
            }
        });

        return rowView;
    }

    private class ViewHolder {
        SwipeRevealLayout swipeLayout;
        View frontView;
        View deleteView;
        TextView textView;
    }

    /**
     * Expects year-month-day joined by '-', optionally followed by a space; anything after the
     * space is dropped. The month must be a two-digit key from "01" to "12": any other value makes
     * monthNames.get return null, and unboxing it throws. A null date or fewer than three parts
     * also throws.
     */
    public String formatDate(String date){

        HashMap<String, Integer> monthNames = new HashMap<>();

        monthNames.put("01", R.string.january);
        monthNames.put("02", R.string.february);
        monthNames.put("03", R.string.march);
        monthNames.put("04", R.string.april);
        monthNames.put("05", R.string.may);
        monthNames.put("06", R.string.june);
        monthNames.put("07", R.string.july);
        monthNames.put("08", R.string.august);
        monthNames.put("09", R.string.september);
        monthNames.put("10", R.string.october);
        monthNames.put("11", R.string.november);
        monthNames.put("12", R.string.december);

        String datePart = date.split(" ")[0];
        String[] parts = datePart.split("-");

        // For a date whose parts are year, 03 and day, the result is last_update, then the day,
        // date_format_1, the March string, date_format_2 and finally the year: day first, month
        // name second, year last.
        return mContext.getResources().getString(R.string.last_update) +
                parts[2] +
                mContext.getResources().getString(R.string.date_format_1) +
                mContext.getResources().getString(monthNames.get(parts[1])) +
                mContext.getResources().getString(R.string.date_format_2) +
                parts[0];

    }

}
