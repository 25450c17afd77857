/*
 * Edits one concept of a bill and each user's share of it, then writes both to the database. It
 * reads the bill id and concept id from string extras, and a concept id of "0" means a new
 * concept. For bill 1, a toggle sets the sign of the value and the user list is hidden. For other
 * bills, the toggle is hidden and values are saved positive. Save writes the concept first, then
 * one consumption row per listed user read from the list's row views, and closes the screen;
 * delete asks for confirmation, removes the concept and reopens MainBill.
 */
package app.selrira.com;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

import java.text.DecimalFormat;
import java.util.List;

public class MainConcept extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.concept_main);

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

        Button saveButton = findViewById(R.id.saveButton);
        final EditText conceptName = findViewById(R.id.conceptName);
        final EditText conceptValue = findViewById(R.id.conceptValue);
        TextView currency = findViewById(R.id.currency);
        final DecimalFormat df = new DecimalFormat("0.00");


        final Intent intent = getIntent();
        // The "idBill" extra must be a decimal string; Integer.parseInt throws if it is missing or
        // not a number.
        final int idBill = Integer.parseInt(intent.getStringExtra("idBill"));

        final UsuarioDatabase db = UsuarioDatabase.getInstance(this);
        Bill bill = db.BillDao().getBill(idBill);
        // The symbol comes from the bill's currency id and is shown next to the value field.
        String currencySymbol = Currency.getSymbol(bill.getIdCurrency());
        currency.setText(currencySymbol);

        final int idConcept = Integer.parseInt(intent.getStringExtra("idConcept"));
        List<UserData> settingsList = db.UserDao().getSuggestions();
        // Only the first row of getSuggestions is read, so that list must not be empty or get(0)
        // throws; a value of "0" hides the suggestions card.
        if(settingsList.get(0).getValue().equals("0")){
            // Hide the suggestions
            CardView cardView = findViewById(R.id.card_view);
            cardView.setVisibility(View.INVISIBLE);
            // INVISIBLE alone still keeps the card's space in the layout; a zero height collapses
            // it.
            cardView.getLayoutParams().height=0;
        }

        ToggleSwitch toggleConcept = findViewById(R.id.toggleSwitch);

        // Only an existing concept prefills the fields; a new concept (id 0) starts with empty
        // fields.
        if (idConcept != 0){

            BillConcept concept = db.BillConceptDao().getConcept(idConcept);
            conceptName.setText(concept.getNameConcept());
            // An empty name takes focus so the user can type it straight away.
            if(concept.getNameConcept().isEmpty()){
                conceptName.setFocusableInTouchMode(true);
                conceptName.requestFocus();
            }
            // The field always shows the magnitude and the toggle carries the sign: a positive
            // value selects position 1, while zero or negative selects 0, e.g. -12.5 shows "12.50"
            // with position 0.
            if(concept.getValue()>0)
            {
                conceptValue.setText(df.format(Math.abs(concept.getValue())));
                toggleConcept.setCheckedPosition(1);

            }else
            {
                conceptValue.setText(df.format(Math.abs(concept.getValue())));
                toggleConcept.setCheckedPosition(0);
            }

        }
        // A one-element array lets the anonymous listeners below change the sign, since captured
        // locals must be effectively final.
        final int[] sign = new int[1];


        // Bill 1 starts with the sign its toggle shows (negative for a new concept), and its
        // toggle sets the sign. Every other bill always saves a positive value.
        if (idBill == 1){
            sign[0] = toggleConcept.getCheckedPosition() == 1 ? 1 : -1;
        }else{
            sign[0] = 1;
        }

        // Set the adapter for the list view
        final ListView usersView = findViewById (R.id.usersView);

        if (idBill == 1) {


            // Only hidden, not removed: the adapter is still set below and the save loop still
            // walks the users list.
            usersView.setVisibility(View.INVISIBLE);
            toggleConcept.setOnChangeListener(new ToggleSwitch.OnChangeListener() {

                @Override
                public void onToggleSwitchChanged(int position) {

                    // Position 0 means negative and 1 means positive, matching how the fields were
                    // prefilled above.
                    if (position == 0) {
                        sign[0] = -1;
                    }else{
                        sign[0] = 1;
                    }
                }


            });

        }else{
            // Zero height and margin collapse the toggle so it takes no room once it is invisible.
            toggleConcept.setToggleHeight(0);
            toggleConcept.setToggleMargin(0);
            toggleConcept.setVisibility(View.INVISIBLE);
        }

        // One entry per user of the bill for this concept; an entry with getIdConsum() == 0 has no
        // stored consumption yet and is inserted on save rather than updated.
        final List<BillUserAndConsum> users = db.BillConsumDao().getConsumsByConcept(idConcept, idBill);

        UserList adapter = new UserList(MainConcept.this, users);
        usersView.setAdapter(adapter);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int idConceptSave;
                float value;

                // An empty amount is saved as 0 regardless of the sign.
                if(conceptValue.getText().toString().equals("")){
                    value = 0;
                }else{
                    // The typed amount is made positive and then multiplied by sign[0], so the
                    // stored sign comes only from sign[0]. A decimal comma is turned into a dot
                    // first. Text that is not a number, such as ".", is stored as 0.
                    try {
                        // Example: "12,30" with sign[0] = -1 becomes 12.30 and is stored as -12.3.
                        value = sign[0] * Math.abs(Float.parseFloat(conceptValue.getText().toString().replace(",",".")));
                    } catch (NumberFormatException e) {
                        value = 0;
                    }
                }

                // The raw extra is tested here: "0" inserts a new concept, any other id updates
                // that one.
                if (intent.getStringExtra("idConcept").equals("0")) {
                    BillConcept newBillConcept = new BillConcept(idBill, conceptName.getText().toString(), value, true);
                    db.BillConceptDao().addConcept(newBillConcept);
                    // Get the last idConcept
                    idConceptSave = db.BillConceptDao().getLastConcept().getIdConcept();

                } else {
                    idConceptSave = Integer.parseInt(intent.getStringExtra("idConcept"));

                    // The concept keeps its id; only its name and value are overwritten.
                    db.BillConceptDao().updateConceptAttr(idConceptSave, conceptName.getText().toString(),
                             value);
                }

                String costConsum = "";
                BillConsum newBillConsum;
                boolean costVoluntary = true;
                // Index i is used both in users and as the list position, which holds because the
                // adapter was built from this same list.
                for (int i = 0; i < users.size(); i++) {
                    // Get costConsum value from the list
                    View item = getViewByPosition(i, usersView);
                    EditText usersCostField = item.findViewById(R.id.costValue);
                    CheckBox usersCostCheckBox = item.findViewById(R.id.checkBox);
                    costConsum = usersCostField.getText().toString().replace(",", ".");
                    costVoluntary = usersCostCheckBox.isChecked();

                    // An empty field is stored as 0 and keeps the checkbox state. Any typed cost
                    // forces costVoluntary to true; one that is not a number, such as ".", is 0.
                    if (costConsum.equals("")){
                        costConsum = "0";

                    }else{
                        // The costVoluntary has always to be true
                        costVoluntary = true;
                        try {
                            Float.parseFloat(costConsum);
                        } catch (NumberFormatException e) {
                            costConsum = "0";
                        }
                    }

                    // Round the cost of the consumption to save in database
                    if (users.get(i).getIdConsum() == 0) {
                        // The cost is rounded to cents before insert, e.g. 3.456 → 345.6 → 346 →
                        // 3.46.
                        newBillConsum = new BillConsum(idConceptSave, users.get(i).getIdUser(), Math.round(Float.parseFloat(costConsum) * 100) / 100.0f, costVoluntary);
                        db.BillConsumDao().addConsum(newBillConsum);
                    } else {
                        // The existing consumption id is kept, so this row is updated in place and
                        // tied to idConceptSave.
                        newBillConsum = new BillConsum(users.get(i).getIdConsum(), idConceptSave, users.get(i).getIdUser(), Math.round(Float.parseFloat(costConsum) * 100) / 100.0f, costVoluntary);
                        db.BillConsumDao().updateConsum(newBillConsum);

                    }
                }
                // All DAO calls above run in order on this thread, so the screen closes only after
                // every write has been made.
                finish();
            }
        });

        Button deleteButton = findViewById (R.id.deleteButton);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new concept has nothing stored yet, so delete just closes the screen.
                if (intent.getStringExtra("idConcept").equals("0")) {
                    finish();
                } else {
                    new AlertDialog.Builder(MainConcept.this)
                            .setTitle(R.string.concept_delete_title)
                            .setMessage(R.string.concept_delete_text)


                            .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    String idConceptDelete = intent.getStringExtra("idConcept");
                                    db.BillConceptDao().supressConcept(Integer.parseInt(idConceptDelete));
                                    // This local intent hides the outer one; MainBill receives the
                                    // bill id under the key "id".
                                    Intent intent = new Intent(MainConcept.this, MainBill.class);
                                    intent.putExtra("id", String.valueOf(idBill));

                                    startActivity(intent);
                                    // Closing here keeps this screen from staying underneath the
                                    // reopened MainBill.
                                    finish();
                                }})
                            .setNegativeButton(R.string.cancel, null).setIcon(android.R.drawable.ic_dialog_alert).show();
                }
            }
        });

    }

    //  get view item in a given position:
    public View getViewByPosition(int pos, ListView listView) {
        // Maps an adapter position to a list row view. Example: first visible position 3 with 5
        // children covers 3..7; pos 5 returns child 2, while pos 9 gets a new, detached view from
        // adapter.getView.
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
     * Has the public void (View) shape that a layout android:onClick attribute calls; it just
     * closes this screen.
     */
    public void returnBack(View view) {
        finish();
    }
}
