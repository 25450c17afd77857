/*
 * Adapts MainPair's list of payments for an AdapterView. getCount reports the list size, and
 * getView builds the row for one position by decoding both photos from their byte arrays and
 * formatting the amount.
 */
package app.selrira.com;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * One row per payment: who pays, with photo, who receives, with photo, and the amount with the
 * currency symbol.
 */
public class PairList extends BaseAdapter {
    /**
     * The screen used as context to obtain the layout inflater.
     */
    private MainPair mContext;
    /**
     * Stored without a copy; getCount and getView read it directly.
     */
    private final List<MainPair.Payment> payments;
    private final String currency;

    public PairList(MainPair context,
                    List<MainPair.Payment> payments,
                    String currency) {
        mContext = context;
        this.payments = payments;
        this.currency = currency;
    }

    @Override
    public int getCount() {
        return payments.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply its position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Always two decimals with HALF_EVEN rounding, so 3.456 prints 3.46 and 7 prints 7.00; the
        // decimal mark follows the default locale.
        DecimalFormat df = new DecimalFormat("0.00");
        View rowView = inflater.inflate(R.layout.pair_list, null);
        MainPair.Payment payment = payments.get(position);

        TextView payerName = rowView.findViewById(R.id.payerName);
        payerName.setText(payment.payer);
        CircleImageView payerPhoto = rowView.findViewById(R.id.payerPhoto);
        // decodeByteArray returns null for bytes that are not an image, which leaves the photo
        // empty.
        payerPhoto.setImageBitmap(BitmapFactory.decodeByteArray(payment.photoPayer, 0, payment.photoPayer.length));

        TextView recipientName = rowView.findViewById(R.id.recipientName);
        recipientName.setText(payment.recipient);
        CircleImageView recipientPhoto = rowView.findViewById(R.id.recipientPhoto);
        recipientPhoto.setImageBitmap(BitmapFactory.decodeByteArray(payment.photoRecipient, 0, payment.photoRecipient.length));

        TextView quantity = rowView.findViewById(R.id.quantity);
        // The symbol is appended with no space, so 12.5 with € gives 12.50€.
        quantity.setText(df.format(payment.quantity) + currency);

        return rowView;
    }
}
