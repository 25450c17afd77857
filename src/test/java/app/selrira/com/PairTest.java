/*
 * Checks the settle-up pairing screen, which turns each person's amount paid and share consumed
 * into payer-to-recipient transfers. payments() reads every adapter row into "payer pays recipient
 * amount" text, so a test can compare the whole list in order. Amounts carry the "$" of the
 * default currency.
 */
package app.selrira.com;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class PairTest extends AppTest {

    private List<String> payments(MainPair screen) {
        ListView list = screen.findViewById(R.id.pairView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = row(list, i);
            rows.add(((TextView) row.findViewById(R.id.payerName)).getText() + " pays "
                    + ((TextView) row.findViewById(R.id.recipientName)).getText() + " "
                    + ((TextView) row.findViewById(R.id.quantity)).getText());
        }
        return rows;
    }

    /** Job 15: from the results, the largest debt pays the recipient first, the next one the rest. */
    @Test
    public void largestDebtPaysFirstThenTheNext() {
        int idBill = bill("Trip", "Ana", "Ben", "Cal");
        int ana = billUser(idBill, "Ana");
        // With shares of 10, 20 and 15 and Ana paying 40, Ana is owed 30, Ben owes 20 and Cal owes
        // 15. Ben, the larger debt, pays 20 first, which leaves Ana owed 10. Cal pays only that
        // 10, so transfers stop at what the recipient is still owed.
        concept(idBill, "Dinner", 45f, ana, 10f, billUser(idBill, "Ben"), 20f, billUser(idBill, "Cal"), 15f);
        paid(ana, 40f);

        start(MainResults.class, "idBill", String.valueOf(idBill)).findViewById(R.id.pairButton).performClick();
        MainPair screen = Robolectric.buildActivity(MainPair.class, nextStarted()).setup().get();

        assertEquals(List.of("Ben pays Ana 20.00$", "Cal pays Ana 10.00$"), payments(screen));
    }

    /** One payer covers several recipients; anyone within a cent of even is left out. */
    @Test
    public void onePayerCoversSeveralRecipientsAndTheSettledAreLeftOut() {
        int idBill = bill("Trip", "Ana", "Ben", "Cal", "Dan");
        int ana = billUser(idBill, "Ana");
        int ben = billUser(idBill, "Ben");
        int cal = billUser(idBill, "Cal");
        int dan = billUser(idBill, "Dan");
        // The expected rows fit a split of 50 in the ratio 1:1:2:1, giving shares of 10, 10, 20
        // and 10. Ana is +5, Ben +15 and Cal -20. Dan is +0.005, under a cent, so Dan gets no row.
        concept(idBill, "Dinner", 50f, ana, 1f, ben, 1f, cal, 2f, dan, 1f);
        paid(ana, 15f);
        paid(ben, 25f);
        paid(dan, 10.005f);

        MainPair screen = start(MainPair.class, "idBill", String.valueOf(idBill));

        assertEquals(List.of("Cal pays Ana 5.00$", "Cal pays Ben 15.00$"), payments(screen));
    }

    /** Someone who paid but consumed nothing is paid back by those who consumed. */
    @Test
    public void whoPaidButConsumedNothingIsPaidBack() {
        int idBill = bill("Trip", "Ana", "Ben", "Eve");
        concept(idBill, "Dinner", 30f, billUser(idBill, "Ana"), 0f, billUser(idBill, "Ben"), 0f);
        // Eve is in the bill but not in the concept, so the 30 she paid is owed back by Ana and
        // Ben, 15 each.
        paid(billUser(idBill, "Eve"), 30f);

        MainPair screen = start(MainPair.class, "idBill", String.valueOf(idBill));

        assertEquals(List.of("Ana pays Eve 15.00$", "Ben pays Eve 15.00$"), payments(screen));
    }
}
