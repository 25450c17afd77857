/*
 * Room entity for BillConsums, where each row is one user's share of a BillConcept, linked by
 * idConcept. CASCADE deletes a concept's consumption rows along with the concept.
 */
package app.selrira.com;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "BillConsums",
        foreignKeys = @ForeignKey(entity = BillConcept.class,
                parentColumns = "idConcept",
                childColumns = "idConcept",
                onDelete = ForeignKey.CASCADE)
                )
public class BillConsum {

    @PrimaryKey(autoGenerate = true)
    private int idConsum;

    private int idConcept;

    private int idUser;

    /**
     * Value and Active are primitives, so the constructors unbox their Float and Boolean arguments
     * and throw NullPointerException when given null.
     */
    private float Value;

    private boolean Active;

    public BillConsum(int idConsum, int idConcept, int idUser, Float Value, Boolean Active) {
        this.idConsum=idConsum;
        this.idConcept=idConcept;
        this.idUser=idUser;
        this.Value=Value;
        this.Active= Active;
    }

    /**
     * Ignored by Room; idConsum stays 0, which the insert statement turns into NULL, so SQLite
     * picks a new id.
     */
    @Ignore
    public BillConsum(int idConcept, int idUser, Float Value, Boolean Active) {
        this.idConcept=idConcept;
        this.idUser=idUser;
        this.Value=Value;
        this.Active= Active;
    }

    public int getIdConsum() {
        return idConsum;
    }

    public void setIdConsum(String idConsum) {this.idConsum = Integer.parseInt(idConsum);
    }

    public int getIdConcept() {
        return idConcept;
    }

    public int getIdUser() {
        return idUser;
    }

    public float getValue() {return Value;}

    public void setValue(float valor) { this.Value = valor;}

    public boolean getActive() {
        return Active;
    }

    public void setActive(Boolean Active) {
        this.Active = Active;
    }

}
