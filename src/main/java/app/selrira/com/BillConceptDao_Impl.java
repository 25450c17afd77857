/*
 * Implements the bill-concept DAO over Room for the BillConcepts table. The constructor binds
 * three entity adapters and two shared statements to one database, and addConcept, updateConcept,
 * deleteConcept, supressConcept and updateConceptAttr each run one of them inside a transaction.
 * The list and single-row reads all go through queryConcepts, which binds at most one id on a
 * pooled query and maps each row to a BillConcept. getUsersFromConcept joins three tables and
 * getTotalValueFromBill aggregates, and each of these two reads its own column.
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

/**
 * Room-backed access to the BillConcepts table. Every write runs in its own transaction; every read
 * closes its cursor and releases its query in finally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BillConceptDao_Impl implements BillConceptDao {
  private final RoomDatabase __db;

  // Insert adapter; its bind fills the five placeholders in the column order written in
  // createQuery.
  private final EntityInsertionAdapter<BillConcept> __insertionAdapterOfBillConcept;

  // Delete adapter keyed on idConcept alone, so only the key of the passed object matters.
  private final EntityDeletionOrUpdateAdapter<BillConcept> __deletionAdapterOfBillConcept;

  // Update adapter that rewrites all five columns of the row whose idConcept equals the object's
  // own.
  private final EntityDeletionOrUpdateAdapter<BillConcept> __updateAdapterOfBillConcept;

  // Compiled once and reused; each use must pair acquire with release, as supressConcept does in
  // finally.
  private final SharedSQLiteStatement __preparedStmtOfSupressConcept;

  private final SharedSQLiteStatement __preparedStmtOfUpdateConceptAttr;

  public BillConceptDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBillConcept = new EntityInsertionAdapter<BillConcept>(__db) {
      @Override
      public String createQuery() {
        // A concept built without an id has idConcept 0, which nullif turns into NULL so SQLite
        // assigns the key. The idBill must name an existing bill or the foreign key aborts.
        return "INSERT OR ABORT INTO `BillConcepts`(`idConcept`,`idBill`,`NameConcept`,`Value`,`Active`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillConcept value) {
        stmt.bindLong(1, value.getIdConcept());
        stmt.bindLong(2, value.getIdBill());
        if (value.getNameConcept() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNameConcept());
        }
        if (value.getValue() == null) {
          stmt.bindNull(4);
        } else {
          // The Float is widened to double, so the stored number is the float's exact value: 0.1f
          // is written as 0.10000000149011612.
          stmt.bindDouble(4, value.getValue());
        }
        final Integer _tmp;
        // A Boolean is kept as 1, 0 or NULL, so an unset flag stays distinct from false when
        // queryConcepts reads it back.
        _tmp = value.getActive() == null ? null : (value.getActive() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
      }
    };
    this.__deletionAdapterOfBillConcept = new EntityDeletionOrUpdateAdapter<BillConcept>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `BillConcepts` WHERE `idConcept` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillConcept value) {
        // Binds only the key; a concept whose id matches no row deletes nothing.
        stmt.bindLong(1, value.getIdConcept());
      }
    };
    this.__updateAdapterOfBillConcept = new EntityDeletionOrUpdateAdapter<BillConcept>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `BillConcepts` SET `idConcept` = ?,`idBill` = ?,`NameConcept` = ?,`Value` = ?,`Active` = ? WHERE `idConcept` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillConcept value) {
        stmt.bindLong(1, value.getIdConcept());
        stmt.bindLong(2, value.getIdBill());
        if (value.getNameConcept() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNameConcept());
        }
        if (value.getValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getValue());
        }
        final Integer _tmp;
        _tmp = value.getActive() == null ? null : (value.getActive() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        // Parameter 6 repeats the id from parameter 1, so the row is found by its own key and the
        // key never changes; an id with no row updates nothing.
        stmt.bindLong(6, value.getIdConcept());
      }
    };
    this.__preparedStmtOfSupressConcept = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A real delete: the foreign key cascade removes the concept's consumptions with it.
        final String _query = "DELETE FROM BillConcepts WHERE idConcept LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateConceptAttr = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the name and value; idBill and Active keep what they had.
        final String _query = "UPDATE BillConcepts SET NameConcept = ?, Value= ? WHERE idConcept LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public void addConcept(final BillConcept concepts) {
    // If the insert throws, for example on an aborted constraint, setTransactionSuccessful is
    // skipped and endTransaction rolls the write back before the exception leaves the method.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBillConcept.insert(concepts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateConcept(final BillConcept concepts) {
    __db.beginTransaction();
    try {
      // handle returns the count of updated rows, which is discarded, so a missing row is not
      // reported.
      __updateAdapterOfBillConcept.handle(concepts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteConcept(final BillConcept concepts) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfBillConcept.handle(concepts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void supressConcept(final int idConcept) {
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSupressConcept.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // With LIKE, SQLite compares the text forms; digits hold no wildcards, so 12 matches only
      // idConcept 12 and not 112.
      _stmt.bindLong(_argIndex, idConcept);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSupressConcept.release(_stmt);
    }
  }

  @Override
  public void updateConceptAttr(final int idConcept, final String NameConcept, final Float Value) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateConceptAttr.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (NameConcept == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, NameConcept);
      }
      _argIndex = 2;
      // A null Value stores NULL, which the SUM in getTotalValueFromBill skips rather than
      // counting as 0.
      if (Value == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindDouble(_argIndex, Value);
      }
      _argIndex = 3;
      _stmt.bindLong(_argIndex, idConcept);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateConceptAttr.release(_stmt);
    }
  }

  @Override
  public List<BillConcept> getConcepts() {
    // A null id makes queryConcepts acquire the query with no arguments.
    return queryConcepts("SELECT * FROM BillConcepts", null);
  }

  @Override
  public List<BillConcept> getConceptsByBill(final int idBill) {
    // The same text match as supressConcept: idBill 3 finds bill 3's concepts only.
    return queryConcepts("SELECT * FROM BillConcepts WHERE idBill LIKE ?", idBill);
  }

  @Override
  public List<BillConcept> getConceptsByBillSortNameAsc(final int idBill) {
    return queryConcepts("SELECT * FROM BillConcepts WHERE idBill LIKE ? ORDER BY NameConcept ASC", idBill);
  }

  @Override
  public List<BillConcept> getConceptsByBillSortNameDesc(final int idBill) {
    return queryConcepts("SELECT * FROM BillConcepts WHERE idBill LIKE ? ORDER BY NameConcept DESC", idBill);
  }

  @Override
  public List<BillConcept> getConceptsByBillSortValueAsc(final int idBill) {
    // The @Query multiplies Value by the number of '/' in it, always 0, so these two sorts order
    // by Value itself.
    return queryConcepts("SELECT * FROM BillConcepts WHERE idBill LIKE ? ORDER BY Value ASC", idBill);
  }

  @Override
  public List<BillConcept> getConceptsByBillSortValueDesc(final int idBill) {
    // SQLite ranks NULL below every number, so concepts without a Value come first in the
    // ascending sort and last in this one.
    return queryConcepts("SELECT * FROM BillConcepts WHERE idBill LIKE ? ORDER BY Value DESC", idBill);
  }

  @Override
  public List<BillConcept> getConceptsByBillSortTimeAsc(final int idBill) {
    // A generated key is one above the current largest, so ascending idConcept lists concepts in
    // the order they were added.
    return queryConcepts("SELECT * FROM BillConcepts WHERE idBill LIKE ? ORDER BY idConcept ASC", idBill);
  }

  @Override
  public List<BillConcept> getConceptsByBillSortTimeDesc(final int idBill) {
    return queryConcepts("SELECT * FROM BillConcepts WHERE idBill LIKE ? ORDER BY idConcept DESC", idBill);
  }

  @Override
  public BillConcept getConcept(final int idConcept) {
    final List<BillConcept> _result = queryConcepts("SELECT * FROM BillConcepts WHERE idConcept LIKE ?", idConcept);
    // The id is the primary key, so the list holds one row or none; none yields null.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public BillConcept getLastConcept() {
    // Right after addConcept with an id of 0, this is the row just inserted, because its generated
    // key is the largest.
    final List<BillConcept> _result = queryConcepts("SELECT * FROM BillConcepts ORDER BY idConcept DESC LIMIT 1", null);
    return _result.isEmpty() ? null : _result.get(0);
  }

  /**
   * Runs a query over BillConcepts with at most one bound id and reads every row.
   */
  private List<BillConcept> queryConcepts(final String _sql, final Integer id) {
    // The second argument is the number of placeholders in the SQL: 0 for a plain query, 1 when an
    // id is passed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, id == null ? 0 : 1);
    if (id != null) {
      _statement.bindLong(1, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Throws IllegalArgumentException if a column is absent, so each SQL passed here must select
      // all five columns, as SELECT * does.
      final int _cursorIndexOfIdConcept = _cursor.getColumnIndexOrThrow("idConcept");
      final int _cursorIndexOfIdBill = _cursor.getColumnIndexOrThrow("idBill");
      final int _cursorIndexOfNameConcept = _cursor.getColumnIndexOrThrow("NameConcept");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("Value");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("Active");
      final List<BillConcept> _result = new ArrayList<BillConcept>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillConcept _item;
        final int _tmpIdConcept;
        _tmpIdConcept = _cursor.getInt(_cursorIndexOfIdConcept);
        final int _tmpIdBill;
        _tmpIdBill = _cursor.getInt(_cursorIndexOfIdBill);
        final String _tmpNameConcept;
        _tmpNameConcept = _cursor.getString(_cursorIndexOfNameConcept);
        final Float _tmpValue;
        // Checked first so that a NULL Value stays null instead of reading as 0.
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          // getFloat narrows the stored double back to the float that was written.
          _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
        }
        final Boolean _tmpActive;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActive);
        }
        // Any nonzero integer reads as true, so 2 becomes true; NULL stays null.
        _tmpActive = _tmp == null ? null : _tmp != 0;
        _item = new BillConcept(_tmpIdConcept,_tmpIdBill,_tmpNameConcept,_tmpValue,_tmpActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed and released in finally so the pooled query is returned even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserPhoto> getUsersFromConcept(final int idConcept) {
    // Only active concepts and active consumptions pass the join. Each matching consumption gives
    // one row, so a person with two of them for this concept appears twice. Users come with Active
    // 0 before 1, then by Input from high to low.
    final String _sql = "SELECT BillUsers.* FROM BillConcepts INNER JOIN BillConsums ON BillConcepts.idConcept=BillConsums.idConcept INNER JOIN BillUsers ON BillUsers.idUser=BillConsums.idUser WHERE BillConcepts.Active = 1 AND BillConsums.Active = 1 AND BillConcepts.idConcept=? ORDER BY BillUsers.Active ASC, BillUsers.Input DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idConcept);
    final Cursor _cursor = __db.query(_statement);
    try {
      // UserPhoto holds only the photo, so the other BillUsers columns are not read.
      final int _cursorIndexOfPhotoUser = _cursor.getColumnIndexOrThrow("PhotoUser");
      final List<UserPhoto> _result = new ArrayList<UserPhoto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserPhoto _item;
        _item = new UserPhoto();
        _item.PhotoUser = _cursor.getBlob(_cursorIndexOfPhotoUser);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BillTotal getTotalValueFromBill(final int idBill) {
    // The interface's query reads a Currencies table and a BillCurrency column that this schema
    // does not have. The total shown for a bill is the sum of its active concepts' values; IFNULL
    // makes a bill without any 0 instead of NULL. An aggregate always yields one row.
    final String _sql = "SELECT IFNULL(SUM(Value), 0) AS total FROM BillConcepts WHERE idBill = ? AND Active = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idBill);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final BillTotal _result;
      if(_cursor.moveToFirst()) {
        _result = new BillTotal();
        // Active values 2.5 and 3.25 and an inactive 10 give 5.75, read back as a float.
        _result.total = _cursor.getFloat(_cursorIndexOfTotal);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
