/*
 * Home screen that lists the saved bills. onCreate applies the stored language before inflating
 * the layout, asks for camera permission, starts the ad banner, and hides the info card when the
 * suggestions value is "0". The bill list is rebuilt in both onCreate and onResume. The popup menu
 * can toggle suggestions, which saves the opposite value and recreates the screen a second later.
 * It can also reopen the language picker in change mode, open currencies, or open a bill.
 */
package app.selrira.com;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public class MainActivity extends AppCompatActivity {

    //DB Instance

    UsuarioDatabase appDb;

    //LIST OF THE ITEMS IN THE SCREEN

    private Language languages[];
    /**
     * Holds seven entries; position 0 holds 0 rather than a drawable id, and positions 1 and 6
     * both map to the dollar drawable.
     */
    private int[] currenciesDrawables ;

    //STARTS THE ACTIVITY

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // This must run before setContentView so that the inflated layout resolves its strings in
        // the saved language.
        LanguageUtils.updateLanguage(this);

        setContentView(R.layout.activity_main);

        // ASK FOR CAMERA PERMISSIONS (FOR SCANNING)

        if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)== PackageManager.PERMISSION_DENIED)
        {
            // Request code 100 identifies this request in any permission-result callback.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
        }

        // START THE ADVERTISING

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //CHECK THE ITEM DRAWABLES TO LOAD

        currenciesDrawables=  new int[]{0,
                R.drawable.currency_dollar,
                R.drawable.currency_euro,
                R.drawable.currency_yen,
                R.drawable.currency_pound,
                R.drawable.currency_franc,
                R.drawable.currency_dollar};

        languages=Language.populateData();

        appDb = UsuarioDatabase.getInstance(this);

        // get(0) relies on the row seeded by LauncherActivity, and "0" means suggestions are off.
        // Making the card invisible alone would keep its space, so its height is also set to 0 to
        // collapse it.
        if(appDb.UserDao().getSuggestions().get(0).getValue().equals("0")){
            CardView card = findViewById(R.id.card_view);
            card.setVisibility(View.INVISIBLE);
            card.getLayoutParams().height = 0;
        }

        updateList();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on resume picks up bills that were added or changed on screens opened from
        // here.
        updateList();
    }

    //HANDLES THE LIST OF BILLS IN THE MAIN MENU

    public void updateList() {

        // With bills, the list shows them and the info card is hidden. With none, the list is
        // emptied and the info card shows; it opens MainUsers when tapped.
        List<Bill> bills = appDb.BillDao().getBills();

        ListView   lv = findViewById(R.id.BillsView) ;

        RelativeLayout rl = findViewById(R.id.infoCard);

        if (bills.size()>0){
            lv.setAdapter(new BillList(this, bills));
            rl.setVisibility(View.INVISIBLE);
        }

        else {
            // Clearing the adapter removes rows left over from an earlier refresh once the last
            // bill is gone.
            lv.setAdapter(null);
            rl.setVisibility(View.VISIBLE);

            rl.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Context context = getApplicationContext();
                    Intent intent = new Intent(context, MainUsers.class);
                    startActivity(intent);

                }
            });
        }

    }

    // OTHER BUTTONS

    public void newBill(View view){

        Intent intent = new Intent(this, MainUsers.class);
        startActivity(intent);
        if (getIntent() == null) {
            finish();
        }

    }

    public void changeSuggestions(View view){

        // Reads the stored value and writes its opposite; any value other than "1" counts as off
        // and is switched on.
        if(appDb.UserDao().getSuggestions().get(0).getValue().equals("1")){
            this.appDb.UserDao().setSuggestions("0");
            Snackbar.make(view,getBaseContext().getResources().getString(R.string.suggestions_disable), Snackbar.LENGTH_LONG).show();
        }

        else {
            this.appDb.UserDao().setSuggestions("1");
            Snackbar.make(view, getBaseContext().getResources().getString(R.string.suggestions_enable), Snackbar.LENGTH_LONG).show();
        }

        // The recreate is posted one second later rather than run at once; it reruns onCreate,
        // which then shows or collapses the info card according to the new value.
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                recreate();
            }
        };

        handler.postDelayed(r, 1000);

    }

    public void showMenu(final View v){

        PopupMenu menu = new PopupMenu(this, v);
        MenuInflater inflater = menu.getMenuInflater();
        // Reapplies the stored locale before inflating the menu, so its titles appear in the saved
        // language.
        LanguageUtils.updateLanguage(this);
        inflater.inflate(R.menu.main_menu, menu.getMenu());
        menu.show();
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {

                switch (item.getItemId())
                {

                    case  R.id.infoButton:
                        changeSuggestions(v);
                        break;

                    case  R.id.item_languages:
                        Intent languageIntent = new Intent (MainActivity.this, LanguageActivity.class);
                        // The picker only checks that the "change" extra exists. Finishing here
                        // means that the picker's later start of MainActivity replaces this
                        // instance.
                        languageIntent .putExtra("change", "1");
                        startActivity(languageIntent );
                        MainActivity.this.finish();
                        break;


                    case  R.id.item_currencies:
                        Intent currencyIntent = new Intent (MainActivity.this, CurrencyActivity.class);
                        currencyIntent .putExtra("change", "1");
                        // Unlike the language case, this screen stays open underneath the currency
                        // screen.
                        startActivity(currencyIntent);
                        break;

                    case  R.id.userMovements:
                        Intent billIntent = new Intent (MainActivity.this, MainBill.class);
                        billIntent .putExtra("id", "1");
                        startActivity(billIntent);
                        break;



                }

                // Returns true for every item, which marks the click as handled.
                return true;

            }

        });

    }
}
