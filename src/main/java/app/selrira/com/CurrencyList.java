/*
 * Lists each Currency as a card with its localized name and symbol. Tapping a card saves that
 * currency's id, as a String, through UserDao, calls LanguageUtils.updateLanguage, starts
 * MainActivity and finishes the CurrencyActivity hosting the list.
 */
package app.selrira.com;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.text.DecimalFormat;

public class CurrencyList extends BaseAdapter {
    /**
     * Typed as CurrencyActivity so a selection can finish() this screen after starting
     * MainActivity.
     */
    private CurrencyActivity mContext;
    private final Currency[] currencies;
    private UsuarioDatabase appDb;
    private DecimalFormat df;

    public CurrencyList(CurrencyActivity context,
                        Currency[] currencies) {
        mContext = context;
        this.currencies = currencies;
        appDb = UsuarioDatabase.getInstance(mContext);
        df = new DecimalFormat("0.00");
    }

    @Override
    public int getCount() {
        return currencies.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Currencies carry no row id of their own here, so the array position is used.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.currency_list, null);
        final TextView txtTitle = rowView.findViewById(R.id.name);
        // getNameCurrency returns a string resource id, so this is the resource overload of
        // setText.
        txtTitle.setText(currencies[position].getNameCurrency());
        final TextView symbol = rowView.findViewById(R.id.symbol);
        symbol.setText(currencies[position].getSymbolCurrency());
        CardView cardView = rowView.findViewById(R.id.card_view);

        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is fixed for this row, so the listener saves the currency shown on the
                // card; tapping the second card stores "2".
                appDb.UserDao().setIdCurrency(String.valueOf(currencies[position].getIdCurrency()));
                LanguageUtils.updateLanguage(mContext);
                Intent intent = new Intent(mContext, MainActivity.class);
                mContext.startActivity(intent);
                mContext.finish();
            }
        });


        return rowView;
    }
}
