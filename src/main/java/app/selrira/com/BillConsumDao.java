/*
 * Room data-access interface for BillConsums: entity insert, update and delete, lookups by id, a
 * per-user view of one concept, and an update of the value alone.
 */
package app.selrira.com;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface BillConsumDao {

    @Insert
    void addConsum (BillConsum consums);

    @Update
    void updateConsum (BillConsum consums);

    @Delete
    void deleteConsum (BillConsum consums);

    @Query("SELECT * FROM BillConsums")
    List<BillConsum> getConsums();

    @Query("SELECT * FROM BillConsums WHERE idConsum LIKE :idConsum")
    BillConsum getConsum(int idConsum);

    /**
     * Lists each active user of the bill paired with their consumption of the given concept. The
     * LEFT JOINs keep users who have no consumption, and the IS NULL test keeps them when the
     * concept is not in the bill.
     */
    @Query("SELECT * FROM BillUsers LEFT JOIN BillConcepts ON BillUsers.idBill=BillConcepts.idBill AND BillConcepts.idConcept= :idConcept " +
            "LEFT JOIN BillConsums ON BillUsers.idUser=BillConsums.idUser AND BillConcepts.idConcept=BillConsums.idConcept " +
            "WHERE BillUsers.idBill= :idBill AND BillUsers.Active=1 AND (BillConcepts.Active=1 OR BillConcepts.Active IS NULL)")
    List<BillUserAndConsum> getConsumsByConcept(int idConcept, int idBill);

    @Query("UPDATE BillConsums SET Value = :Value WHERE idConsum = :idConsum")
    void updateConsumValue(int idConsum, Float Value);

}
