/*
 * Room data-access interface for BillConcepts. It offers insert, update and delete by primary key,
 * and a bill's concepts in six sort orders. Two joined reads list the users who consume a concept
 * and total a bill's consumption. Every idBill and idConcept filter compares with LIKE against a
 * bound integer; for whole numbers with no wildcards this selects only rows with the same id, so 5
 * matches 5 but not 15.
 */
package app.selrira.com;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface BillConceptDao {
    @Insert
    void addConcept (BillConcept concepts);

    @Update
    void updateConcept (BillConcept concepts);

    @Delete
    void deleteConcept (BillConcept concepts);

    @Query("SELECT * FROM BillConcepts")
    List<BillConcept> getConcepts();

    @Query("SELECT * FROM BillConcepts WHERE idBill LIKE :idBill")
    List<BillConcept> getConceptsByBill(int idBill);

    @Query("SELECT * FROM BillConcepts WHERE idBill LIKE :idBill ORDER BY NameConcept ASC")
    List<BillConcept> getConceptsByBillSortNameAsc(int idBill);

    @Query("SELECT * FROM BillConcepts WHERE idBill LIKE :idBill ORDER BY NameConcept DESC")
    List<BillConcept> getConceptsByBillSortNameDesc(int idBill);

    @Query("SELECT * FROM BillConcepts WHERE idBill LIKE :idBill ORDER BY Value ASC")
    List<BillConcept> getConceptsByBillSortValueAsc(int idBill);

    @Query("SELECT * FROM BillConcepts WHERE idBill LIKE :idBill ORDER BY Value DESC")
    List<BillConcept> getConceptsByBillSortValueDesc(int idBill);

    @Query("SELECT * FROM BillConcepts WHERE idBill LIKE :idBill ORDER BY idConcept ASC")
    List<BillConcept> getConceptsByBillSortTimeAsc(int idBill);

    @Query("SELECT * FROM BillConcepts WHERE idBill LIKE :idBill ORDER BY idConcept DESC")
    List<BillConcept> getConceptsByBillSortTimeDesc(int idBill);

    @Query("DELETE FROM BillConcepts WHERE idConcept LIKE :idConcept")
    void supressConcept(int idConcept);

    @Query("UPDATE BillConcepts SET NameConcept = :NameConcept, Value= :Value WHERE idConcept LIKE :idConcept")
    void updateConceptAttr (int idConcept, String NameConcept, Float Value);

    @Query("SELECT * FROM BillConcepts WHERE idConcept LIKE :idConcept")
    BillConcept getConcept(int idConcept);

    /**
     * Returns the row with the highest idConcept, or null when the table is empty.
     */
    @Query("SELECT * FROM BillConcepts ORDER BY idConcept DESC LIMIT 1")
    BillConcept getLastConcept();

    /**
     * Keeps only active concepts and active consumptions. Ordering by BillUsers.Active ascending
     * puts users whose flag is 0 ahead of those with 1, then sorts by Input from largest down.
     */
    @Query("SELECT BillUsers.* FROM BillConcepts " +
            "INNER JOIN BillConsums ON BillConcepts.idConcept=BillConsums.idConcept " +
            "INNER JOIN BillUsers ON BillUsers.idUser=BillConsums.idUser " +
            "WHERE BillConcepts.Active = 1 AND BillConsums.Active = 1 AND BillConcepts.idConcept=:idConcept " +
            "ORDER BY BillUsers.Active ASC, BillUsers.Input DESC")
    List<UserPhoto> getUsersFromConcept (int idConcept);

    /**
     * An aggregate with no GROUP BY, so exactly one row comes back, and SUM gives NULL when the
     * bill has no consumptions. Example: consumptions of 300 and 200 give Value_USD_RET of 500/100
     * = 5.0.
     */
    @Query("SELECT SUM (BillConsums.Value)/100 AS Value_USD_RET," +
            " SUM (BillConsums.Value)/(SELECT Covertor_USD_EUR FROM Currencies WHERE idCurrency=BillCurrency)/100 AS Value_EUR_USD," +
            " (SELECT symbol_native FROM Currencies WHERE idCurrency=BillCurrency) AS SymbolCurrency" +
            " FROM Bills" +
            " INNER JOIN BillConcepts ON BillConcepts.idBill=Bills.idBill" +
            " INNER JOIN BillConsums ON BillConcepts.idConcept=BillConsums.idConcept" +
            " WHERE Bills.idBill=:idBill")
    BillTotal getTotalValueFromBill(int idBill);

}
