/*
 * Room entity for BillConcepts, where each row is one named value belonging to a Bill through
 * idBill; the CASCADE foreign key removes a bill's concepts when that bill row is deleted. Value
 * and Active are boxed, so either can hold null.
 */
package app.selrira.com;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "BillConcepts",
        foreignKeys = @ForeignKey(entity = Bill.class,
                parentColumns = "idBill",
                childColumns = "idBill",
                onDelete = ForeignKey.CASCADE))
public class BillConcept {

    @PrimaryKey(autoGenerate = true)
    private int idConcept;

    private int idBill;

    private String NameConcept;

    private Float Value;

    private Boolean Active;

    public BillConcept(int idConcept, int idBill, String NameConcept, Float Value, Boolean Active) {
        this.idConcept=idConcept;
        this.idBill=idBill;
        this.NameConcept=NameConcept;
        this.Value=Value;
        this.Active= Active;
    }

    /**
     * Room ignores this constructor and reads rows through the five-argument one; idConcept stays
     * 0 here, so an insert gets a generated id.
     */
    @Ignore
    public BillConcept(int idBill, String NameConcept, Float Value, Boolean Active) {
        this.idBill=idBill;
        this.NameConcept=NameConcept;
        this.Value=Value;
        this.Active= Active;
    }

    public int getIdConcept() {
        return idConcept;
    }

    /**
     * Parses text with Integer.parseInt, which throws NumberFormatException on null or non-numeric
     * input.
     */
    public void setIdConcept(String idConcept) {this.idConcept = Integer.parseInt(idConcept);
    }

    public int getIdBill() {
        return idBill;
    }

    public void setIdBill(int idBill) {this.idBill= idBill;}

    public String getNameConcept() {
        return NameConcept;
    }

    public void setNameConcept(String NameConcept) {
        this.NameConcept = NameConcept;
    }

    public Float getValue() {return Value;}

    public Boolean getActive() {
        return Active;
    }

    public void setActive(Boolean Active) {
        this.Active = Active;
    }

}
