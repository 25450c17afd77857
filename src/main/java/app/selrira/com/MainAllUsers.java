/*
 * Shows users in a grid, with an ad banner and an info card. Without an "idBill" extra it shows
 * all users and uses bill id 0. With the extra it starts from that bill's users and appends each
 * user for whom checkUsuarios finds no match by name and image, so the bill's users come first and
 * the rest follow. The grid is rebuilt in both onCreate and onResume. The add button opens
 * UserEdition, and so does the info card when the list is empty; Back and returnBack only finish.
 */
package app.selrira.com;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.List;

public class MainAllUsers  extends AppCompatActivity {

    UsuarioDatabase appDb;
    GridView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.users_all_main);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        appDb = UsuarioDatabase.getInstance(this);

        // Uses the same suggestions check as the main screen, and get(0) needs the seeded row.
        if(appDb.UserDao().getSuggestions().get(0).getValue().equals("0")){
            CardView card = findViewById(R.id.card_view);
            card.setVisibility(View.INVISIBLE);
            card.getLayoutParams().height = 0;
        }

        updateGrid();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on resume shows users created in UserEdition once the user returns here.
        updateGrid();
    }


    public void updateGrid() {

        Intent intent = getIntent();

        int billId;

        List<Usuario> users;

        if (intent.hasExtra("idBill")) {

            // The extra must be put as a String of digits; an int extra or non-numeric text makes
            // parseInt throw NumberFormatException.
            billId = Integer.parseInt(intent.getStringExtra("idBill"));

            List<Usuario> allUsers =appDb.usuarioDao().getAllUsuarios();

            // This list gets users appended in the loop below, so the DAO must return a mutable
            // list.
            users =appDb.BillUserDao().getUsersAsUsuarios(billId);

             for(Usuario user : allUsers){

               // Users are matched by name and image rather than by id, so two users who share
               // both count as one.
               List<Usuario> userList=appDb.BillUserDao().checkUsuarios(billId,user.getNombre(),user.getImagen());

               if(userList.size()==0){
                   users.add(user);
               }
            }
        }
        else {
            users = appDb.usuarioDao().getAllUsuarios();
            // A bill id of 0 is what UserGrid receives when no bill was given.
            billId=0;
        }

        RelativeLayout rl = findViewById(R.id.infoCard);

        // With no users, the info card shows and opens UserEdition when tapped.
        if (users.size()>0){
            rl.setVisibility(View.INVISIBLE);
        }
        else {
            rl.setVisibility(View.VISIBLE);
            rl.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Context context = getApplicationContext();
                    Intent intent = new Intent(context, UserEdition.class);
                    startActivity(intent);

                }
            });
        }

        UserGrid adapter = new UserGrid(this, users, billId);
        grid = findViewById(R.id.grid);
        grid.setAdapter(adapter);

        Button button = findViewById(R.id.addUser);
        // The listener is set again on each refresh and replaces the previous one.
        button.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                Intent intent = new Intent (MainAllUsers.this, UserEdition.class);
                startActivity(intent );
            }

        });
    }

    public void returnBack(View view){

        finish();

    }

    @Override
    public void onBackPressed() {

        finish();

    }

}
