/*
 * Shows the final per-person figures for a bill: its name, its total with the currency symbol in a
 * separate view, and each person's TotalCost row through ResultsList. One button opens MainPair to
 * list the payments that settle the bill; the other opens MainActivity.
 */
package app.selrira.com;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.DecimalFormat;
import java.util.List;

public class MainResults extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.results_main);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Creating  the banner ad
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Button returnButton = findViewById (R.id.returnButton);
        TextView currency = findViewById(R.id.currency);
        Button pairButton = findViewById (R.id.pairButton);

        DecimalFormat df = new DecimalFormat("0.00");

        final UsuarioDatabase db= UsuarioDatabase.getInstance(this);

        final Intent intent = getIntent();
        // The "idBill" extra must be a decimal string; parseInt throws otherwise.
        final int idBill = Integer.parseInt(intent.getStringExtra("idBill"));
        final Bill bill = db.BillDao().getBill(idBill);
        TextView billName = findViewById (R.id.billName);
        billName.setText(bill.getNameBill());
        TextView billValue = findViewById (R.id.billValue);

        String currencySymbol = Currency.getSymbol(bill.getIdCurrency());
        // The total is shown without the symbol; the symbol goes in its own view on the next line.
        billValue.setText(df.format(db.BillConceptDao().getTotalValueFromBill(idBill).total));
        currency.setText(currencySymbol);

        List<TotalCost> usersResults = db.BillDao().getTotalCosts(idBill);
        for (TotalCost user : usersResults) {
            // Each person's name is logged at verbose level under the tag "user".
            Log.v("user", user.getNameUser());
        }

        // The same currency symbol is passed so every row can show it.
        ResultsList adapter = new ResultsList(MainResults.this, usersResults, currencySymbol);



        // Set the adapter for the list view
        ListView resultsView = findViewById (R.id.resultsView);
        resultsView.setAdapter(adapter);

        pairButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainResults.this, MainPair.class);

                // Passing the bill id to the activity
                intent.putExtra("idBill", String.valueOf(idBill));
                startActivity(intent);
            }
        });



        returnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainResults.this, MainActivity.class);

                // Passing the bill id to the activity
                intent.putExtra("id", String.valueOf(idBill));
                startActivity(intent);
            }
        });
    }

    /**
     * Closes this screen and goes back to whatever opened it, unlike the return button, which
     * starts MainActivity.
     */
    public void returnBack(View view) {
        finish();
    }

}
