/*
 * Drives MainConcept through Robolectric and reads the saved BillConcept and BillConsum rows back
 * through the DAOs. The screen is opened with "idBill" and "idConcept" extras, where "0" means a
 * new concept. The tests cover saving a new concept with one consum per bill person, editing,
 * confirmed delete, and how amount text is parsed. Tests that touch the person list idle first,
 * and they read its rows in the order the people were added.
 */
package app.selrira.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.stream.Collectors;

/** Tall, so every person's row is laid out. */
@Config(qualifiers = "h1000dp")
public class ConceptTest extends AppTest {

    /** Job 11: a new concept saves it and a BillConsum per person as ticked and typed. */
    @Test
    public void newConceptSavesItAndAConsumPerPerson() {
        // Three people, so list rows 0, 1 and 2 are read as Ana, Ben and Cal.
        int idBill = bill("Trip", "Ana", "Ben", "Cal");
        MainConcept screen = start(MainConcept.class, "idBill", String.valueOf(idBill), "idConcept", "0");
        idle();
        ((EditText) screen.findViewById(R.id.conceptName)).setText("Dinner");
        ((EditText) screen.findViewById(R.id.conceptValue)).setText("30,5");
        // The comma in "30,5" is saved as 30.5. Ticking Ana's box without an amount stores an
        // active consum of 0. Typing 3.456 for Ben stores 3.46, rounded to two places. Cal, left
        // untouched, still gets a consum, but an inactive one.
        ListView rows = screen.findViewById(R.id.usersView);
        rows.getChildAt(0).findViewById(R.id.checkBox).performClick();
        ((EditText) rows.getChildAt(1).findViewById(R.id.costValue)).setText("3.456");
        screen.findViewById(R.id.saveButton).performClick();

        BillConcept dinner = db.BillConceptDao().getLastConcept();
        assertEquals(idBill, dinner.getIdBill());
        assertEquals("Dinner", dinner.getNameConcept());
        assertEquals(30.5f, dinner.getValue(), 0f);
        Map<Integer, BillConsum> consums = consums(dinner.getIdConcept());
        // One consum per bill person, whether ticked or not.
        assertEquals(3, consums.size());
        BillConsum ana = consums.get(billUser(idBill, "Ana"));
        assertTrue(ana.getActive());
        assertEquals(0f, ana.getValue(), 0f);
        BillConsum ben = consums.get(billUser(idBill, "Ben"));
        assertTrue(ben.getActive());
        assertEquals(3.46f, ben.getValue(), 0f);
        assertFalse(consums.get(billUser(idBill, "Cal")).getActive());
        assertTrue(screen.isFinishing());
    }

    /** Job 11: editing shows and updates the concept and its consums. */
    @Test
    public void editingShowsAndUpdatesTheConcept() {
        int idBill = bill("Trip", "Ana", "Ben");
        int ana = billUser(idBill, "Ana");
        // Before editing, only Ana has a consum, of 4.
        int taxi = concept(idBill, "Taxi", 12f, ana, 4f);
        MainConcept screen = start(MainConcept.class, "idBill", String.valueOf(idBill),
                "idConcept", String.valueOf(taxi));
        idle();
        EditText name = screen.findViewById(R.id.conceptName);
        EditText value = screen.findViewById(R.id.conceptValue);
        assertEquals("Taxi", name.getText().toString());
        // The stored value is shown with two decimals.
        assertEquals("12.00", value.getText().toString());
        name.setText("Cab");
        value.setText("15");
        ListView rows = screen.findViewById(R.id.usersView);
        ((EditText) rows.getChildAt(0).findViewById(R.id.costValue)).setText("5");
        screen.findViewById(R.id.saveButton).performClick();

        BillConcept cab = db.BillConceptDao().getConcept(taxi);
        assertEquals("Cab", cab.getNameConcept());
        assertEquals(15f, cab.getValue(), 0f);
        Map<Integer, BillConsum> consums = consums(taxi);
        // Saving writes a consum for Ben too, so both people have one, and Ana's amount becomes
        // the typed 5.
        assertEquals(2, consums.size());
        assertEquals(5f, consums.get(ana).getValue(), 0f);
    }

    /** Job 11: confirmed delete removes the concept and its consums, opens the bill. */
    @Test
    public void confirmedDeleteRemovesTheConceptAndItsConsumsAndOpensTheBill() {
        int idBill = bill("Trip", "Ana");
        int taxi = concept(idBill, "Taxi", 12f, billUser(idBill, "Ana"), 0f);
        MainConcept screen = start(MainConcept.class, "idBill", String.valueOf(idBill),
                "idConcept", String.valueOf(taxi));
        screen.findViewById(R.id.deleteButton).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first press is answered No, so the concept and its one consum stay.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(1, db.BillConsumDao().getConsums().size());

        // Answering Yes deletes the concept and all its consums. The screen then starts MainBill
        // for the same bill under "id" and finishes.
        screen.findViewById(R.id.deleteButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(db.BillConceptDao().getConcept(taxi));
        assertEquals(0, db.BillConsumDao().getConsums().size());
        Intent bill = nextStarted();
        assertEquals(MainBill.class.getName(), bill.getComponent().getClassName());
        assertEquals(String.valueOf(idBill), bill.getStringExtra("id"));
        assertTrue(screen.isFinishing());
    }

    /** Job 11: an amount or cost that is only a separator saves 0; a cost's decimal comma is a dot. */
    @Test
    public void separatorOnlyAmountsSaveZero() {
        int idBill = bill("Trip", "Ana", "Ben");
        MainConcept screen = start(MainConcept.class, "idBill", String.valueOf(idBill), "idConcept", "0");
        idle();
        ((EditText) screen.findViewById(R.id.conceptValue)).setText(".");
        ListView rows = screen.findViewById(R.id.usersView);
        ((EditText) rows.getChildAt(0).findViewById(R.id.costValue)).setText(",");
        ((EditText) rows.getChildAt(1).findViewById(R.id.costValue)).setText("2,5");
        screen.findViewById(R.id.saveButton).performClick();

        BillConcept saved = db.BillConceptDao().getLastConcept();
        assertEquals(0f, saved.getValue(), 0f);
        Map<Integer, BillConsum> consums = consums(saved.getIdConcept());
        assertEquals(0f, consums.get(billUser(idBill, "Ana")).getValue(), 0f);
        assertEquals(2.5f, consums.get(billUser(idBill, "Ben")).getValue(), 0f);
    }

    /**
     * Keyed by user id. Collectors.toMap throws IllegalStateException on a duplicate key, so two
     * consums for one person on this concept fail the test.
     */
    private Map<Integer, BillConsum> consums(int idConcept) {
        return db.BillConsumDao().getConsums().stream().filter(c -> c.getIdConcept() == idConcept)
                .collect(Collectors.toMap(BillConsum::getIdUser, c -> c));
    }
}
