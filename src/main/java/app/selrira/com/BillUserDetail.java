/*
 * Plain holder for one line of a user's bill breakdown: a concept with its quantity, total
 * quantity, cost and total, exposed as public fields and matching getters.
 */
package app.selrira.com;

public class BillUserDetail {
    public String Concept;
    public float Quantity;
    public float QuantityTotal;
    public float Cost;
    public float Total;

    public String getConcept() {
        return Concept;
    }

    public float getQuantity() {
        return Quantity;
    }

    public float getQuantityTotal() {
        return QuantityTotal;
    }

    public float getCost() {
        return Cost;
    }

    public float getTotal() {
        return Total;
    }
}
