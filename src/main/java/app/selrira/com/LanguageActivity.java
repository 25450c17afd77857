/*
 * Shows the language picker by rebuilding a LanguageList adapter over the fixed language array in
 * both onCreate and onResume. The change flag is passed to the adapter so that a choice returns to
 * the main screen instead of going on to currency setup.
 */
package app.selrira.com;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

public class LanguageActivity  extends AppCompatActivity {
    Language languages[];
    UsuarioDatabase appDb;
    boolean change=false;

    @Override
    protected void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        setContentView(R.layout.languages_main);

        appDb = UsuarioDatabase.getInstance(this);

        // Only the presence of the extra is checked; its value is never read.
        if(getIntent().hasExtra("change")){
            change=true;
        }

        updateList();

    }

    @Override
    protected void onResume() {
        super.onResume();
        updateList();
    }

    public void updateList() {
        ListView   lv = findViewById(R.id.LanguagesView) ;
        languages=Language.populateData();
        lv.setAdapter(new LanguageList(this, languages, change));
    }

}
