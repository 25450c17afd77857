/*
 * Room DAO for the BillUsers table: it inserts, deletes and updates whole rows, flips the Checked
 * flag by id, and reads rows by bill or by matching name and photo.
 */
package app.selrira.com;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface BillUserDao {

    @Insert
    void addBillUser(BillUser user);

    @Delete
    void deleteUser(BillUser user);

    @Update
    void updateUser(BillUser user);

    @Query("UPDATE BillUsers SET Checked = 1 WHERE idUser = :id")
    void checkUser(int id);

    @Query("UPDATE BillUsers SET Checked = 0 WHERE idUser = :id")
    void uncheckUser(int id);

    @Query("SELECT * FROM BillUsers")
    List<BillUser> getUsers();

    @Query("SELECT * FROM BillUsers WHERE idUser LIKE :id")
    BillUser getUser(int id);

    /**
     * Returns only rows whose Active is stored as 1.
     */
    @Query("SELECT * FROM BillUsers WHERE idBill = :idBill AND Active = 1")
    List<BillUser> getUsersByBill(int idBill);

    /**
     * Name and photo are compared with SQL equality, so a null argument matches no row.
     */
    @Query("SELECT * FROM BillUsers WHERE idBill = :idBill AND NameUser = :nameUser AND PhotoUser = :photoUser")
    List<BillUser> getUsersByData(int idBill, String nameUser, byte[] photoUser);

    /**
     * Projects active rows into Usuario objects; the id column is the literal 0 for every row, not
     * the stored idUser.
     */
    @Query("SELECT 0 AS id, NameUser AS nombre, PhotoUser AS imagen, Active FROM BillUsers WHERE idBill = :idBill AND Active = 1")
    List<Usuario> getUsersAsUsuarios(int idBill);

    @Query("SELECT 0 AS id, NameUser AS nombre, PhotoUser AS imagen, Active FROM BillUsers WHERE idBill = :idBill AND NameUser = :nameUser AND PhotoUser = :photoUser AND Active = 1")
    List<Usuario> checkUsuarios(int idBill, String nameUser, byte[] photoUser);

}
