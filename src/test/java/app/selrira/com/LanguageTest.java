package app.selrira.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LanguageTest extends AppTest {

    /** On first run a picked language is stored, goes on to the currency choice, and home then speaks it. */
    @Test
    public void firstRunPickStoresLanguageOpensCurrencyAndHomeShowsIt() {
        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class, firstScreen).setup().get();
        idle();
        ListView list = screen.findViewById(R.id.LanguagesView);
        row(list, 1).findViewById(R.id.card_view).performClick();

        assertEquals("es", db.UserDao().getLanguage().get(0).getValue());
        assertEquals(CurrencyActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        MainActivity home = start(MainActivity.class);
        assertEquals("Nueva cuenta", ((TextView) home.findViewById(R.id.newBillButton)).getText().toString());
    }

    /** The list offers en, es, fr, ca in that order, and from the menu ("change") a pick returns home. */
    @Test
    public void listOrderMapsRowsToCodesAndChangeReturnsHome() {
        LanguageActivity screen = start(LanguageActivity.class, "change", "1");
        ListView list = screen.findViewById(R.id.LanguagesView);
        String[] names = {"English", "Español", "Français", "Català"};
        String[] codes = {"en", "es", "fr", "ca"};
        assertEquals(4, list.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            View row = row(list, i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.name)).getText().toString());
            row.findViewById(R.id.card_view).performClick();
            assertEquals(codes[i], db.UserDao().getLanguage().get(0).getValue());
            assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
    }
}
