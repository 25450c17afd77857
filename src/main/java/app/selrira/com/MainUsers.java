package app.selrira.com;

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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * New bill: the people now marked active, a button to pick them in MainAllUsers and one that
 * creates the bill with a BillUser for each of them.
 */
public class MainUsers extends AppCompatActivity {

    UsuarioDatabase appDb;
    GridView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.users_main);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        appDb = UsuarioDatabase.getInstance(this);

        if(appDb.UserDao().getSuggestions().get(0).getValue().equals("0")){
            CardView card = findViewById(R.id.card_view);
            card.setVisibility(View.INVISIBLE);
            card.getLayoutParams().height = 0;
        }

        Button selectUsers = findViewById(R.id.selectUsers);
        selectUsers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainUsers.this, MainAllUsers.class));
            }
        });

        Button createBill = findViewById(R.id.createBill);
        createBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createBill();
            }
        });
    }

    /**
     * Also runs right after onCreate, and again when MainAllUsers or UserEdition closes, so the
     * grid shows who is marked active now.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateGrid();
    }

    public void updateGrid() {

        List<Usuario> users = getActiveUsers();

        RelativeLayout rl = findViewById(R.id.infoCard);

        // With nobody active, the info card stays visible and opens MainAllUsers to pick people.
        if (users.size()>0){
            rl.setVisibility(View.INVISIBLE);
        }
        else {
            rl.setVisibility(View.VISIBLE);
            rl.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    startActivity(new Intent(MainUsers.this, MainAllUsers.class));
                }
            });
        }

        grid = findViewById(R.id.grid);
        grid.setAdapter(new UserGrid(this, users, 0));
    }

    private List<Usuario> getActiveUsers() {
        List<Usuario> users = new ArrayList<>();
        for (Usuario user : appDb.usuarioDao().getAllUsuarios()) {
            if (Boolean.TRUE.equals(user.getActive())) {
                users.add(user);
            }
        }
        return users;
    }

    /**
     * Creates the bill with an empty name, which MainBill then focuses, in the default currency,
     * adds every active person to it and opens it.
     */
    public void createBill() {
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String now = ft.format(new Date());
        int idCurrency = Integer.parseInt(appDb.UserDao().getCurrency().get(0).getValue());

        appDb.BillDao().addBill(new Bill("", idCurrency, now, now, true));
        int idBill = appDb.BillDao().getLastBill().getIdBill();

        for (Usuario user : getActiveUsers()) {
            appDb.BillUserDao().addBillUser(new BillUser(idBill, user.getNombre(), user.getImagen(), 0.0f, true));
        }

        Intent intent = new Intent(this, MainBill.class);
        intent.putExtra("id", String.valueOf(idBill));
        startActivity(intent);
        finish();
    }

    public void returnBack(View view){

        finish();

    }

}
