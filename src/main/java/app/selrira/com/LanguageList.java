/*
 * Adapter that turns the language array into clickable cards, each showing a name and a flag.
 * Tapping a card saves that language's code through the user DAO and reapplies the locale with
 * LanguageUtils.updateLanguage. It then opens either the main screen or the currency screen,
 * depending on the change flag, and finishes the picker.
 */
package app.selrira.com;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.text.DecimalFormat;

public class LanguageList extends BaseAdapter {
    private LanguageActivity mContext;
    private final Language[] languages;
    private UsuarioDatabase appDb;

    private boolean change;
    private DecimalFormat df;

    public LanguageList(LanguageActivity context, Language [] languages, boolean change) {
        mContext = context;
        this.languages=languages;
        this.appDb = UsuarioDatabase.getInstance(context);
        this.df =new DecimalFormat("0.00");
        this.change=change;
    }

    @Override
    public int getCount() {
        return languages.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Each call inflates a new row, so a row keeps no state between scrolls.
        View rowView = inflater.inflate(R.layout.language_list, null);
        TextView txt = rowView.findViewById(R.id.name);
        // getName yields a string resource id, so this setText overload looks up the text in
        // whatever locale the resources hold now.
        txt.setText(languages[position].getName());

        ImageView img = rowView.findViewById(R.id.flag);
        img.setImageDrawable(mContext.getDrawable(languages[position].getFlag()));

        CardView card = rowView.findViewById(R.id.card_view);

        card.setOnClickListener(new View.OnClickListener() {

                                         @Override
                                         public void onClick(View v) {

                                             // The code must be stored before updateLanguage runs,
                                             // because that method reads it back from the database
                                             // as the first language row.
                                             appDb.UserDao().setLanguage(languages[position].getIdString());

                                             LanguageUtils.updateLanguage(mContext);

                                             Intent intent;

                                             // change is true only when the picker was opened with
                                             // the "change" extra, as the main menu does; the
                                             // first-run path goes on to CurrencyActivity.
                                             if(change){
                                                 intent = new Intent(mContext, MainActivity.class);
                                             }
                                             else {
                                                 intent = new Intent(mContext, CurrencyActivity.class);
                                             }
                                             mContext.startActivity(intent);
                                             // Finishing takes the picker off the back stack, so
                                             // Back from the next screen does not come back here.
                                             mContext.finish();

                                         }
                                     });

        return rowView;


                }
}
