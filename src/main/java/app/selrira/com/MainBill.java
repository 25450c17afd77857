/*
 * Shows one bill's concepts as a list, together with its name, currency symbol and total, all read
 * through UsuarioDatabase using the bill id passed in the "id" extra. onCreate loads the bill and
 * wires the sort popup. It also wires the buttons whose presence depends on whether the id is 1.
 * Each data change (a sort choice, a new currency, returning to the screen) replaces the concepts
 * field or the currency symbol and then calls updateList to redraw. Before leaving for the concept
 * or inputs screens, and on returnBack, the name field is written back to the bill with a
 * timestamp.
 */
package app.selrira.com;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MainBill extends AppCompatActivity {

    private EditText billName;
    /**
     * Concepts shown in the list; each sort choice and onResume replace the whole list, and
     * updateList then renders it.
     */
    private List<BillConcept> concepts;
    /**
     * Currency symbol handed to ConceptList; the currency menu keeps it in step with the bill's
     * stored currency id.
     */
    private String currency;
    UsuarioDatabase appDb;
    /**
     * Parsed once from the "id" extra in onCreate; showCurrencyMenu, newConcept and inputsPage
     * parse the same extra again into locals.
     */
    int idBill;
    private TextView currencyButton;
    /**
     * Icons indexed directly by currency id, so slot 0 holds no drawable and ids 1 to 6 map to the
     * entries after it.
     */
    private int[] currenciesDrawables;
    /**
     * Two fixed decimals, e.g. a total of 12.5 is shown as "12.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bill_main);

        //BANNER
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        currencyButton = findViewById(R.id.currency);
        currenciesDrawables = new int[]{0, R.drawable.currency_dollar, R.drawable.currency_euro, R.drawable.currency_yen, R.drawable.currency_pound, R.drawable.currency_franc, R.drawable.currency_dollar
        };

        appDb = UsuarioDatabase.getInstance(MainBill.this);
        // getStringExtra returns null when the extra is absent, and Integer.parseInt then throws
        // NumberFormatException, so callers must pass a numeric string under "id".
        idBill = Integer.parseInt(getIntent().getStringExtra("id"));

        Bill bill = appDb.BillDao().getBill(idBill);

        billName = findViewById(R.id.billName);
        billName.setText(bill.getNameBill());
        currencyButton.setText(Currency.getSymbol(bill.getIdCurrency()));

        // Only the first suggestion row is checked, and an empty result would throw
        // IndexOutOfBoundsException. A value of "0" hides the card, and zeroing its height stops
        // it from reserving space, which INVISIBLE alone would not do.
        if (appDb.UserDao().getSuggestions().get(0).getValue().equals("0")) {
            CardView suggestionsCardView = findViewById(R.id.card_view);
            suggestionsCardView.setVisibility(View.INVISIBLE);
            suggestionsCardView.getLayoutParams().height = 0;
        }

        concepts = appDb.BillConceptDao().getConceptsByBill(idBill);
        currency = Currency.getSymbol(bill.getIdCurrency());

        // First render; onResume reloads the concepts and renders again straight after.
        updateList();

        Button sort = findViewById(R.id.sortConcepts);
        sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(MainBill.this, v);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.sort_menu, popup.getMenu());

                // Reflection reaches the popup's private helper to force menu icons to show; if
                // the field is not found the exception is swallowed and the menu appears without
                // icons.
                try {
                    Field fieldPopup = popup.getClass().getDeclaredField("mPopup");
                    fieldPopup.setAccessible(true);
                    MenuPopupHelper mPopup = (MenuPopupHelper) fieldPopup.get(popup);
                    mPopup.setForceShowIcon(true);
                } catch (Exception ignored) {
                }

                popup.show();

                UsuarioDatabase appDb = UsuarioDatabase.getInstance(MainBill.this);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        // Each choice refetches the concepts from the database in the chosen order
                        // rather than sorting in memory; an unmatched id leaves the list as it is
                        // but still reports the click as handled.
                        switch (item.getItemId()) {
                            case R.id.sortNameAsc:
                                concepts = appDb.BillConceptDao().getConceptsByBillSortNameAsc(idBill);
                                updateList();
                                break;
                            case R.id.sortNameDesc:
                                concepts = appDb.BillConceptDao().getConceptsByBillSortNameDesc(idBill);
                                updateList();
                                break;
                            case R.id.sortTimeAsc:
                                concepts = appDb.BillConceptDao().getConceptsByBillSortTimeAsc(idBill);
                                updateList();
                                break;
                            case R.id.sortTimeDesc:
                                concepts = appDb.BillConceptDao().getConceptsByBillSortTimeDesc(idBill);
                                updateList();
                                break;
                            case R.id.sortValueAsc:
                                concepts = appDb.BillConceptDao().getConceptsByBillSortValueAsc(idBill);
                                updateList();
                                break;
                            case R.id.sortValueDesc:
                                concepts = appDb.BillConceptDao().getConceptsByBillSortValueDesc(idBill);
                                updateList();
                                break;
                        }
                        return true;
                    }
                });
            }
        });

        final Button editUsers = findViewById(R.id.editUsers);

        // Bill 1 gets neither the users button nor the inputs button. They are removed from their
        // parent rather than hidden, so later findViewById calls for them return null.
        if (idBill == 1) {
            ViewManager manager = (ViewManager) editUsers.getParent();
            manager.removeView(editUsers);
        } else {
            editUsers.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainBill.this, MainAllUsers.class);
                    intent.putExtra("idBill", String.valueOf(idBill));
                    startActivity(intent);
                }
            });
        }

        final Button inputsButton = findViewById(R.id.inputsButton);

        if (idBill == 1) {
            ViewManager manager = (ViewManager) inputsButton.getParent();
            manager.removeView(inputsButton);
        } else {
            inputsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inputsPage();
                }
            });
        }

        Button stats = findViewById(R.id.viewStats);

        // The stats button is kept only for bill 1 and removed for every other bill, the reverse
        // of the two buttons above.
        if (idBill == 1) {
            stats.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainBill.this, MainCharts.class);
                    intent.putExtra("idBill", String.valueOf(idBill));
                    startActivity(intent);
                }
            });
        } else {
            ViewManager manager = (ViewManager) stats.getParent();
            manager.removeView(stats);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads in default order, so any sort chosen earlier is dropped whenever the screen
        // comes back to the foreground, e.g. after a concept is added.
        concepts = appDb.BillConceptDao().getConceptsByBill(idBill);
        updateList();
    }

    /**
     * Re-reads the bill on each call so the focus decision and the total reflect edits made on
     * other screens. It then either binds a fresh ConceptList adapter or clears the list and shows
     * the info card.
     */
    public void updateList() {
        Bill bill = appDb.BillDao().getBill(idBill);

        // An empty name puts the cursor in the name field so a new bill is named first; otherwise
        // focus is dropped.
        if (bill.getNameBill().equals("")) {
            billName.setFocusableInTouchMode(true);
            billName.requestFocus();
        } else {
            billName.clearFocus();
        }

        TextView totalText = findViewById(R.id.totalValue);

        // The total comes from a database aggregate, not from the concepts field, so it does not
        // change with the active sort.
        float totalValue = appDb.BillConceptDao().getTotalValueFromBill(idBill).total;

        totalText.setText(df.format(totalValue));

        RelativeLayout infoCard = findViewById(R.id.infoCard);
        if (concepts.size() > 0) {
            ConceptList listAdapter = new ConceptList(this, concepts, currency);
            ListView conceptsView = findViewById(R.id.ConceptsView);
            conceptsView.setAdapter(listAdapter);

            infoCard.setVisibility(View.INVISIBLE);

            // Guarded by idBill > 1 because for bill 1 the inputs button was removed in onCreate,
            // and findViewById would return null.
            if (idBill > 1) {
                findViewById(R.id.inputsButton).setVisibility(View.VISIBLE);
            }
        } else {
            // With no concepts, the list is emptied and the info card shows; tapping it opens
            // MainConcept with idConcept "0".
            ((ListView) findViewById(R.id.ConceptsView)).setAdapter(null);
            infoCard.setVisibility(View.VISIBLE);
            infoCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainBill.this, MainConcept.class);
                    intent.putExtra("idBill", String.valueOf(idBill));
                    intent.putExtra("idConcept", "0");
                    startActivity(intent);
                }
            });
            // Same guard as above; the inputs button is hidden while the bill has no concepts and
            // shown again once one exists.
            if (idBill > 1) {
                findViewById(R.id.inputsButton).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Builds the currency popup from Currency.populateData, using each currency's id as the menu
     * item id. The click handler can then pass item.getItemId() straight to Currency.getSymbol and
     * updateCurrencyBill.
     */
    public void showCurrencyMenu(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.currency_menu, popup.getMenu());
        UsuarioDatabase appDb = UsuarioDatabase.getInstance(MainBill.this);
        final int idBill = Integer.parseInt(getIntent().getStringExtra("id"));

        Currency[] currencies = Currency.populateData();

        for (Currency currency : currencies) {
            MenuItem newItem = popup.getMenu().add(Menu.NONE, currency.getIdCurrency(), Menu.NONE, currency.getNameCurrency());
            // The currency id indexes currenciesDrawables directly; an id outside its seven slots
            // would throw ArrayIndexOutOfBoundsException.
            newItem.setIcon(currenciesDrawables[currency.getIdCurrency()]);
        }

        try {
            Field fieldPopup = popup.getClass().getDeclaredField("mPopup");
            fieldPopup.setAccessible(true);
            MenuPopupHelper mPopup = (MenuPopupHelper) fieldPopup.get(popup);
            mPopup.setForceShowIcon(true);
        } catch (Exception ignored) {
        }

        popup.show();

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                currencyButton.setText(Currency.getSymbol(item.getItemId()));

                // Stores the choice, then re-reads the bill so the currency field comes from the
                // stored id before updateList rebuilds the adapter with it.
                appDb.BillDao().updateCurrencyBill(idBill, item.getItemId());

                Bill bill = appDb.BillDao().getBill(idBill);
                currency = Currency.getSymbol(bill.getIdCurrency());

                updateList();

                return true;
            }
        });
    }

    /**
     * Saves the current name with a "yyyy-MM-dd HH:mm:ss" timestamp so typed text is kept, then
     * opens MainConcept with the same idConcept "0" that the empty-list info card sends.
     */
    public void newConcept(View v) {
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        UsuarioDatabase appDb = UsuarioDatabase.getInstance(MainBill.this);
        EditText text = findViewById(R.id.billName);
        int idBill = Integer.parseInt(getIntent().getStringExtra("id"));
        appDb.BillDao().updateNameBill(idBill, text.getText().toString(), ft.format(date));
        Intent intent = new Intent(this, MainConcept.class);
        intent.putExtra("idBill", String.valueOf(idBill));
        intent.putExtra("idConcept", "0");
        startActivity(intent);
        // finish runs only when getIntent() returns null; otherwise this screen stays beneath the
        // new one, and onResume refreshes it on return.
        if (getIntent() == null) {
            finish();
        }
    }

    /**
     * Same save-then-navigate order as newConcept, but opens MainInputs; onCreate wires this only
     * for bills other than 1.
     */
    public void inputsPage() {
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        UsuarioDatabase appDb = UsuarioDatabase.getInstance(MainBill.this);
        final int idBill = Integer.parseInt(getIntent().getStringExtra("id"));
        appDb.BillDao().updateNameBill(idBill, billName.getText().toString(), ft.format(date));
        Intent intent = new Intent(this, MainInputs.class);
        intent.putExtra("idBill", String.valueOf(idBill));
        startActivity(intent);
        if (getIntent() == null) {
            finish();
        }
    }

    /**
     * Stores the edited name with a fresh timestamp before closing. onBackPressed does not do
     * this, so the system back button closes without saving the name.
     */
    public void returnBack(View v) {
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        appDb.BillDao().updateNameBill(idBill, billName.getText().toString(), ft.format(date));
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
