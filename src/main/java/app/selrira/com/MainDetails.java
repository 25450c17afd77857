/*
 * Shows one user's cost breakdown for one bill: the three summary values arrive as ready-made
 * strings in extras, the user's name comes from BillUserDao, and the rows from getCostsByUser are
 * shown by DetailsList with the passed currency symbol.
 */
package app.selrira.com;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class MainDetails extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.details_main);

        final TextView totalCost = findViewById(R.id.totalCost);
        final TextView input = findViewById(R.id.input);
        final TextView diff = findViewById(R.id.diff);

        UsuarioDatabase db = UsuarioDatabase.getInstance(this);

        final Intent intent = getIntent();
        // Both ids must be decimal string extras; parseInt throws otherwise.
        final int idBill = Integer.parseInt(intent.getStringExtra("idBill"));
        final int idUser = Integer.parseInt(intent.getStringExtra("idUser"));
        // These texts are shown as passed by the caller and are not recomputed here.
        input.setText(intent.getStringExtra("inputUser"));
        totalCost.setText(intent.getStringExtra("costUser"));
        diff.setText(intent.getStringExtra("diffUser"));

        db.BillDao().getBill(idBill);

        BillUser user = db.BillUserDao().getUser(idUser);
        TextView billName = findViewById(R.id.billName);
        billName.setText(getString(R.string.main_details_bill, user.getNameUser()));

        // Only rows for this user in this bill are listed.
        final List<BillUserDetail> results = db.BillDao().getCostsByUser(idBill, idUser);
        DetailsList adapter = new DetailsList(this, results, intent.getStringExtra("currencySymbol"));
        ListView resultsView = findViewById (R.id.resultsView);
        resultsView.setAdapter(adapter);
    }


    public void returnBack(View view) {
        finish();
    }

}
