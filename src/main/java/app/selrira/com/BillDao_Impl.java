/*
 * Maps Bill objects to and from the Bills table of a Room database, and runs two read-only reports
 * that split each bill concept's value across users. The constructor builds one insertion adapter,
 * two delete/update adapters and three shared single-statement updates, all bound to the same
 * RoomDatabase, and the DAO methods reuse them. Each write runs between beginTransaction and
 * endTransaction, and setTransactionSuccessful is called only after the change succeeds, so a
 * thrown exception rolls it back. Each query acquires a RoomSQLiteQuery, reads the cursor by
 * column name, and closes the cursor and releases the statement in finally.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class BillDao_Impl implements BillDao {
  // Database that every adapter and shared statement below is bound to; all transactions and
  // queries in this class go through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Bill> __insertionAdapterOfBill;

  private final EntityDeletionOrUpdateAdapter<Bill> __deletionAdapterOfBill;

  private final EntityDeletionOrUpdateAdapter<Bill> __updateAdapterOfBill;

  // Each shared statement is acquired for one call and released in the finally block of the method
  // that uses it, so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateNameBill;

  private final SharedSQLiteStatement __preparedStmtOfSupressBill;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCurrencyBill;

  public BillDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBill = new EntityInsertionAdapter<Bill>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an idBill of 0 into NULL so SQLite can assign the row id, while any
        // nonzero id is inserted as given. OR ABORT makes a constraint conflict fail the statement
        // instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `Bills`(`idBill`,`NameBill`,`idCurrency`,`CreateDateBill`,`UpdateDateBill`,`Active`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bill value) {
        // Placeholder numbers follow the INSERT column order: 1 idBill, 2 NameBill, 3 idCurrency,
        // 4 and 5 the two date strings, 6 Active.
        stmt.bindLong(1, value.getIdBill());
        if (value.getNameBill() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNameBill());
        }
        stmt.bindLong(3, value.getIdCurrency());
        if (value.getCreateDateBill() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreateDateBill());
        }
        if (value.getUpdateDateBill() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdateDateBill());
        }
        final Integer _tmp;
        // Active is a nullable Boolean stored as an integer: true becomes 1, false becomes 0, and
        // null stays SQL NULL instead of defaulting to 0.
        _tmp = value.getActive() == null ? null : (value.getActive() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
      }
    };
    this.__deletionAdapterOfBill = new EntityDeletionOrUpdateAdapter<Bill>(__db) {
      @Override
      public String createQuery() {
        // Only the idBill of the passed Bill selects the row; its other fields are ignored.
        return "DELETE FROM `Bills` WHERE `idBill` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bill value) {
        stmt.bindLong(1, value.getIdBill());
      }
    };
    this.__updateAdapterOfBill = new EntityDeletionOrUpdateAdapter<Bill>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all six columns of the row matched by idBill. Placeholder 7, the WHERE key, is
        // bound from the same idBill as placeholder 1, so this adapter cannot change a bill's id.
        return "UPDATE OR ABORT `Bills` SET `idBill` = ?,`NameBill` = ?,`idCurrency` = ?,`CreateDateBill` = ?,`UpdateDateBill` = ?,`Active` = ? WHERE `idBill` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bill value) {
        stmt.bindLong(1, value.getIdBill());
        if (value.getNameBill() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNameBill());
        }
        stmt.bindLong(3, value.getIdCurrency());
        if (value.getCreateDateBill() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreateDateBill());
        }
        if (value.getUpdateDateBill() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdateDateBill());
        }
        final Integer _tmp;
        _tmp = value.getActive() == null ? null : (value.getActive() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        // The key comes from the object itself, so a Bill whose idBill matches no row updates
        // nothing.
        stmt.bindLong(7, value.getIdBill());
      }
    };
    this.__preparedStmtOfUpdateNameBill = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the name and the update date change, and the caller must supply the date string
        // because nothing here sets it.
        final String _query = "UPDATE Bills SET NameBill = ?, UpdateDateBill = ? WHERE idBill = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSupressBill = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Soft delete: the row stays in the table, but Active = 0 hides it from getBills, which
        // keeps only Active = 1 rows.
        final String _query = "UPDATE Bills SET Active = 0 WHERE idBill = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCurrencyBill = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes the currency without touching UpdateDateBill.
        final String _query = "UPDATE Bills SET idCurrency = ? WHERE idBill = ?";
        return _query;
      }
    };
  }

  @Override
  public void addBill(final Bill bill) {
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is never reached, so endTransaction rolls the
      // insert back.
      __insertionAdapterOfBill.insert(bill);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final Bill... bills) {
    __db.beginTransaction();
    try {
      // All bills are inserted in one transaction, so if any insert aborts, none of them are kept.
      __insertionAdapterOfBill.insert(bills);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBill(final Bill bill) {
    __db.beginTransaction();
    try {
      // A Bill whose idBill matches no row deletes nothing.
      __deletionAdapterOfBill.handle(bill);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBill(final Bill bill) {
    __db.beginTransaction();
    try {
      __updateAdapterOfBill.handle(bill);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNameBill(final int idBill, final String NameBill, final String UpdateDateBill) {
    // The statement is acquired before the transaction and released after endTransaction in
    // finally, so it is returned even when binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNameBill.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null name or date is bound as SQL NULL rather than failing.
      if (NameBill == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, NameBill);
      }
      _argIndex = 2;
      if (UpdateDateBill == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, UpdateDateBill);
      }
      _argIndex = 3;
      _stmt.bindLong(_argIndex, idBill);
      // The affected-row count is discarded, so an idBill with no matching row quietly changes
      // nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNameBill.release(_stmt);
    }
  }

  @Override
  public void supressBill(final int idBill) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSupressBill.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, idBill);
      // Only the Active column changes; an unknown idBill is not reported.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSupressBill.release(_stmt);
    }
  }

  @Override
  public void updateCurrencyBill(final int idBill, final int idCurrency) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrencyBill.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Placeholder 1 takes the new currency and placeholder 2 the bill id, the reverse of the
      // parameter order.
      _stmt.bindLong(_argIndex, idCurrency);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, idBill);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCurrencyBill.release(_stmt);
    }
  }

  @Override
  public List<Bill> getBills() {
    // Keeps only active rows whose idBill is above 1, so a row with idBill 1 or lower never
    // appears even when active. With no ORDER BY, rows come back in whatever order SQLite yields.
    final String _sql = "SELECT * FROM Bills WHERE idBill > 1 AND Active = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIdBill = _cursor.getColumnIndexOrThrow("idBill");
      final int _cursorIndexOfNameBill = _cursor.getColumnIndexOrThrow("NameBill");
      final int _cursorIndexOfIdCurrency = _cursor.getColumnIndexOrThrow("idCurrency");
      final int _cursorIndexOfCreateDateBill = _cursor.getColumnIndexOrThrow("CreateDateBill");
      final int _cursorIndexOfUpdateDateBill = _cursor.getColumnIndexOrThrow("UpdateDateBill");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("Active");
      // The cursor's row count sizes the list up front; an empty table gives an empty list, not
      // null.
      final List<Bill> _result = new ArrayList<Bill>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Bill _item;
        final int _tmpIdBill;
        _tmpIdBill = _cursor.getInt(_cursorIndexOfIdBill);
        final String _tmpNameBill;
        _tmpNameBill = _cursor.getString(_cursorIndexOfNameBill);
        final int _tmpIdCurrency;
        _tmpIdCurrency = _cursor.getInt(_cursorIndexOfIdCurrency);
        final String _tmpCreateDateBill;
        _tmpCreateDateBill = _cursor.getString(_cursorIndexOfCreateDateBill);
        final String _tmpUpdateDateBill;
        _tmpUpdateDateBill = _cursor.getString(_cursorIndexOfUpdateDateBill);
        final Boolean _tmpActive;
        final Integer _tmp;
        // A NULL Active maps to a null Boolean, and any nonzero integer maps to true; for example,
        // 2 becomes true.
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActive);
        }
        _tmpActive = _tmp == null ? null : _tmp != 0;
        _item = new Bill(_tmpIdBill,_tmpNameBill,_tmpIdCurrency,_tmpCreateDateBill,_tmpUpdateDateBill,_tmpActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Bill getBill(final int idBill) {
    // The bound integer is compared to idBill with LIKE, and the query has no Active filter, so a
    // suppressed bill is still returned here.
    final String _sql = "SELECT * FROM Bills WHERE idBill LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idBill);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIdBill = _cursor.getColumnIndexOrThrow("idBill");
      final int _cursorIndexOfNameBill = _cursor.getColumnIndexOrThrow("NameBill");
      final int _cursorIndexOfIdCurrency = _cursor.getColumnIndexOrThrow("idCurrency");
      final int _cursorIndexOfCreateDateBill = _cursor.getColumnIndexOrThrow("CreateDateBill");
      final int _cursorIndexOfUpdateDateBill = _cursor.getColumnIndexOrThrow("UpdateDateBill");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("Active");
      final Bill _result;
      // Only the first matching row is read; with no match the method returns null, so callers
      // must check for it.
      if(_cursor.moveToFirst()) {
        final int _tmpIdBill;
        _tmpIdBill = _cursor.getInt(_cursorIndexOfIdBill);
        final String _tmpNameBill;
        _tmpNameBill = _cursor.getString(_cursorIndexOfNameBill);
        final int _tmpIdCurrency;
        _tmpIdCurrency = _cursor.getInt(_cursorIndexOfIdCurrency);
        final String _tmpCreateDateBill;
        _tmpCreateDateBill = _cursor.getString(_cursorIndexOfCreateDateBill);
        final String _tmpUpdateDateBill;
        _tmpUpdateDateBill = _cursor.getString(_cursorIndexOfUpdateDateBill);
        final Boolean _tmpActive;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActive);
        }
        _tmpActive = _tmp == null ? null : _tmp != 0;
        _result = new Bill(_tmpIdBill,_tmpNameBill,_tmpIdCurrency,_tmpCreateDateBill,_tmpUpdateDateBill,_tmpActive);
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
  public Bill getLastBill() {
    // Takes the row with the greatest CreateDateBill, with no Active filter, and returns null only
    // when the table has no rows.
    final String _sql = "SELECT * FROM Bills ORDER BY CreateDateBill DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIdBill = _cursor.getColumnIndexOrThrow("idBill");
      final int _cursorIndexOfNameBill = _cursor.getColumnIndexOrThrow("NameBill");
      final int _cursorIndexOfIdCurrency = _cursor.getColumnIndexOrThrow("idCurrency");
      final int _cursorIndexOfCreateDateBill = _cursor.getColumnIndexOrThrow("CreateDateBill");
      final int _cursorIndexOfUpdateDateBill = _cursor.getColumnIndexOrThrow("UpdateDateBill");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("Active");
      final Bill _result;
      if(_cursor.moveToFirst()) {
        final int _tmpIdBill;
        _tmpIdBill = _cursor.getInt(_cursorIndexOfIdBill);
        final String _tmpNameBill;
        _tmpNameBill = _cursor.getString(_cursorIndexOfNameBill);
        final int _tmpIdCurrency;
        _tmpIdCurrency = _cursor.getInt(_cursorIndexOfIdCurrency);
        final String _tmpCreateDateBill;
        _tmpCreateDateBill = _cursor.getString(_cursorIndexOfCreateDateBill);
        final String _tmpUpdateDateBill;
        _tmpUpdateDateBill = _cursor.getString(_cursorIndexOfUpdateDateBill);
        final Boolean _tmpActive;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActive);
        }
        _tmpActive = _tmp == null ? null : _tmp != 0;
        _result = new Bill(_tmpIdBill,_tmpNameBill,_tmpIdCurrency,_tmpCreateDateBill,_tmpUpdateDateBill,_tmpActive);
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
  public List<TotalCost> getTotalCosts(final int idBill) {
    // TotalConceptTable groups consumptions by concept. When the sum of Value is positive, that
    // sum is the total and DistributionType is 1; otherwise the total is the sum of Active and the
    // type is 0. CostsTable gives each active consumption a share: type 1 pays concept value × own
    // Value / total, and type 0 pays concept value / total. Example: a concept worth 30 with
    // Values 1 and 2 has total 3, so the shares are 10 and 20; with all Values 0 and Active
    // summing to 3, each consumption pays 10.
    final String _sql = "WITH CostsTable AS(WITH TotalConceptTable AS (SELECT BillConsums.idConcept, BillConsums.idUser, CASE WHEN sum(BillConsums.Value) > 0 THEN sum(BillConsums.Value) ELSE sum(BillConsums.Active) END AS TotalConcept, CASE WHEN sum(BillConsums.Value) > 0 THEN 1 ELSE 0 END AS DistributionType FROM BillConsums LEFT JOIN BillConcepts ON BillConcepts.idConcept = BillConsums.idConcept AND BillConcepts.Active = 1 WHERE idBill = ? GROUP BY BillConsums.idConcept) SELECT BillConsums.idUser, CASE WHEN DistributionType = 1 THEN BillConcepts.Value * BillConsums.Value/TotalConcept ELSE BillConcepts.Value/TotalConcept END AS Cost FROM BillConsums LEFT JOIN TotalConceptTable ON TotalConceptTable.idConcept = BillConsums.idConcept LEFT JOIN BillConcepts ON BillConcepts.idConcept = BillConsums.idConcept AND BillConcepts.Active = 1 WHERE BillConsums.Active = 1 AND BillConcepts.idBill = ?) SELECT BillUsers.idUser AS idUser, NameUser, BillUsers.idBill AS idBill, NameBill, PhotoUser, Input, sum(Cost) AS TotalCost, Input - sum(Cost) AS Diff , Checked FROM BillUsers LEFT JOIN CostsTable ON BillUsers.idUser = CostsTable.idUser LEFT JOIN Bills ON Bills.idBIll = BillUsers.idBill AND Bills.Active = 1 WHERE BillUsers.Active = 1 AND BillUsers.idBill = ? GROUP BY BillUsers.idUser, NameUser, BillUsers.idBill, NameBill, PhotoUser, Input ORDER BY Diff";
    // The outer SELECT starts from the bill's active BillUsers, so a user with no consumptions
    // still gets a row, with a NULL sum(Cost). Diff is Input minus that sum. Rows sort by Diff
    // ascending, most negative first, and SQLite places NULL Diff values before all numbers.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The same idBill fills all three placeholders: the concept totals, the BillConcepts.idBill
    // filter in CostsTable, and the outer BillUsers filter.
    _statement.bindLong(_argIndex, idBill);
    _argIndex = 2;
    _statement.bindLong(_argIndex, idBill);
    _argIndex = 3;
    _statement.bindLong(_argIndex, idBill);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIdUser = _cursor.getColumnIndexOrThrow("idUser");
      final int _cursorIndexOfNameUser = _cursor.getColumnIndexOrThrow("NameUser");
      final int _cursorIndexOfIdBill = _cursor.getColumnIndexOrThrow("idBill");
      final int _cursorIndexOfNameBill = _cursor.getColumnIndexOrThrow("NameBill");
      final int _cursorIndexOfPhotoUser = _cursor.getColumnIndexOrThrow("PhotoUser");
      final int _cursorIndexOfInput = _cursor.getColumnIndexOrThrow("Input");
      final int _cursorIndexOfTotalCost = _cursor.getColumnIndexOrThrow("TotalCost");
      final int _cursorIndexOfDiff = _cursor.getColumnIndexOrThrow("Diff");
      final int _cursorIndexOfChecked = _cursor.getColumnIndexOrThrow("Checked");
      final List<TotalCost> _result = new ArrayList<TotalCost>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TotalCost _item;
        _item = new TotalCost();
        _item.idUser = _cursor.getInt(_cursorIndexOfIdUser);
        _item.NameUser = _cursor.getString(_cursorIndexOfNameUser);
        _item.idBill = _cursor.getInt(_cursorIndexOfIdBill);
        _item.NameBill = _cursor.getString(_cursorIndexOfNameBill);
        // PhotoUser is read as raw bytes and left undecoded.
        _item.PhotoUser = _cursor.getBlob(_cursorIndexOfPhotoUser);
        _item.Input = _cursor.getFloat(_cursorIndexOfInput);
        _item.TotalCost = _cursor.getFloat(_cursorIndexOfTotalCost);
        _item.Diff = _cursor.getFloat(_cursorIndexOfDiff);
        final Boolean _tmpChecked;
        final Integer _tmp;
        // Checked uses the same nullable-Boolean mapping as Active in the Bill queries.
        if (_cursor.isNull(_cursorIndexOfChecked)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfChecked);
        }
        _tmpChecked = _tmp == null ? null : _tmp != 0;
        _item.Checked = _tmpChecked;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BillUserDetail> getCostsByUser(final int idBill, final int idUser) {
    // Builds the same CostsTable as getTotalCosts but also keeps idConcept, Quantity (the user's
    // own Value, or 1 under head-count sharing) and QuantityTotal. It then joins active concepts
    // for their names and full values and keeps only the given user's rows. Example: concept value
    // 30 and user Value 2 out of a total of 3 give Quantity 2, QuantityTotal 3, Cost 30 and Total
    // 20.
    final String _sql = "WITH CostsTable AS(WITH TotalConceptTable AS (SELECT BillConsums.idConcept, BillConsums.idUser, CASE WHEN sum(BillConsums.Value) > 0 THEN sum(BillConsums.Value) ELSE sum(BillConsums.Active) END AS TotalConcept, CASE WHEN sum(BillConsums.Value) > 0 THEN 1 ELSE 0 END AS DistributionType FROM BillConsums LEFT JOIN BillConcepts ON BillConcepts.idConcept = BillConsums.idConcept AND BillConcepts.Active = 1 WHERE idBill = ? GROUP BY BillConsums.idConcept) SELECT BillConsums.idUser, BillConsums.idConcept , CASE WHEN DistributionType = 1 THEN BillConsums.Value ELSE 1 END AS Quantity , TotalConcept AS QuantityTotal , CASE WHEN DistributionType = 1 THEN BillConcepts.Value * BillConsums.Value/TotalConcept ELSE BillConcepts.Value/TotalConcept END AS Total FROM BillConsums LEFT JOIN TotalConceptTable ON TotalConceptTable.idConcept = BillConsums.idConcept LEFT JOIN BillConcepts ON BillConcepts.idConcept = BillConsums.idConcept AND BillConcepts.Active = 1 WHERE BillConsums.Active = 1 AND BillCOncepts.idBill = ?) SELECT NameConcept AS Concept, Quantity, QuantityTotal, Value AS Cost , Total FROM CostsTable LEFT JOIN BillConcepts ON BillConcepts.idConcept = CostsTable.idConcept AND BillConcepts.Active = 1 WHERE idUser = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idBill);
    _argIndex = 2;
    // idBill is bound twice, once for each inner filter, and idUser is bound last for the outer
    // WHERE.
    _statement.bindLong(_argIndex, idBill);
    _argIndex = 3;
    _statement.bindLong(_argIndex, idUser);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfConcept = _cursor.getColumnIndexOrThrow("Concept");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("Quantity");
      final int _cursorIndexOfQuantityTotal = _cursor.getColumnIndexOrThrow("QuantityTotal");
      final int _cursorIndexOfCost = _cursor.getColumnIndexOrThrow("Cost");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("Total");
      final List<BillUserDetail> _result = new ArrayList<BillUserDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BillUserDetail _item;
        _item = new BillUserDetail();
        _item.Concept = _cursor.getString(_cursorIndexOfConcept);
        _item.Quantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.QuantityTotal = _cursor.getFloat(_cursorIndexOfQuantityTotal);
        _item.Cost = _cursor.getFloat(_cursorIndexOfCost);
        _item.Total = _cursor.getFloat(_cursorIndexOfTotal);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
