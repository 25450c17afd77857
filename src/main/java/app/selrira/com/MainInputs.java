/*
 * Collects how much each user put into a bill and checks that it matches the bill total before
 * results are shown. The bill's name and total (with currency symbol) head the screen, and
 * InputList shows each BillUser. updateCalculateButton sums the typed amounts and enables the
 * calculate button only when they equal the total to the cent. Calculate stores every BillUser and
 * then opens MainResults, either directly or after an interstitial ad has closed. Tapping a row
 * opens MainConcept.
 */
package app.selrira.com;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.DecimalFormat;
import java.util.List;

public class MainInputs extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inputs_main);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}});

        // Creating  the banner ad
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // Loading the interstitial ad
        final InterstitialAd interstitialAd = new InterstitialAd(this);
        // The interstitial's ad unit id is read from a string resource.
        interstitialAd.setAdUnitId(getString(R.string.inputs_to_results));
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        // Loading starts here so the ad may be ready by the time calculate is tapped.
        interstitialAd.loadAd(interstitialRequest);

        Button calculateButton = findViewById (R.id.calculateButton);

        DecimalFormat df = new DecimalFormat("0.00");

        final UsuarioDatabase db = UsuarioDatabase.getInstance(this);

        final Intent intent = getIntent();
        final int idBill = Integer.parseInt(intent.getStringExtra("idBill"));
        Bill bill = db.BillDao().getBill(idBill);
        TextView billName = findViewById (R.id.billName);
        billName.setText(bill.getNameBill());
        TextView billValue = findViewById (R.id.billValue);

        String currency = Currency.getSymbol(bill.getIdCurrency());
        // The sum of the bill's concepts is shown with two decimals followed by the symbol, e.g.
        // 42.5 gives "42.50" plus the symbol.
        billValue.setText(df.format(db.BillConceptDao().getTotalValueFromBill(idBill).total) + currency);

        List<UserData> settingsList = db.UserDao().getSuggestions();
        // As in MainConcept, only the first settings row is read, so it must exist; "0" hides and
        // collapses the card.
        if(settingsList.get(0).getValue().equals("0")){
            // Hide the suggestions
            CardView cardView = findViewById(R.id.card_view);
            cardView.setVisibility(View.INVISIBLE);
            cardView.getLayoutParams().height=0;
        }


        final List<BillUser> users = db.BillUserDao().getUsersByBill(idBill);
        InputList adapter = new InputList(MainInputs.this, users);
        // Set the adapter for the list view
        final ListView usersView = findViewById (R.id.usersView);
        usersView.setAdapter(adapter);

        usersView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
                Intent intent = new Intent(MainInputs.this, MainConcept.class);

                // Passing the id to the activity
                intent.putExtra("idBill", String.valueOf(idBill));
                // The row id given by the adapter is passed as the concept id; MainConcept treats
                // "0" as a new concept.
                intent.putExtra("idConcept", String.valueOf(id));
                MainInputs.this.startActivity(intent);
            }
        });

        // About the results button:
        updateCalculateButton();

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                for (int i = 0; i < users.size(); i++) {
                    BillUser user = users.get(i);
                    // The same BillUser objects handed to the adapter are written back, so any
                    // change made to them on this screen is stored.
                    db.BillUserDao().updateUser(user);

                }


                final Intent resultsIntent = new Intent(MainInputs.this, MainResults.class);

                // Passing the id to the activity
                resultsIntent.putExtra("idBill", String.valueOf(idBill));


                // If the ad is ready, results open from onAdClosed below; otherwise they open at
                // once.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                    startActivity(resultsIntent);
                }
                // A new listener is set on each tap; only onAdClosed acts, by opening the results
                // screen.
                interstitialAd.setAdListener(new AdListener(){
                    @Override
                    public void onAdLoaded() { }

                    @Override
                    public void onAdOpened() { }

                    @Override
                    public void onAdClicked() { }

                    @Override
                    public void onAdLeftApplication() { }

                    @Override
                    public void onAdClosed() {
                        startActivity(resultsIntent);
                    }
                });
            }
        });
    }

    public void returnBack(View view) {
        finish();
    }


    //  get view item in a given position:
    public View getViewByPosition(int pos, ListView listView) {
        // Same mapping as in MainConcept: visible positions return the on-screen child, others a
        // new view from the adapter.
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;
        if (pos < firstListItemPosition || pos > lastListItemPosition ) {
            return listView.getAdapter().getView(pos, null, listView);
        } else {
            final int childIndex = pos - firstListItemPosition;
            return listView.getChildAt(childIndex);
        }
    }

    /**
     * Rereads the bill total and users from the database and the row views, and does not use any
     * values kept by onCreate.
     */
    public void updateCalculateButton(){
        float costInput = 0;
        float totalValue;
        Button calculateButton = findViewById (R.id.calculateButton);

        DecimalFormat df = new DecimalFormat("0.00");

        UsuarioDatabase db = UsuarioDatabase.getInstance(this);

        final Intent intent = getIntent();
        final int idBill = Integer.parseInt(intent.getStringExtra("idBill"));
        // The total is rounded to cents, e.g. 2.456 → 245.6 → 246 → 2.46.
        totalValue = Math.round(db.BillConceptDao().getTotalValueFromBill(idBill).total * 100) / 100.0f;

        final List<BillUser> users = db.BillUserDao().getUsersByBill(idBill);
        final ListView usersView = findViewById (R.id.usersView);

        for (int i = 0; i < users.size(); i++) {
            // Get the input value from the list
            View item = getViewByPosition(i, usersView);
            EditText inputValue = item.findViewById(R.id.inputValue);

            // An empty field or a lone "." adds nothing to the sum.
            if (inputValue.getText().toString().equals("") || inputValue.getText().toString().equals("."))
            {

            } else {
                // A comma is turned into a dot and each amount is rounded to cents before it is
                // added.
                costInput = costInput + Math.round(Float.parseFloat(inputValue.getText().toString().replace(",",".")) * 100) / 100.0f;
            }
        }



        // Both sides are rounded again so float sums that agree to the cent compare equal.
        // Example: total 30 with inputs 10 and 15.5 gives 25.5, so the button says 4.50 is left;
        // inputs adding to 31 show 1.00 over.
        if (Math.round(costInput  * 100) / 100.0f > Math.round(totalValue  * 100) / 100.0f) {

            calculateButton.setEnabled(false);
            calculateButton.setBackgroundColor(getResources().getColor(R.color.red));

            calculateButton.setText(getString(R.string.main_inputs_left_over, df.format(Math.round(costInput  * 100) / 100.0f - Math.round(totalValue  * 100) / 100.0f)));

        }else if(Math.round(costInput  * 100) / 100.0f < Math.round(totalValue  * 100) / 100.0f){
            calculateButton.setEnabled(false);
            calculateButton.setBackgroundColor(getResources().getColor(R.color.red));
            calculateButton.setText(getString(R.string.main_inputs_left, df.format(Math.round(totalValue  * 100) / 100.0f - Math.round(costInput * 100) / 100.0f)));
        }else{
            // Only an exact match to the cent enables calculation.
            calculateButton.setEnabled(true);
            calculateButton.setBackgroundColor(getResources().getColor(R.color.green));
            calculateButton.setText(getString(R.string.main_inputs_calculate));
        }
    }
}
