/*
 * Works out who pays whom to settle a bill. Each person's TotalCost gets its difference, and
 * people above 0.01 become recipients while those below -0.01 become payers; anyone within a cent
 * of zero is left out. Each recipient in turn is paid by the payer who owes the most until the
 * recipient is covered or no payers remain. The resulting Payment list is shown by PairList with
 * the bill's currency symbol.
 */
package app.selrira.com;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class MainPair extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pair_main);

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


        UsuarioDatabase db = UsuarioDatabase.getInstance(this);
        Intent intent = getIntent();
        int idBill = Integer.parseInt(intent.getStringExtra("idBill"));



        Bill bill = db.BillDao().getBill(idBill);
        String currency = Currency.getSymbol(bill.getIdCurrency());

        // Get all the total costs from a bill
        List<TotalCost> totalCosts = db.BillDao().getTotalCosts(idBill);


        List<TotalCost> payers = new ArrayList<>();
        List<TotalCost> recipients = new ArrayList<>();

        for (TotalCost user : totalCosts) {
            // Diff is NULL, read as 0, for someone with no consumption; getDifference counts it.
            user.setDiff(user.getDifference());
            // The ±0.01 band keeps rounding leftovers from producing payments of a cent or less.
            if (user.getDiff() > 0.01) {
                recipients.add(user);
            } else if (user.getDiff() < -0.01){
                payers.add(user);
            }
        }


        float value;
        List<Payment> pairList = new ArrayList<>();
        for (TotalCost recipient : recipients) {
            value = recipient.getDiff();
            // Once no payers are left, the remaining recipients get no payments.
            if (payers.size() == 0) {
                break;
            }

            while (payers.size() != 0) {

                float biggerPayer = 0;
                int biggerPayerIndex = 0;
                // find the bigger payer

                for (int i = 0; i < payers.size(); i++) {
                    // Compared by absolute value because a partly used payer is stored with a
                    // positive remainder below.
                    if (Math.abs(payers.get(i).getDiff()) > biggerPayer) {
                        biggerPayer = Math.abs(payers.get(i).getDiff());
                        biggerPayerIndex = i;
                    }
                }

                Payment newPayment = new Payment();
                newPayment.payer = payers.get(biggerPayerIndex).getNameUser();
                newPayment.photoPayer = payers.get(biggerPayerIndex).getPhotoUser();
                newPayment.recipient = recipient.getNameUser();
                newPayment.photoRecipient = recipient.getPhotoUser();
                // The payer owes more than is left: they pay the remainder, keep the rest as a
                // positive diff, and the next recipient starts.
                if (biggerPayer > value) {
                    payers.get(biggerPayerIndex).setDiff(biggerPayer - value);
                    newPayment.quantity = value;
                    pairList.add(newPayment);

                    break;
                } else {
                    newPayment.quantity = biggerPayer;
                    pairList.add(newPayment);
                    value = value - biggerPayer;
                    payers.remove(biggerPayerIndex);
                    // The recipient has been fully paid
                    if (value <= 0) {
                        break;
                    }
                }

            }
        }


        PairList adapter = new PairList(MainPair.this, pairList, currency);

        ListView pairView = findViewById (R.id.pairView);
        pairView.setAdapter(adapter);
    }


    public void returnBack(View view) {
        finish();
    }

    /**
     * One transfer: who pays, who receives, the amount and both people's photo bytes, filled by
     * the loop above for PairList.
     */
    public static class Payment {
        // Attributes
        String payer;
        String recipient;
        float quantity;
        byte[] photoPayer;
        byte[] photoRecipient;



    }
}
