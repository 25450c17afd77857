/*
 * Exercises home (MainActivity): its bill rows, the empty-state info card, the date text from
 * BillList.formatDate, the settings popup menu and the swipe-to-delete gesture. The helpers build
 * and settle the activity, find a row by bill name, open the popup from the settings button and
 * send a drag to a row. Tests that need data write it through db before home starts, so the list
 * is built from those rows.
 */
package app.selrira.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class HomeTest extends AppTest {

    /**
     * Builds home with the full setup and runs idle() before returning. The controller is returned
     * rather than the activity, so a test can fetch the current instance after a recreate.
     */
    private ActivityController<MainActivity> home() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    /**
     * Scans only the list's attached child views, not the adapter, so a bill whose row is not laid
     * out is not found. Returns null when no name matches, which the delete test uses to show a
     * row is gone.
     */
    private View rowOf(MainActivity home, String name) {
        ListView list = home.findViewById(R.id.BillsView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.nameBill)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /**
     * Opens the popup anchored on the settings button first, then clicks the item with the given
     * id through clickPopupItem.
     */
    private void chooseMenuItem(MainActivity home, int itemId) {
        home.showMenu(home.findViewById(R.id.settingsButton));
        clickPopupItem(itemId);
    }

    /**
     * Sends four events 10 ms apart at mid height, starting 10 px inside the right edge: a 30 px
     * move, then a move to `by` px left of the start, and the release there. With a delete area
     * 200 px wide and by = 150, the finger ends 150 px left of where it went down.
     */
    private void swipeLeft(View swipe, float by) {
        long t = SystemClock.uptimeMillis();
        float x = swipe.getWidth() - 10f;
        float y = swipe.getHeight() / 2f;
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x - 30, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x - by, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x - by, y, 0));
    }

    /** Home lists each saved bill with name, total with its currency symbol and a dated "last update"; a tap opens it. */
    @Test
    public void homeListsSavedBillsAndOpensOne() {
        int idBill = bill("Trip");
        db.BillDao().updateCurrencyBill(idBill, 2);
        concept(idBill, "Taxi", 10f);
        concept(idBill, "Coffee", 2.5f);

        MainActivity home = home().get();
        assertEquals(View.INVISIBLE, home.findViewById(R.id.infoCard).getVisibility());
        View row = rowOf(home, "Trip");
        // Taxi 10 plus Coffee 2.5 gives 12.50, and currency id 2 is shown as "€", the symbol
        // CurrencyTest finds in row 1.
        assertEquals("12.50€", ((TextView) row.findViewById(R.id.costBill)).getText().toString());
        String date = ((TextView) row.findViewById(R.id.dateBill)).getText().toString();
        // The row's date only has to contain the month name and the year of the last update, so
        // the day and the text around them may vary.
        assertTrue(date, date.contains("December") && date.contains("2026"));
        row.findViewById(R.id.front_layout).performClick();
        Intent opened = nextStarted();
        assertEquals(MainBill.class.getName(), opened.getComponent().getClassName());
        // The bill id travels as a string extra named "id", not as an int.
        assertEquals(String.valueOf(idBill), opened.getStringExtra("id"));
    }

    /** With no bills the info card shows and a tap on it starts a new bill (MainUsers). */
    @Test
    public void withoutBillsTheInfoCardShowsAndStartsANewBill() {
        MainActivity home = home().get();
        View info = home.findViewById(R.id.infoCard);
        assertEquals(View.VISIBLE, info.getVisibility());
        info.performClick();
        assertEquals(MainUsers.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** formatDate drops the time and spells the month in the stored language. */
    @Test
    public void formatDateSpellsTheMonthInTheStoredLanguage() {
        MainActivity home = home().get();
        // BillList is built once and reused after the language switch, so the second assertion
        // shows that formatDate reads the current language on each call rather than at
        // construction.
        BillList list = new BillList(home, db.BillDao().getBills());
        assertEquals("Last update: 01 December 2026", list.formatDate("2026-12-01 10:00:00"));
        db.UserDao().setLanguage("es");
        LanguageUtils.updateLanguage(home);
        // A date with no time part is accepted as well.
        assertEquals("Última actualización: 05 de marzo de 2025", list.formatDate("2025-03-05"));
    }

    /** Turning suggestions off stores "0", shows a Snackbar, and after the recreate the cards are hidden everywhere. */
    @Test
    public void suggestionsOffHidesTheCardsAfterRecreate() {
        int idBill = bill("Trip");
        ActivityController<MainActivity> controller = home();
        MainActivity home = controller.get();
        chooseMenuItem(home, R.id.infoButton);
        idle();

        assertEquals("0", db.UserDao().getSuggestions().get(0).getValue());
        TextView snack = home.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Suggestions turned off", snack.getText().toString());
        // Advancing the clock one second lets the delayed recreate run. The controller then holds
        // a different MainActivity instance, which is checked by reference.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(controller.get() != home);
        assertEquals(View.INVISIBLE, controller.get().findViewById(R.id.card_view).getVisibility());
        // MainBill reads the same stored setting, so its suggestion card is hidden too.
        MainBill bill = start(MainBill.class, "id", String.valueOf(idBill));
        assertEquals(View.INVISIBLE, bill.findViewById(R.id.card_view).getVisibility());
    }

    /** The menu's other entries open languages (with "change", closing home), currencies and my account (bill "1"). */
    @Test
    public void menuEntriesOpenTheirScreens() {
        MainActivity home = home().get();
        chooseMenuItem(home, R.id.item_currencies);
        assertEquals(CurrencyActivity.class.getName(), nextStarted().getComponent().getClassName());
        chooseMenuItem(home, R.id.userMovements);
        Intent account = nextStarted();
        assertEquals(MainBill.class.getName(), account.getComponent().getClassName());
        // My account is bill 1, passed as the string extra "1".
        assertEquals("1", account.getStringExtra("id"));
        // The languages entry finishes home, so it is chosen after the entries that reuse the same
        // activity.
        chooseMenuItem(home, R.id.item_languages);
        Intent languages = nextStarted();
        assertEquals(LanguageActivity.class.getName(), languages.getComponent().getClassName());
        assertTrue(languages.hasExtra("change"));
        assertTrue(home.isFinishing());
    }

    /** Swiping a bill reveals delete; cancel keeps it, confirm removes it from the data and the rebuilt list. */
    @Test
    public void swipeDeleteConfirmRemovesTheBillAndCancelKeepsIt() {
        bill("Dinner");
        int trip = bill("Trip");
        ActivityController<MainActivity> controller = home();
        View row = rowOf(controller.get(), "Trip");
        View delete = row.findViewById(R.id.delete_layout);
        // A drag of three quarters of the delete width is expected to snap the front layer open by
        // the full width, checked to within half a pixel.
        swipeLeft(row.findViewById(R.id.swipe_layout), delete.getWidth() * 0.75f);
        assertEquals(-delete.getWidth(), row.findViewById(R.id.front_layout).getTranslationX(), 0.5f);

        delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button dismisses the dialog without deleting, so both bills remain.
        idle();
        assertEquals(2, db.BillDao().getBills().size());

        // The same delete view is clicked again, which opens a fresh dialog whose positive button
        // deletes Trip.
        delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, db.BillDao().getBills().size());
        assertFalse(db.BillDao().getBills().get(0).getIdBill() == trip);
        // controller.get() is read again and idle() runs before the lookups, so the list rebuilt
        // after the deletion has its rows laid out. rowOf then returns null for Trip and still
        // finds Dinner.
        MainActivity rebuilt = controller.get();
        idle();
        assertEquals(null, rowOf(rebuilt, "Trip"));
        assertNotNull(rowOf(rebuilt, "Dinner"));
    }
}
