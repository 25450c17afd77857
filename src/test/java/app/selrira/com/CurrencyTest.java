/*
 * Drives the currency picker through its list rows and reads the settings table back. A row click
 * stores that row's 1-based id as the currency value and hands over to home, and a bill created
 * afterwards carries that id.
 */
package app.selrira.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

public class CurrencyTest extends AppTest {

    /** Picking euro stores "2", opens home, closes the picker, and a new bill then takes euro. */
    @Test
    public void pickedCurrencyIsStoredOpensHomeAndNewBillsTakeIt() {
        CurrencyActivity screen = start(CurrencyActivity.class);
        ListView list = screen.findViewById(R.id.currenciesView);
        row(list, 1).findViewById(R.id.card_view).performClick();

        assertEquals("2", db.UserDao().getCurrency().get(0).getValue());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        start(MainUsers.class).findViewById(R.id.createBill).performClick();
        assertEquals(2, db.BillDao().getBills().get(0).getIdCurrency());
    }

    /** Rows show the six currencies' symbols in id order, and each row stores its own id. */
    @Test
    public void rowsShowSymbolsInIdOrderAndStoreTheirId() {
        ListView list = start(CurrencyActivity.class).findViewById(R.id.currenciesView);
        // Rows 0 and 5 both show "$", so only the stored id, i + 1, tells them apart: row 0 stores
        // "1" and row 5 stores "6".
        String[] symbols = {"$", "€", "¥", "£", "₣", "$"};
        assertEquals(6, list.getAdapter().getCount());
        for (int i = 0; i < 6; i++) {
            View row = row(list, i);
            assertEquals(symbols[i], ((TextView) row.findViewById(R.id.symbol)).getText().toString());
            row.findViewById(R.id.card_view).performClick();
            assertEquals(String.valueOf(i + 1), db.UserDao().getCurrency().get(0).getValue());
        }
    }
}
