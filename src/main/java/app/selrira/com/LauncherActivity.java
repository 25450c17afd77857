/*
 * Routes startup. It first makes sure a suggestions row exists, seeded with "1". On first run it
 * then stores defaults and opens the language picker; otherwise it applies the saved language and
 * opens the main screen. It finishes in both cases, which takes it off the back stack.
 */
package app.selrira.com;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class LauncherActivity  extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher_main);

        if (UsuarioDatabase.getInstance(this).UserDao().getSuggestions().size() == 0) {
            // Seeding this row lets the later getSuggestions().get(0) calls in MainActivity and
            // MainAllUsers find a value.
            UsuarioDatabase.getInstance(this).UserDao().addData(new UserData(3, "1"));
        }

        // No stored language means first run: store the device's language code and the extra setting row
        // before choosing.
        if (UsuarioDatabase.getInstance(this).UserDao().getLanguage().size() == 0) {
                // The device's current language code, for example "es", becomes the stored
                // language until the user picks one.
                UsuarioDatabase.getInstance(this).UserDao().addData(new UserData(1, getResources().getConfiguration().locale.getLanguage()));
                UsuarioDatabase.getInstance(this).UserDao().addData(new UserData(2, "1"));
                Intent intent = new Intent(this, LanguageActivity.class);
                startActivity(intent);
            }

            else{
                LanguageUtils.updateLanguage(this);
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }

        finish();


    }



}
