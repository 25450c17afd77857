/*
 * Shows a per-user cost breakdown for MainDetails: each BillUserDetail row gets its concept, a
 * "part/total" quantity, and the cost and total formatted to two decimals with the currency
 * suffix. Rows are read-only and carry no listeners.
 */
package app.selrira.com;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.List;

public class DetailsList extends BaseAdapter {
    private MainDetails mContext;
    private final List<BillUserDetail> costs;
    private final String currency;

    public DetailsList(MainDetails context,
                       List<BillUserDetail> costs,
                       String currency) {
        mContext = context;
        this.costs = costs;
        this.currency = currency;
    }

    @Override
    public int getCount() {
        return costs.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so row ids cannot tell entries apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Created anew for each row; the "0.00" pattern keeps exactly two fraction digits.
        DecimalFormat df = new DecimalFormat("0.00");
        View rowView = inflater.inflate(R.layout.details_list, null);
        final TextView concept = rowView.findViewById(R.id.concept);
        final TextView quantity = rowView.findViewById(R.id.quantity);
        final TextView cost = rowView.findViewById(R.id.cost);
        final TextView total = rowView.findViewById(R.id.total);
        String quantityText;
        concept.setText(costs.get(position).getConcept());

        // Whole quantities are shown without decimals
        if (costs.get(position).getQuantity() == Math.round(costs.get(position).getQuantity())) {
            // Equality with its rounded value means no fractional part, so 2.0 prints as "2"
            // rather than "2.0".
            quantityText = String.valueOf(Math.round(costs.get(position).getQuantity()));
        } else {
            quantityText = String.valueOf(costs.get(position).getQuantity());
        }


        // Same rule for the total: 1.5 of 3.0 reads "1.5/3", and 2.0 of 4.0 reads "2/4".
        if (costs.get(position).getQuantityTotal() == Math.round(costs.get(position).getQuantityTotal())) {
            quantityText += "/" + String.valueOf(Math.round(costs.get(position).getQuantityTotal()));
        } else {
            quantityText += "/" + String.valueOf(costs.get(position).getQuantityTotal());
        }

        quantity.setText(quantityText);

        // DecimalFormat uses the default locale's decimal mark, so 4.5 with "€" reads "4.50€" or
        // "4,50€" depending on the device.
        cost.setText( df.format(costs.get(position).getCost()) + currency);
        total.setText( df.format(costs.get(position).getTotal()) + currency);

        return rowView;
    }
}
