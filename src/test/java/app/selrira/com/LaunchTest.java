/*
 * Checks first and later launches against the settings table. The first start seeds the language,
 * currency and suggestions rows, plus bill 1 named with the myAccount string. A second
 * LauncherActivity run applies the stored language and goes straight to home without adding rows.
 */
package app.selrira.com;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Locale;

public class LaunchTest extends AppTest {

    /** First start seeds the three settings rows once and asks for a language; later starts apply it and open home. */
    @Test
    public void firstStartSeedsSettingsAndAsksLanguageThenLaterStartsOpenHome() {
        assertEquals(LanguageActivity.class.getName(), firstScreen.getComponent().getClassName());
        // The seeded language value is the device locale's language code.
        assertEquals(app.getResources().getConfiguration().locale.getLanguage(),
                db.UserDao().getLanguage().get(0).getValue());
        assertEquals("1", db.UserDao().getCurrency().get(0).getValue());
        assertEquals("1", db.UserDao().getSuggestions().get(0).getValue());
        assertEquals(3, db.UserDao().getDatas().size());
        assertEquals(app.getString(R.string.myAccount), db.BillDao().getBill(1).getNameBill());

        db.UserDao().setLanguage("es");
        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("es", Locale.getDefault().getLanguage());
        // Still three rows, so the second launch does not seed them again.
        assertEquals(3, db.UserDao().getDatas().size());
        assertEquals("es", db.UserDao().getLanguage().get(0).getValue());
    }
}
