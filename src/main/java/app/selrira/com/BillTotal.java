package app.selrira.com;

/**
 * Summed value of one bill; BillList prints it with two decimals.
 */
public class BillTotal {
    // Result of getTotalValueFromBill
    public float total;
}
