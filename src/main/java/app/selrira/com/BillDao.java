/*
 * Room data-access interface for Bills: entity writes, lookups, updates of single fields by id,
 * and two reports. The reports join bills through concepts and consumptions to users and sum what
 * each user consumed.
 */
package app.selrira.com;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface BillDao {
    @Insert
    void addBill (Bill bill);

    @Insert
    void insertAll(Bill... bill);

    @Update
    void updateBill (Bill bill);

    @Delete
    void deleteBill (Bill bill);

    @Query("SELECT * FROM Bills")
    List<Bill> getBills();

    @Query("SELECT * FROM Bills WHERE idBill LIKE :idBill")
    Bill getBill(int idBill);

    /**
     * Grouped by user, so each user with at least one consumption in the bill gets a row. Example:
     * a user consuming 250 and 150 gets Value_EUR_USD 4.0, and with a converter of 2,
     * Value_USD_RET 2.0.
     */
    @Query("SELECT DISTINCT BillUsers.idUser, BillUsers.idBill, " +
            "BillUsers.NameUser, BillUsers.PhotoUser, BillUsers.Input," +
            " SUM (BillConsums.Value)/(SELECT Covertor_USD_EUR FROM Currencies WHERE idCurrency=BillCurrency)/100 AS Value_USD_RET," +
            " SUM (BillConsums.Value)/100 AS Value_EUR_USD" +
            " FROM Bills" +
            " INNER JOIN BillConcepts ON BillConcepts.idBill=Bills.idBill" +
            " INNER JOIN BillConsums ON BillConcepts.idConcept=BillConsums.idConcept" +
            " INNER JOIN BillUsers ON BillUsers.idUser=BillConsums.idUser" +
            " WHERE Bills.idBill=:idBill GROUP BY BillUsers.idUser")
    List<TotalCost> getTotalCosts(int idBill);

    /**
     * An aggregate without GROUP BY, so the list holds exactly one row. SumValor is the raw sum,
     * not divided by 100, and is NULL when the user has no consumptions.
     */
    @Query("SELECT DISTINCT BillUsers.idUser, BillUsers.idBill, " +
            "BillUsers.NameUser, BillUsers.PhotoUser, BillUsers.Input," +
            " SUM (BillConsums.Value) AS SumValor," +
            " (SELECT Covertor_USD_EUR FROM Currencies WHERE idCurrency=BillCurrency) AS covertorCurrency" +
            " FROM Bills" +
            " INNER JOIN BillConcepts ON BillConcepts.idBill=Bills.idBill" +
            " INNER JOIN BillConsums ON BillConcepts.idConcept=BillConsums.idConcept" +
            " INNER JOIN BillUsers ON BillUsers.idUser=BillConsums.idUser" +
            " WHERE BillUsers.idBill=:idBill AND BillUsers.idUser=:idUser")
    List<BillUserDetail> getCostsByUser(int idBill, int idUser);

    /**
     * Writes the name and the supplied update timestamp together in one statement.
     */
    @Query("UPDATE Bills SET NameBill = :NameBill, UpdateDateBill= :UpdateDate WHERE idBill LIKE :idBill")
    void updateNameBill (int idBill, String NameBill, String UpdateDate);

    @Query("UPDATE Bills SET idCurrency = :idCurrency WHERE idBill LIKE :idBill")
    void updateCurrencyBill (int idBill, int idCurrency);

    /**
     * Returns the row with the highest idBill, or null when there are no bills.
     */
    @Query("SELECT * FROM Bills ORDER BY idBill DESC LIMIT 1")
    Bill getLastBill();

    /**
     * Deleting the bill row cascades through the foreign keys to its concepts and from them to
     * their consumptions.
     */
    @Query("DELETE FROM Bills WHERE idBill LIKE :idBill")
    void supressBill(int idBill);


}
