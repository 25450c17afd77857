/*
 * Implements UserDao on Room against a UserData table that has an id column and a value column.
 * Fixed ids select single rows: getData and getLanguage read id 1, getCurrency reads id 2 and
 * getSuggestions reads id 3, and setLanguage, setIdCurrency and setSuggestions update those same
 * three rows. Each write runs in a transaction that is marked successful only after its statement
 * finishes. Each read closes its cursor and releases its query in a finally block. The constructor
 * builds the insert, delete, update and per-row statements once and keeps them for reuse.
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
public final class UserDao_Impl implements UserDao {
  // The database handle through which every statement and transaction runs.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUserData;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserData;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserData;

  private final SharedSQLiteStatement __preparedStmtOfSetLanguage;

  private final SharedSQLiteStatement __preparedStmtOfSetIdCurrency;

  private final SharedSQLiteStatement __preparedStmtOfSetSuggestions;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserData = new EntityInsertionAdapter<UserData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL rather than 0. With OR ABORT, a constraint
        // violation aborts the statement and throws.
        return "INSERT OR ABORT INTO `UserData`(`id`,`value`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserData value) {
        stmt.bindLong(1, value.getId());
        // A null value is bound as SQL NULL explicitly rather than passed to bindString.
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
      }
    };
    this.__deletionAdapterOfUserData = new EntityDeletionOrUpdateAdapter<UserData>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so the other fields of the passed object are ignored.
        return "DELETE FROM `UserData` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserData value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUserData = new EntityDeletionOrUpdateAdapter<UserData>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, as the new id at index 1 and in the WHERE clause at index 3, so
        // the row keeps its id and only value changes. An id with no matching row updates nothing.
        return "UPDATE OR ABORT `UserData` SET `id` = ?,`value` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserData value) {
        stmt.bindLong(1, value.getId());
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
        stmt.bindLong(3, value.getId());
      }
    };
    // Each shared statement is compiled on first acquire and handed back on release, so repeated
    // calls reuse the same prepared query.
    this.__preparedStmtOfSetLanguage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Id 1 is the same row that getData and getLanguage read.
        final String _query = "UPDATE UserData SET value = ? WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfSetIdCurrency = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE UserData SET value = ? WHERE id = 2";
        return _query;
      }
    };
    this.__preparedStmtOfSetSuggestions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE UserData SET value = ? WHERE id = 3";
        return _query;
      }
    };
  }

  @Override
  public void addData(final UserData userData) {
    // beginTransaction must be matched by endTransaction in the finally block. If
    // setTransactionSuccessful was not reached, endTransaction rolls back, so an exception from
    // insert discards the write.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserData.insert(userData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final UserData... userData) {
    __db.beginTransaction();
    try {
      // All the varargs rows go in one transaction, so one failing row rolls all of them back; an
      // empty array inserts nothing.
      __insertionAdapterOfUserData.insert(userData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteData(final UserData userData) {
    __db.beginTransaction();
    try {
      // handle on an entity whose id has no row deletes nothing.
      __deletionAdapterOfUserData.handle(userData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateData(final UserData userData) {
    __db.beginTransaction();
    try {
      __updateAdapterOfUserData.handle(userData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setLanguage(String tipo) {
    // The statement is acquired before the transaction and released after endTransaction in
    // finally, so it goes back for reuse even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetLanguage.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Passing null sets the stored value to SQL NULL.
      if (tipo == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, tipo);
      }
      // If row 1 does not exist the update affects zero rows, and no row is created.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetLanguage.release(_stmt);
    }
  }

  @Override
  public void setIdCurrency(String tipo) {
    // Same steps as setLanguage, aimed at row id 2.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetIdCurrency.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (tipo == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, tipo);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetIdCurrency.release(_stmt);
    }
  }

  @Override
  public void setSuggestions(String tipo) {
    // Same steps again, aimed at row id 3.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetSuggestions.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (tipo == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, tipo);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetSuggestions.release(_stmt);
    }
  }

  @Override
  public List<UserData> getDatas() {
    final String _sql = "SELECT * FROM UserData";
    // Zero bind arguments, because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once before the loop; getColumnIndexOrThrow throws
      // if a column is missing.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      // The capacity comes from the cursor's row count; an empty table gives an empty list, never
      // null.
      final List<UserData> _result = new ArrayList<UserData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserData _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpValue;
        // getString yields null when the stored value is SQL NULL.
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item = new UserData(_tmpId,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both the normal path and the exception path, closing the cursor and returning the
      // pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserData getData() {
    final String _sql = "SELECT * FROM UserData WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final UserData _result;
      // Only the first row is read; when no row has id 1 the method returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _result = new UserData(_tmpId,_tmpValue);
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
  public List<UserData> getLanguage() {
    final String _sql = "SELECT * FROM UserData WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      // Same query as getData, but the result is a list that is empty when no row has id 1.
      final List<UserData> _result = new ArrayList<UserData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserData _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item = new UserData(_tmpId,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserData> getCurrency() {
    final String _sql = "SELECT * FROM UserData WHERE id = 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      // Collects rows with id 2; the list is empty when none exists.
      final List<UserData> _result = new ArrayList<UserData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserData _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item = new UserData(_tmpId,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserData> getSuggestions() {
    final String _sql = "SELECT * FROM UserData WHERE id = 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      // Collects rows with id 3; the list is empty when none exists.
      final List<UserData> _result = new ArrayList<UserData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserData _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item = new UserData(_tmpId,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
