package app.selrira.com;

import android.content.Context;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.text.SimpleDateFormat;
import java.util.Date;

@Entity(tableName = "Bills")
public class Bill {

    public Bill(int idBill, String NameBill, int idCurrency, String CreateDateBill, String UpdateDateBill, Boolean Active) {
        this.idBill=idBill;
        this.NameBill=NameBill;
        this.idCurrency =idCurrency;
        this.CreateDateBill = CreateDateBill;
        this.UpdateDateBill=UpdateDateBill;
        this.Active= Active;
    }

    public Bill(String NameBill, int idCurrency, String CreateDateBill, String UpdateDateBill, Boolean Active) {

        this.NameBill=NameBill;
        this.idCurrency =idCurrency;
        this.CreateDateBill = CreateDateBill;
        this.UpdateDateBill=UpdateDateBill;
        this.Active= Active;
    }

    @PrimaryKey(autoGenerate = true)
    private int idBill;

    private String NameBill;

    private int idCurrency;

    private String CreateDateBill;

    private String UpdateDateBill;

    private Boolean Active;

    public int getIdBill() {
        return idBill;
    }

    /**
     * Takes the id as text; Integer.parseInt throws NumberFormatException for null or non-numeric
     * input.
     */
    public void setIdBill(String idBill) {
        this.idBill = Integer.parseInt(idBill);
    }

    public String getNameBill() {
        return NameBill;
    }

    public void setNameBill(String NameBill) {
        this.NameBill = NameBill;
    }

    public int getIdCurrency() {return idCurrency;}

    public void setIdCurrency(int Currency) {this.idCurrency = Currency;}

    public String getCreateDateBill() {
        return CreateDateBill;
    }

    public String getUpdateDateBill() {
        return UpdateDateBill;
    }

    public Boolean getActive() {
        return Active;
    }

    public void setUpdateDateBill(Boolean Active) {
        this.Active = Active;
    }

    /**
     * Returns one Bill with id 1, currency 1, the myAccount string resource as name and the active
     * flag set. Both timestamps come from one Date, so they are equal, written as a four-digit
     * year, month and day, then 24-hour time to the second.
     */
    public static Bill[] populateData(Context context) {
        SimpleDateFormat thisFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dateNow = new Date();

        return new Bill[] {
                new Bill(1, context.getResources().getString(R.string.myAccount), 1, thisFormat.format(dateNow), thisFormat.format(dateNow),true),
        };
    }


}
