/*
 * Robolectric tests of the results screen, the details screen it opens and the cost query behind
 * them. Each test builds a bill with people, concepts and payments through AppTest's helpers, then
 * starts MainResults with the bill id as the "idBill" string extra. It then reads row views by id,
 * clicks them, and checks the intents started and the database rows written. The shared fields are
 * set by trip() or by the test itself before row() reads the list.
 */
package app.selrira.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class ResultsTest extends AppTest {

    /**
     * Set by trip() or by the test, before any billUser() lookup uses it.
     */
    private int idBill;
    private MainResults screen;

    /** Trip: Dinner 30 shared evenly by Ana, Ben and Cal; Ana paid 30, Cal 10. */
    private void trip() {
        idBill = bill("Trip", "Ana", "Ben", "Cal");
        concept(idBill, "Dinner", 30f, billUser(idBill, "Ana"), 0f, billUser(idBill, "Ben"), 0f,
                billUser(idBill, "Cal"), 0f);
        // Balances, paid minus cost, with each cost 30 / 3 = 10: Ana 30 - 10 = +20, Ben 0 - 10 =
        // -10, Cal 10 - 10 = 0.
        paid(billUser(idBill, "Ana"), 30f);
        paid(billUser(idBill, "Cal"), 10f);
        screen = start(MainResults.class, "idBill", String.valueOf(idBill));
    }

    private View row(int position) {
        return row((ListView) screen.findViewById(R.id.resultsView), position);
    }

    private static String text(View view, int id) {
        // The id must name a TextView under view, or the cast or getText() fails.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static View withText(View view, String text) {
        // Depth-first in child order: the first TextView whose whole text equals the string wins,
        // and null means no match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Job 13: each person's cost, input and whether they pay, receive or are settled. */
    @Test
    public void resultsShowCostInputAndWhoPaysOrReceives() {
        trip();
        // Rows come as Ben, Cal, Ana, in rising balance order -10, 0, +20. The last column is the
        // balance without its sign, and message gives its direction.
        String[][] expected = {
                {"Ben", "10.00$", "0.00$", "pays", "10.00$"},
                {"Cal", "10.00$", "10.00$", "settled", "0.00$"},
                {"Ana", "10.00$", "30.00$", "receives", "20.00$"}};
        for (int i = 0; i < expected.length; i++) {
            View row = row(i);
            assertEquals(expected[i][0], text(row, R.id.userName));
            assertEquals(expected[i][1], text(row, R.id.cost));
            assertEquals(expected[i][2], text(row, R.id.input));
            assertEquals(expected[i][3], text(row, R.id.message));
            assertEquals(expected[i][4], text(row, R.id.diff));
        }
        // The bill total is shown with two decimals but without the currency symbol the rows
        // carry.
        assertEquals("30.00", text(screen.getWindow().getDecorView(), R.id.billValue));
    }

    /** Job 13: a row shares its text, marks the person completed and back, and leads to pairing and home. */
    @Test
    public void rowSharesChecksAndButtonsLeadOn() {
        trip();
        View ben = row(0);
        ben.findViewById(R.id.shareButton).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Hi Ben, your share is 10.00$ of the bill Trip.", shared.getStringExtra(Intent.EXTRA_TEXT));

        TextView check = ben.findViewById(R.id.checkButton);
        check.performClick();
        assertTrue(db.BillUserDao().getUser(billUser(idBill, "Ben")).getChecked());
        assertEquals(screen.getString(R.string.uncheckAsCompleted), check.getText().toString());
        assertEquals(screen.getString(R.string.uncheckAsCompleted), text(row(0), R.id.checkButton));
        check.performClick();
        assertFalse(db.BillUserDao().getUser(billUser(idBill, "Ben")).getChecked());
        assertEquals(screen.getString(R.string.checkAsCompleted), check.getText().toString());

        screen.findViewById(R.id.pairButton).performClick();
        Intent pair = nextStarted();
        assertEquals(MainPair.class.getName(), pair.getComponent().getClassName());
        assertEquals(String.valueOf(idBill), pair.getStringExtra("idBill"));
        screen.findViewById(R.id.returnButton).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Job 13: my account gets the cost as a negative concept named after the bill; "Go" opens it. */
    @Test
    public void myAccountAddsTheCostAndGoOpensIt() {
        trip();
        // idle() runs before the list's children are read through getChildAt, and again after the
        // click, before its effects are checked.
        idle();
        ((ListView) screen.findViewById(R.id.resultsView)).getChildAt(0).findViewById(R.id.myAccount).performClick();
        idle();

        // Bill 1 is the account: one concept named after the bill, valued at minus Ben's cost of
        // 10.
        List<BillConcept> account = db.BillConceptDao().getConceptsByBill(1);
        assertEquals(1, account.size());
        assertEquals("Trip", account.get(0).getNameConcept());
        assertEquals(-10f, account.get(0).getValue(), 0.001f);
        View decor = screen.getWindow().getDecorView();
        assertTrue(withText(decor, screen.getString(R.string.main_results_myAccountAdd)) != null);
        // The confirmation and the Go button are found by their text. Go opens MainBill on bill 1,
        // with "id" as a string extra.
        withText(decor, screen.getString(R.string.go)).performClick();
        Intent opened = nextStarted();
        assertEquals(MainBill.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("id"));
    }

    /** Job 14: a tapped row opens the person's details, with each line's part/total, cost and share. */
    @Test
    public void tappedRowShowsThePersonsDetails() {
        idBill = bill("Trip", "Ana", "Ben", "Cal");
        int ana = billUser(idBill, "Ana");
        int ben = billUser(idBill, "Ben");
        int cal = billUser(idBill, "Cal");
        // Ana's parts: Taxi evenly among three, 30 / 3 = 10; Hotel 2 of 2 + 3 = 5, so 50 * 2 / 5 =
        // 20; Wine 0.5 of 2, so 20 * 0.5 / 2 = 5; total 35.
        concept(idBill, "Taxi", 30f, ana, 0f, ben, 0f, cal, 0f);
        concept(idBill, "Hotel", 50f, ana, 2f, ben, 3f);
        concept(idBill, "Wine", 20f, ana, 0.5f, cal, 1.5f);
        // Balances: Ana 50 - 35 = +15, Ben -(10 + 30) = -40, Cal -(10 + 15) = -25, so in rising
        // order Ana's row is at position 2.
        paid(ana, 50f);
        screen = start(MainResults.class, "idBill", String.valueOf(idBill));
        row(2).findViewById(R.id.front_layout).performClick();
        Intent intent = nextStarted();
        assertEquals(String.valueOf(ana), intent.getStringExtra("idUser"));
        assertEquals("$", intent.getStringExtra("currencySymbol"));

        // Robolectric only records the started intent, so MainDetails is built from it here.
        MainDetails details = Robolectric.buildActivity(MainDetails.class, intent).setup().get();
        View decor = details.getWindow().getDecorView();
        assertEquals("Details of Ana", text(decor, R.id.billName));
        assertEquals("50.00$", text(decor, R.id.input));
        assertEquals("35.00$", text(decor, R.id.totalCost));
        assertEquals("15.00$", text(decor, R.id.diff));
        ListView list = details.findViewById(R.id.resultsView);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View line = row(list, i);
            lines.add(text(line, R.id.concept) + " " + text(line, R.id.quantity) + " "
                    + text(line, R.id.cost) + " " + text(line, R.id.total));
        }
        // An even split shows 1 over the consumer count, a split by amounts the person's amount
        // over their sum. Cost is the concept's value, total the person's part.
        assertEquals(List.of("Taxi 1/3 30.00$ 10.00$", "Hotel 2/5 50.00$ 20.00$", "Wine 0.5/2 20.00$ 5.00$"), lines);
    }

    /** getTotalCosts: split by amounts or evenly among active consumers; no active consum costs 0. */
    @Test
    public void totalCostsSplitByAmountsOrEvenlyAmongActiveConsumers() {
        idBill = bill("Trip", "Ana", "Ben", "Cal", "Dan", "Eve");
        int ana = billUser(idBill, "Ana");
        int ben = billUser(idBill, "Ben");
        int cal = billUser(idBill, "Cal");
        int dan = billUser(idBill, "Dan");
        concept(idBill, "Hotel", 90f, ana, 1f, ben, 2f);
        int taxi = concept(idBill, "Taxi", 30f, ana, 0f, ben, 0f, cal, 0f);
        // Dan joins the Taxi with false as the last argument, yet the split stays three ways, 30 /
        // 3 = 10, and Dan's cost is 0.
        db.BillConsumDao().addConsum(new BillConsum(taxi, dan, 0f, false));
        paid(dan, 5f);

        List<String> costs = new ArrayList<>();
        for (TotalCost cost : db.BillDao().getTotalCosts(idBill)) {
            costs.add(cost.getNameUser() + " " + cost.getCost() + " " + cost.getDifference());
        }
        // The query's row order is not checked: the strings are sorted by natural order, here by
        // name first.
        costs.sort(null);
        // Difference is paid minus cost: Ana -(30 + 10) = -40, Ben -(60 + 10) = -70 with Hotel 90
        // split 1:2, Dan 5 - 0 = 5. Eve has no concept and gets 0 and 0.
        assertEquals(List.of("Ana 40.0 -40.0", "Ben 70.0 -70.0", "Cal 10.0 -10.0", "Dan 0.0 5.0", "Eve 0.0 0.0"), costs);
    }
}
