/*
 * Drives MainBill through Robolectric against a fresh database seeded with the AppTest helpers,
 * opening the screen with the bill id as a string "id" extra. The tests check that the typed name
 * is written on each way out and how concept rows and the total are drawn. They also cover the
 * currency and sort popup menus, confirmed swipe-delete, the empty state after resume, and a
 * covered screen keeping its own bill. Results are read back through the DAOs and the intents the
 * screen starts.
 */
package app.selrira.com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class BillScreenTest extends AppTest {

    /** Job 10: the typed name is saved by newConcept, inputs and returnBack. */
    @Test
    public void typedNameIsSavedOnEveryWayOut() {
        // The bill has no people and an empty name, so any stored name must come from the screen.
        int idBill = bill("");
        MainBill screen = start(MainBill.class, "id", String.valueOf(idBill));
        EditText name = screen.findViewById(R.id.billName);

        name.setText("Trip");
        // Clicking saves the name before leaving. The intent carries the bill id and "0" as
        // idConcept, the value ConceptTest uses to open a new concept.
        screen.findViewById(R.id.newConceptButton).performClick();
        assertEquals("Trip", db.BillDao().getBill(idBill).getNameBill());
        Intent concept = nextStarted();
        assertEquals(MainConcept.class.getName(), concept.getComponent().getClassName());
        assertEquals(String.valueOf(idBill), concept.getStringExtra("idBill"));
        assertEquals("0", concept.getStringExtra("idConcept"));

        name.setText("Trip 2");
        screen.findViewById(R.id.inputsButton).performClick();
        assertEquals("Trip 2", db.BillDao().getBill(idBill).getNameBill());
        assertEquals(MainInputs.class.getName(), nextStarted().getComponent().getClassName());

        name.setText("Trip 3");
        // Back also saves the name, and it finishes the screen instead of starting another.
        screen.findViewById(R.id.backButton).performClick();
        assertEquals("Trip 3", db.BillDao().getBill(idBill).getNameBill());
        assertTrue(screen.isFinishing());
    }

    /** Job 10: rows: value with symbol, up to ten photos, "+N"; the total. */
    @Test
    public void conceptRowsShowValuePhotosExtraPeopleAndTotal() {
        int idBill = bill("Trip");
        // Holds twelve (user id, amount) pairs. The odd slots stay 0, which the concept helper
        // treats as an even share. Hotel gets all twelve people and Taxi only the first two.
        float[] all = new float[24];
        for (int i = 0; i < 12; i++) {
            db.BillUserDao().addBillUser(new BillUser(idBill, "P" + i, photo(), 0f, true));
            all[2 * i] = billUser(idBill, "P" + i);
        }
        concept(idBill, "Hotel", 12.5f, all);
        concept(idBill, "Taxi", 7.5f, all[0], 0f, all[2], 0f);
        MainBill screen = start(MainBill.class, "id", String.valueOf(idBill));

        // The total is 12.5 + 7.5 = 20, shown with two decimals and no currency symbol, unlike the
        // rows.
        assertEquals("20.00", text(screen.findViewById(R.id.totalValue)));
        View hotel = row(screen, 0);
        assertEquals("12.50$", text(hotel.findViewById(R.id.costConcept)));
        // Twelve people fill photo slots 1 to 10, and the remaining two show as "+2". Taxi's two
        // people leave slot 3 empty and the counter blank.
        assertNotNull(((ImageView) hotel.findViewById(R.id.userPhoto10)).getDrawable());
        assertEquals("+2", text(hotel.findViewById(R.id.extraPeople)));
        View taxi = row(screen, 1);
        assertNull(((ImageView) taxi.findViewById(R.id.userPhoto3)).getDrawable());
        assertEquals("", text(taxi.findViewById(R.id.extraPeople)));
    }

    /** Job 10: the currency menu stores the currency and shows its symbol. */
    @Test
    public void currencyMenuStoresTheCurrencyAndShowsItsSymbol() {
        int idBill = bill("Trip");
        concept(idBill, "Taxi", 12.5f);
        MainBill screen = start(MainBill.class, "id", String.valueOf(idBill));
        screen.findViewById(R.id.currency).performClick();
        // The popup lists six items. Choosing item id 2 stores idCurrency 2, and its symbol "€"
        // replaces the "$" of currency 1 on the button and in the rows.
        assertEquals(6, clickPopupItem(2));
        assertEquals(2, db.BillDao().getBill(idBill).getIdCurrency());
        assertEquals("€", text(screen.findViewById(R.id.currency)));
        assertEquals("12.50€", text(row(screen, 0).findViewById(R.id.costConcept)));
    }

    /** Job 10: the six sort orders. */
    @Test
    public void sortMenuOrdersTheRowsByNameTimeAndValue() {
        int idBill = bill("Trip");
        // Concept ids widen to long so they compare with the adapter's item ids, which are concept
        // ids. Creation order is Taxi, Bread, Hotel, with values 12.5, 20 and 5.
        long taxi = concept(idBill, "Taxi", 12.5f);
        long bread = concept(idBill, "Bread", 20f);
        long hotel = concept(idBill, "Hotel", 5f);
        MainBill screen = start(MainBill.class, "id", String.valueOf(idBill));
        View sort = screen.findViewById(R.id.sortConcepts);
        int[] items = {R.id.sortNameAsc, R.id.sortNameDesc, R.id.sortTimeDesc, R.id.sortTimeAsc,
                R.id.sortValueAsc, R.id.sortValueDesc};
        // Expected order per menu item: name ascending gives Bread, Hotel, Taxi, and descending
        // reverses it. Newest first gives Hotel, Bread, Taxi, and oldest first is creation order.
        // Value ascending gives 5, 12.5, 20, and descending reverses it.
        long[][] orders = {{bread, hotel, taxi}, {taxi, hotel, bread}, {hotel, bread, taxi},
                {taxi, bread, hotel}, {hotel, taxi, bread}, {bread, taxi, hotel}};
        for (int i = 0; i < items.length; i++) {
            // The popup closes after each choice, so it is reopened every round.
            sort.performClick();
            clickPopupItem(items[i]);
            ListAdapter rows = ((ListView) screen.findViewById(R.id.ConceptsView)).getAdapter();
            long[] shown = new long[rows.getCount()];
            for (int r = 0; r < shown.length; r++) {
                shown[r] = rows.getItemId(r);
            }
            assertArrayEquals("order " + i, orders[i], shown);
        }
    }

    /** Job 10: swipe-delete after confirming. */
    @Test
    public void swipeDeleteRemovesTheConceptAfterConfirming() {
        int idBill = bill("Trip");
        int taxi = concept(idBill, "Taxi", 12.5f);
        MainBill screen = start(MainBill.class, "id", String.valueOf(idBill));
        // The row comes straight from the adapter rather than the laid-out list. Nothing is
        // deleted until the dialog's positive button is pressed, and idle runs the posted work.
        row(screen, 0).findViewById(R.id.delete_layout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(db.BillConceptDao().getConcept(taxi));
        assertEquals(0, db.BillConceptDao().getConceptsByBill(idBill).size());
    }

    /** Job 10: once the last concept is gone, resuming empties the list and shows the info card. */
    @Test
    public void resumingWithoutConceptsEmptiesTheListAndShowsTheInfoCard() {
        int idBill = bill("Trip");
        int taxi = concept(idBill, "Taxi", 12.5f);
        ActivityController<MainBill> controller = Robolectric.buildActivity(MainBill.class,
                new Intent(app, MainBill.class).putExtra("id", String.valueOf(idBill))).setup();
        // The concept is deleted behind the screen's back. Pause and resume make the screen
        // reload, leaving it with no adapter and the info card shown.
        db.BillConceptDao().supressConcept(taxi);
        MainBill screen = controller.pause().resume().get();
        assertNull(((ListView) screen.findViewById(R.id.ConceptsView)).getAdapter());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.infoCard).getVisibility());
    }

    /** Job 10: a bill screen under another keeps its own name and currency. */
    @Test
    public void aBillScreenUnderAnotherKeepsItsOwnNameAndCurrency() {
        int idBill = bill("Trip");
        concept(idBill, "Taxi", 12.5f);
        // Currency 2 is set directly so the expected symbol is "€".
        db.BillDao().updateCurrencyBill(idBill, 2);
        ActivityController<MainBill> trip = Robolectric.buildActivity(MainBill.class,
                new Intent(app, MainBill.class).putExtra("id", String.valueOf(idBill))).setup();
        // A second MainBill for id "1" opens on top. The first is then paused and resumed, and it
        // must still draw its own rows and symbol and save its own name on back.
        start(MainBill.class, "id", "1");
        trip.pause().resume();

        assertEquals("12.50€", text(row(trip.get(), 0).findViewById(R.id.costConcept)));
        trip.get().findViewById(R.id.backButton).performClick();
        assertEquals("Trip", db.BillDao().getBill(idBill).getNameBill());
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static View row(MainBill screen, int position) {
        return row((ListView) screen.findViewById(R.id.ConceptsView), position);
    }
}
