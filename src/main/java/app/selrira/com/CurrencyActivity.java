/*
 * Shows the currency catalogue in currenciesView, rebuilding its adapter from
 * Currency.populateData() in onCreate and again on each resume; picking a row is handled by
 * CurrencyList.
 */
package app.selrira.com;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

public class CurrencyActivity extends AppCompatActivity {
    Currency[] currencies;
    UsuarioDatabase appDb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.currencies_main);
        appDb = UsuarioDatabase.getInstance(this);

        updateList();
    }

    /**
     * Rebuilding here redraws the list whenever the user comes back to this screen.
     */
    protected void onResume() {
        super.onResume();
        updateList();
    }

    public void updateList() {
        ListView list = findViewById(R.id.currenciesView);
        currencies = Currency.populateData();

        // Insert the values into the currency adapter
        CurrencyList adapter = new CurrencyList(this, currencies);
        list.setAdapter(adapter);

    }

}
