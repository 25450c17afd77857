/*
 * Covers bill 1, the personal account, against ordinary bills: which buttons its screen shows, how
 * the concept editor's toggle sets the sign of a saved value, and what the charts screen plots.
 * save() fills and saves the editor and reads back the newest concept's value. newConcept() opens
 * the editor for a new concept and clicks toggle positions in the given order. points() flattens a
 * chart data set into "x:y" strings for list comparison.
 */
package app.selrira.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class MyAccountTest extends AppTest {

    private float save(MainConcept screen, String value) {
        ((EditText) screen.findViewById(R.id.conceptName)).setText("Rent");
        ((EditText) screen.findViewById(R.id.conceptValue)).setText(value);
        screen.findViewById(R.id.saveButton).performClick();
        // The value is read through getLastConcept, so this relies on the concept just saved being
        // the newest one.
        return db.BillConceptDao().getLastConcept().getValue();
    }

    private MainConcept newConcept(int idBill, int... toggles) {
        // idConcept "0" opens the editor for a new concept rather than an existing one.
        MainConcept screen = start(MainConcept.class, "idBill", String.valueOf(idBill), "idConcept", "0");
        for (int position : toggles) {
            ((ViewGroup) screen.findViewById(R.id.toggleSwitch)).getChildAt(position).performClick();
        }
        return screen;
    }

    private static List<String> points(DataSet<?> set) {
        List<String> points = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            points.add(set.getEntryForIndex(i).getX() + ":" + set.getEntryForIndex(i).getY());
        }
        return points;
    }

    /** Job 16: my account has no people or inputs buttons, and its stats button opens the charts. */
    @Test
    public void myAccountHasNoPeopleButtonsAndOpensItsCharts() {
        MainBill screen = start(MainBill.class, "id", "1");
        assertNull(screen.findViewById(R.id.editUsers));
        assertNull(screen.findViewById(R.id.inputsButton));

        screen.findViewById(R.id.viewStats).performClick();
        Intent charts = nextStarted();
        assertEquals(MainCharts.class.getName(), charts.getComponent().getClassName());
        assertEquals("1", charts.getStringExtra("idBill"));
    }

    /** In my account the toggle gives the sign (negative by default); other bills hide it and save positive. */
    @Test
    public void toggleGivesTheSignOnlyInMyAccount() {
        // With no toggle click, 12 is saved as -12. Position 1 gives +12, and clicking 1 then 0
        // returns to the negative sign.
        assertEquals(-12f, save(newConcept(1), "12"), 0.001f);
        assertEquals(12f, save(newConcept(1, 1), "12"), 0.001f);
        assertEquals(-12f, save(newConcept(1, 1, 0), "12"), 0.001f);

        int trip = bill("Trip", "Ana");
        MainConcept other = newConcept(trip);
        assertEquals(View.INVISIBLE, other.findViewById(R.id.toggleSwitch).getVisibility());
        // Outside bill 1 the toggle is hidden, and a typed -12 is stored as 12.
        assertEquals(12f, save(other, "-12"), 0.001f);
    }

    /** Editing a positive entry of my account keeps it positive when saved unchanged. */
    @Test
    public void editingAnIncomeKeepsItsSign() {
        int salary = concept(1, "Salary", 100f);
        MainConcept screen = start(MainConcept.class, "idBill", "1", "idConcept", String.valueOf(salary));
        // A stored 100 opens with the toggle at position 1, the positive side, so saving it
        // unchanged keeps +100.
        assertEquals(1, ((ToggleSwitch) screen.findViewById(R.id.toggleSwitch)).getCheckedPosition());
        screen.findViewById(R.id.saveButton).performClick();

        assertEquals(100f, db.BillConceptDao().getConcept(salary).getValue(), 0.001f);
    }

    /** Job 17: a pie of the concepts' sizes coloured by sign, bars per concept and the running total. */
    @Test
    public void chartsShowSizesBarsAndRunningTotal() {
        concept(1, "Salary", 10f);
        concept(1, "Food", -4f);
        concept(1, "Gift", 6f);
        MainCharts screen = start(MainCharts.class, "idBill", "1");

        DataSet<?> pie = ((PieChart) screen.findViewById(R.id.pieChart)).getData().getDataSetByIndex(0);
        List<String> slices = new ArrayList<>();
        for (int i = 0; i < pie.getEntryCount(); i++) {
            slices.add(((PieEntry) pie.getEntryForIndex(i)).getLabel() + ":" + pie.getEntryForIndex(i).getY());
        }
        // Slices use absolute sizes, so Food's -4 becomes 4.0, and they keep the order the
        // concepts were inserted in.
        assertEquals(List.of("Salary:10.0", "Food:4.0", "Gift:6.0"), slices);
        int green = Color.rgb(110, 190, 102);
        // Each slice's colour follows its concept's sign: the two positive concepts share one
        // colour and Food gets the other.
        assertEquals(List.of(green, Color.rgb(211, 74, 88), green), pie.getColors());

        CombinedChart bars = screen.findViewById(R.id.combinedChart);
        // Each bar puts the signed value at x = the concept's index.
        assertEquals(List.of("0.0:10.0", "1.0:-4.0", "2.0:6.0"), points(bars.getData().getBarData().getDataSetByIndex(0)));
        // The line is the running total: 10, then 10 - 4 = 6, then 6 + 6 = 12.
        assertEquals(List.of("0.0:10.0", "1.0:6.0", "2.0:12.0"), points(bars.getData().getLineData().getDataSetByIndex(0)));
    }
}
