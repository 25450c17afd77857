/*
 * Room entity for one row of the BillUsers table. A row holds a participant's name, photo bytes, a
 * float amount and two boolean flags, and idBill ties it to a bill. Both constructors reset
 * Checked to false, so Room applies the stored Checked value through setChecked after it builds
 * each row.
 */
package app.selrira.com;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "BillUsers")
public class BillUser {

    @PrimaryKey(autoGenerate = true)
    private int idUser;
    private int idBill;
    private String NameUser;
    private byte[] PhotoUser;
    private Float Input;
    private Boolean Active;
    private Boolean Checked;

    @Ignore
    public BillUser(int idBill, String nameUser, byte[] photoUser, Float input, Boolean active) {
        this.idBill = idBill;
        NameUser = nameUser;
        PhotoUser = photoUser;
        Input = input;
        Active = active;
        Checked = false;
    }

    public BillUser(int idUser, int idBill, String nameUser, byte[] photoUser, Float input, Boolean active) {
        this.idUser = idUser;
        this.idBill = idBill;
        NameUser = nameUser;
        PhotoUser = photoUser;
        Input = input;
        Active = active;
        Checked = false;
    }

    public int getIdUser() {
        return idUser;
    }

    /**
     * Takes text and parses it, so non-numeric input throws NumberFormatException.
     */
    public void setIdUser(String idUser) {
        this.idUser = Integer.parseInt(idUser);
    }

    public int getIdBill() {
        return idBill;
    }

    public String getNameUser() {
        return NameUser;
    }

    public void setNameUser(String nameUser) {
        NameUser = nameUser;
    }

    public byte[] getPhotoUser() {
        return PhotoUser;
    }

    public void setPhotoUser(byte[] photoUser) {
        PhotoUser = photoUser;
    }

    public Float getInput() {
        return Input;
    }

    public void setInput(Float input) {
        Input = input;
    }

    public Boolean getActive() {
        return Active;
    }

    public void setActive(Boolean active) {
        Active = active;
    }

    public Boolean getChecked() {
        return Checked;
    }

    public void setChecked(Boolean checked) {
        Checked = checked;
    }
}
