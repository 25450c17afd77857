/*
 * Follows the new-bill flow. Home's new-bill button opens MainUsers, which lists the active people
 * and can open the people screen. Create bill then makes an unnamed bill in the stored default
 * currency, with one BillUser per active person, and opens it. The second test covers the empty
 * state, where nobody is active.
 */
package app.selrira.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NewBillTest extends AppTest {

    /** Job 7: new bill from home, with the active people, in the default currency. */
    @Test
    public void newBillFromHomeAddsTheActivePeopleInTheDefaultCurrencyAndOpensIt() {
        // Currency id "2" becomes the default that a new bill takes.
        db.UserDao().setIdCurrency("2");
        // getLastBill sorts by CreateDateBill, and bill 1 was created in this same second.
        db.BillDao().updateBill(new Bill(1, "My account", 1, "2020-01-01 00:00:00", "2020-01-01 00:00:00", true));
        person("Ana");
        person("Ben");
        Usuario off = person("Cal");
        // Cal is switched off and saved, so only Ana and Ben count as active, which is why the
        // grid shows 2.
        off.setActive(false);
        db.usuarioDao().updateUsuario(off);

        start(MainActivity.class).findViewById(R.id.newBillButton).performClick();
        Intent users = nextStarted();
        assertEquals(MainUsers.class.getName(), users.getComponent().getClassName());
        // The intent from home is replayed into MainUsers, so the screen starts as home launched
        // it.
        MainUsers screen = Robolectric.buildActivity(MainUsers.class, users).setup().get();
        GridView grid = screen.findViewById(R.id.grid);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.infoCard).getVisibility());

        screen.findViewById(R.id.selectUsers).performClick();
        Intent pick = nextStarted();
        assertEquals(MainAllUsers.class.getName(), pick.getComponent().getClassName());
        // Opened from here, the people screen gets no idBill extra.
        assertFalse(pick.hasExtra("idBill"));

        screen.findViewById(R.id.createBill).performClick();
        Intent opened = nextStarted();
        assertEquals(MainBill.class.getName(), opened.getComponent().getClassName());
        int idBill = Integer.parseInt(opened.getStringExtra("id"));
        Bill bill = db.BillDao().getBill(idBill);
        // The new bill starts with an empty name and currency 2, and each active person appears
        // exactly once, with Cal left out.
        assertEquals("", bill.getNameBill());
        assertEquals(2, bill.getIdCurrency());
        assertEquals(2, db.BillUserDao().getUsersByBill(idBill).size());
        assertEquals(1, db.BillUserDao().getUsersByData(idBill, "Ana", photo()).size());
        assertEquals(1, db.BillUserDao().getUsersByData(idBill, "Ben", photo()).size());
        assertTrue(screen.isFinishing());
    }

    /** Job 7: with nobody active the info card shows and opens the people. */
    @Test
    public void withNobodyActiveTheInfoCardShowsAndOpensThePeople() {
        Usuario off = person("Cal");
        off.setActive(false);
        db.usuarioDao().updateUsuario(off);

        MainUsers screen = start(MainUsers.class);
        View card = screen.findViewById(R.id.infoCard);
        assertEquals(View.VISIBLE, card.getVisibility());
        // Cal exists but is inactive, so the grid is empty and the info card shows.
        assertEquals(0, ((GridView) screen.findViewById(R.id.grid)).getAdapter().getCount());
        card.performClick();
        assertEquals(MainAllUsers.class.getName(), nextStarted().getComponent().getClassName());
    }
}
