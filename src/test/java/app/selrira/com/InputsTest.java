/*
 * Checks the inputs screen, where each person of a bill types what they paid toward the bill's
 * total. open() seeds a bill with a 30-unit concept for Ana and Ben, and keeps the screen and
 * their BillUser ids in fields. type() fills the first two rows and returns the calculate button,
 * whose label, enabled state and tint follow how the typed sum compares with the total.
 */
package app.selrira.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.material.shape.MaterialShapeDrawable;

import org.junit.Test;

public class InputsTest extends AppTest {

    /**
     * Set by open(), which each test calls first; type() reads it, so calling type() without
     * open() fails.
     */
    private MainInputs screen;
    private int ana;
    private int ben;

    private MainInputs open() {
        int idBill = bill("Trip", "Ana", "Ben");
        ana = billUser(idBill, "Ana");
        ben = billUser(idBill, "Ben");
        concept(idBill, "Dinner", 30f, ana, 0f, ben, 0f);
        screen = start(MainInputs.class, "idBill", String.valueOf(idBill));
        idle();
        return screen;
    }

    /**
     * Rows 0 and 1 are taken as Ana and Ben, in the order they were added. Setting the text alone
     * updates the button, with no click needed.
     */
    private Button type(String anaPaid, String benPaid) {
        ListView rows = screen.findViewById(R.id.usersView);
        ((EditText) rows.getChildAt(0).findViewById(R.id.inputValue)).setText(anaPaid);
        ((EditText) rows.getChildAt(1).findViewById(R.id.inputValue)).setText(benPaid);
        return screen.findViewById(R.id.calculateButton);
    }

    private int colour(Button button) {
        // Digs through the Material button background: layer 0 is an inset wrapping another layer
        // list, whose layer 1 is the shape drawable carrying the tint. A background with any other
        // structure throws ClassCastException here.
        Drawable layers = ((InsetDrawable) ((LayerDrawable) button.getBackground()).getDrawable(0)).getDrawable();
        return ((MaterialShapeDrawable) ((LayerDrawable) layers).getDrawable(1)).getTintList().getDefaultColor();
    }

    /** Job 12: typed inputs that match the total are saved by calculate, which opens the results. */
    @Test
    public void calculateSavesTheInputsAndOpensResults() {
        open();
        Button calculate = type("10", "20");
        calculate.performClick();

        assertEquals(10f, db.BillUserDao().getUser(ana).getInput(), 0.001f);
        assertEquals(20f, db.BillUserDao().getUser(ben).getInput(), 0.001f);
        Intent results = nextStarted();
        assertEquals(MainResults.class.getName(), results.getComponent().getClassName());
        assertEquals(String.valueOf(db.BillUserDao().getUser(ana).getIdBill()), results.getStringExtra("idBill"));
    }

    /** Calculate is red and disabled with what is left or over, green only at the total (to the cent). */
    @Test
    public void calculateButtonShowsWhatIsLeftOrOver() {
        open();
        int red = screen.getResources().getColor(R.color.red);
        int green = screen.getResources().getColor(R.color.green);

        // 10 typed against a total of 30 leaves 20.00, formatted with two decimals into the "left"
        // string.
        Button calculate = type("10", "");
        assertEquals(screen.getString(R.string.main_inputs_left, "20.00"), calculate.getText().toString());
        assertFalse(calculate.isEnabled());
        assertEquals(red, colour(calculate));

        // 10 + 20.5 = 30.5, which is 0.50 over the total.
        type("10", "20.5");
        assertEquals(screen.getString(R.string.main_inputs_left_over, "0.50"), calculate.getText().toString());
        assertFalse(calculate.isEnabled());
        assertEquals(red, colour(calculate));

        // 10 + 19.999 = 29.999 is within a cent of 30, so it counts as the exact total.
        type("10", "19.999");
        assertEquals(screen.getString(R.string.main_inputs_calculate), calculate.getText().toString());
        assertTrue(calculate.isEnabled());
        assertEquals(green, colour(calculate));
    }

    /** A decimal comma, which the button accepts, is saved as the amount typed. */
    @Test
    public void decimalCommaInputsAreSavedAsTyped() {
        open();
        // 12,50 + 17,50 is read as 12.5 + 17.5 = 30, so the button is enabled.
        Button calculate = type("12,50", "17,50");
        assertTrue(calculate.isEnabled());
        calculate.performClick();

        assertEquals(12.5f, db.BillUserDao().getUser(ana).getInput(), 0.001f);
        assertEquals(17.5f, db.BillUserDao().getUser(ben).getInput(), 0.001f);
    }
}
