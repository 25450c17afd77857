/*
 * Holds one user's totals for one bill: the user's name and photo bytes, the input, the total cost
 * and a completion flag. These are exposed both as public fields and through getters.
 * getDifference recomputes input minus total cost on each call, while Diff is stored separately
 * through setDiff.
 */
package app.selrira.com;

public class TotalCost {

    public int idUser;
    public String NameUser;
    public int idBill;
    public String NameBill;
    public byte[] PhotoUser;
    public float Input;
    public float Diff;
    public float TotalCost;
    /**
     * Boxed, so it can be null; callers that test it directly unbox it.
     */
    public Boolean Checked;

    public int getIdUser() {
        return idUser;
    }

    public String getNameUser() {
        return NameUser;
    }

    public int getIdBill() {
        return idBill;
    }

    public String getNameBill() {
        return NameBill;
    }

    public byte[] getPhotoUser() {
        return PhotoUser;
    }

    public float getInput() {
        return Input;
    }

    public float getDiff() {
        return Diff;
    }

    public void setDiff(float diff) {
        this.Diff = diff;
    }

    /**
     * For example, Input 40 and TotalCost 55 give -15.
     */
    public float getDifference() {
        return Input - TotalCost;
    }

    public float getCost() {
        return TotalCost;
    }

    public Boolean getChecked(){
        return Checked;
    }
}
