/*
 * Room's concrete BillConsumDao holds the database, three entity adapters and one shared
 * statement, all built once in the constructor and reused by every call. Writes run inside a
 * transaction that commits only when setTransactionSuccessful is reached before endTransaction, so
 * an exception rolls the write back. Reads acquire a pooled RoomSQLiteQuery, bind arguments in
 * placeholder order and map each cursor row to objects. They close the cursor and release the
 * query in finally blocks, whether or not mapping throws.
 */
package app.selrira.com;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class BillConsumDao_Impl implements BillConsumDao {
  private final RoomDatabase __db;

  /**
   * Each adapter pairs SQL text with the code that binds a whole BillConsum: insert binds all five
   * columns, delete binds the key only, and update binds five columns plus the key.
   */
  private final EntityInsertionAdapter __insertionAdapterOfBillConsum;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBillConsum;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfBillConsum;

  /**
   * Compiled once and shared; every acquire must be paired with a release so the next call can
   * reuse the statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateConsumValue;

  public BillConsumDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBillConsum = new EntityInsertionAdapter<BillConsum>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a fresh key, while a row built with
        // id 7 keeps 7. OR ABORT makes a clash with an existing key fail the insert.
        return "INSERT OR ABORT INTO `BillConsums`(`idConsum`,`idConcept`,`idUser`,`Value`,`Active`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillConsum value) {
        stmt.bindLong(1, value.getIdConsum());
        stmt.bindLong(2, value.getIdConcept());
        stmt.bindLong(3, value.getIdUser());
        // The float is widened to double for binding, and the boolean below goes in as 1 or 0.
        stmt.bindDouble(4, value.getValue());
        final int _tmp;
        _tmp = value.getActive() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__deletionAdapterOfBillConsum = new EntityDeletionOrUpdateAdapter<BillConsum>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key is compared; the object's other fields play no part.
        return "DELETE FROM `BillConsums` WHERE `idConsum` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillConsum value) {
        stmt.bindLong(1, value.getIdConsum());
      }
    };
    this.__updateAdapterOfBillConsum = new EntityDeletionOrUpdateAdapter<BillConsum>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `BillConsums` SET `idConsum` = ?,`idConcept` = ?,`idUser` = ?,`Value` = ?,`Active` = ? WHERE `idConsum` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillConsum value) {
        stmt.bindLong(1, value.getIdConsum());
        stmt.bindLong(2, value.getIdConcept());
        stmt.bindLong(3, value.getIdUser());
        stmt.bindDouble(4, value.getValue());
        final int _tmp;
        _tmp = value.getActive() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // The sixth parameter repeats the object's own id, so the row is found by idConsum and
        // that column is rewritten with the same value.
        stmt.bindLong(6, value.getIdConsum());
      }
    };
    this.__preparedStmtOfUpdateConsumValue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE BillConsums SET Value = ? WHERE idConsum = ?";
        return _query;
      }
    };
  }

  @Override
  public void addConsum(BillConsum consums) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBillConsum.insert(consums);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteConsum(BillConsum consums) {
    __db.beginTransaction();
    try {
      // Runs the DELETE for this object's key; a key with no row deletes nothing and raises no
      // error.
      __deletionAdapterOfBillConsum.handle(consums);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateConsum(BillConsum consums) {
    __db.beginTransaction();
    try {
      __updateAdapterOfBillConsum.handle(consums);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateConsumValue(int idConsum, Float Value) {
    // The statement is acquired before the transaction opens and released in the finally block
    // only after the transaction ends, so it returns to the shared slot even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateConsumValue.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null Value is bound as SQL NULL instead of being unboxed.
      if (Value == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindDouble(_argIndex, Value);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, idConsum);
      // The count of changed rows is discarded, so an unknown idConsum changes nothing and raises
      // no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateConsumValue.release(_stmt);
    }
  }

  @Override
  public List<BillConsum> getConsums() {
    final String _sql = "SELECT * FROM BillConsums";
    // The second argument is the number of bind parameters, here none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfIdConsum = _cursor.getColumnIndexOrThrow("idConsum");
      final int _cursorIndexOfIdConcept = _cursor.getColumnIndexOrThrow("idConcept");
      final int _cursorIndexOfIdUser = _cursor.getColumnIndexOrThrow("idUser");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("Value");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("Active");
      // Sized to the row count so the list does not have to grow.
      final List<BillConsum> _result = new ArrayList<BillConsum>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillConsum _item;
        final int _tmpIdConsum;
        _tmpIdConsum = _cursor.getInt(_cursorIndexOfIdConsum);
        final int _tmpIdConcept;
        _tmpIdConcept = _cursor.getInt(_cursorIndexOfIdConcept);
        final int _tmpIdUser;
        _tmpIdUser = _cursor.getInt(_cursorIndexOfIdUser);
        final float _tmpValue;
        _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        // Any nonzero stored value reads as true.
        _tmpActive = _tmp != 0;
        _item = new BillConsum(_tmpIdConsum,_tmpIdConcept,_tmpIdUser,_tmpValue,_tmpActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BillConsum getConsum(int idConsum) {
    final String _sql = "SELECT * FROM BillConsums WHERE idConsum LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idConsum);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIdConsum = _cursor.getColumnIndexOrThrow("idConsum");
      final int _cursorIndexOfIdConcept = _cursor.getColumnIndexOrThrow("idConcept");
      final int _cursorIndexOfIdUser = _cursor.getColumnIndexOrThrow("idUser");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("Value");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("Active");
      final BillConsum _result;
      // Only the first row is mapped; with no match the method returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpIdConsum;
        _tmpIdConsum = _cursor.getInt(_cursorIndexOfIdConsum);
        final int _tmpIdConcept;
        _tmpIdConcept = _cursor.getInt(_cursorIndexOfIdConcept);
        final int _tmpIdUser;
        _tmpIdUser = _cursor.getInt(_cursorIndexOfIdUser);
        final float _tmpValue;
        _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp != 0;
        _result = new BillConsum(_tmpIdConsum,_tmpIdConcept,_tmpIdUser,_tmpValue,_tmpActive);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BillUserAndConsum> getConsumsByConcept(int idConcept, int idBill) {
    // SELECT * is spelled out with User_ and Consum_ prefixes so that the idUser and Active
    // columns of the two tables can be read apart.
    final String _sql = "SELECT BillUsers.idUser AS User_idUser, BillUsers.idBill AS User_idBill, BillUsers.NameUser AS User_NameUser,BillUsers.PhotoUser AS User_PhotoUser,BillUsers.Input AS User_Input,BillUsers.Active AS User_Active,BillConsums.idConsum AS Consum_idConsum,BillConsums.idConcept AS Consum_idConcept,BillConsums.idUser AS Consum_idUser,BillConsums.Value AS Consum_Value,BillConsums.Active AS Consum_Active FROM BillUsers LEFT JOIN BillConcepts ON BillUsers.idBill = BillConcepts.idBill AND BillConcepts.idConcept = ? LEFT JOIN BillConsums ON BillUsers.idUser = BillConsums.idUser AND BillConcepts.idConcept = BillConsums.idConcept WHERE BillUsers.idBill = ? AND BillUsers.Active = 1 AND (BillConcepts.Active = 1 OR BillConcepts.Active IS NULL)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The concept id fills the first placeholder, inside the join, and the bill id fills the
    // second, in WHERE; swapping them would filter the wrong table.
    _statement.bindLong(_argIndex, idConcept);
    _argIndex = 2;
    _statement.bindLong(_argIndex, idBill);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserIdUser = _cursor.getColumnIndexOrThrow("User_idUser");
      final int _cursorIndexOfUserIdBill = _cursor.getColumnIndexOrThrow("User_idBill");
      final int _cursorIndexOfUserNameUser = _cursor.getColumnIndexOrThrow("User_NameUser");
      final int _cursorIndexOfUserPhotoUser = _cursor.getColumnIndexOrThrow("User_PhotoUser");
      final int _cursorIndexOfUserInput = _cursor.getColumnIndexOrThrow("User_Input");
      final int _cursorIndexOfUserActive = _cursor.getColumnIndexOrThrow("User_Active");
      final int _cursorIndexOfConsumIdConsum = _cursor.getColumnIndexOrThrow("Consum_idConsum");
      final int _cursorIndexOfConsumIdConcept = _cursor.getColumnIndexOrThrow("Consum_idConcept");
      final int _cursorIndexOfConsumIdUser = _cursor.getColumnIndexOrThrow("Consum_idUser");
      final int _cursorIndexOfConsumValue = _cursor.getColumnIndexOrThrow("Consum_Value");
      final int _cursorIndexOfConsumActive = _cursor.getColumnIndexOrThrow("Consum_Active");
      // The list gets one item per cursor row, so a user joined to several consumptions of the
      // concept appears several times.
      final List<BillUserAndConsum> _result = new ArrayList<BillUserAndConsum>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillUserAndConsum _item;
        final BillUser _tmpBillUser;
        final int _tmpIdUser;
        _tmpIdUser = _cursor.getInt(_cursorIndexOfUserIdUser);
        final int _tmpIdBill;
        _tmpIdBill = _cursor.getInt(_cursorIndexOfUserIdBill);
        final String _tmpNameUser;
        _tmpNameUser = _cursor.getString(_cursorIndexOfUserNameUser);
        final byte[] _tmpPhotoUser;
        _tmpPhotoUser = _cursor.getBlob(_cursorIndexOfUserPhotoUser);
        final Float _tmpInput;
        // Input is nullable, so NULL is checked first to keep it distinct from 0.
        if (_cursor.isNull(_cursorIndexOfUserInput)) {
          _tmpInput = null;
        } else {
          _tmpInput = _cursor.getFloat(_cursorIndexOfUserInput);
        }
        final Boolean _tmpActive;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfUserActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfUserActive);
        }
        // A NULL Active stays null; otherwise any nonzero value means true and a stored 0 gives
        // false.
        _tmpActive = _tmp == null ? null : _tmp != 0;
        _tmpBillUser = new BillUser(_tmpIdUser,_tmpIdBill,_tmpNameUser,_tmpPhotoUser,_tmpInput,_tmpActive);
        final BillConsum _tmpBillConsum;
        final int _tmpIdConsum;
        // These reads skip the null checks used for the user columns. A user whose LEFT JOIN found
        // no consumption therefore still gets a non-null BillConsum, built from the cursor's reads
        // of NULL columns.
        _tmpIdConsum = _cursor.getInt(_cursorIndexOfConsumIdConsum);
        final int _tmpIdConcept;
        _tmpIdConcept = _cursor.getInt(_cursorIndexOfConsumIdConcept);
        final int _tmpIdUser_1;
        _tmpIdUser_1 = _cursor.getInt(_cursorIndexOfConsumIdUser);
        final float _tmpValue;
        _tmpValue = _cursor.getFloat(_cursorIndexOfConsumValue);
        final boolean _tmpActive_1;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfConsumActive);
        _tmpActive_1 = _tmp_1 != 0;
        _tmpBillConsum = new BillConsum(_tmpIdConsum,_tmpIdConcept,_tmpIdUser_1,_tmpValue,_tmpActive_1);
        // Both parts are assigned straight to the public fields after construction.
        _item = new BillUserAndConsum();
        _item.billUser = _tmpBillUser;
        _item.billConsum = _tmpBillConsum;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
