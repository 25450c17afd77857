/*
 * Implements each BillUserDao method against one shared RoomDatabase. Writes go through adapters
 * and reusable statements built once in the constructor. Each write runs in its own transaction,
 * which commits only when setTransactionSuccessful is reached. Reads acquire a pooled
 * RoomSQLiteQuery, bind arguments in placeholder order, walk the Cursor and map each row by column
 * name into a BillUser or a Usuario; once the query has run, the cursor is closed and the query
 * released in a finally block. Boolean columns travel as the integers 1 and 0, and SQL NULL stays
 * a null Boolean in both directions.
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
public final class BillUserDao_Impl implements BillUserDao {
  /**
   * Database shared by every adapter and statement below; all transactions and queries go through
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT; it is created once and reused for each addBillUser call.
   */
  private final EntityInsertionAdapter<BillUser> __insertionAdapterOfBillUser;

  /**
   * Deletes by primary key only; the other fields of the passed BillUser are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<BillUser> __deletionAdapterOfBillUser;

  /**
   * Rewrites every column of the row whose idUser matches the passed object.
   */
  private final EntityDeletionOrUpdateAdapter<BillUser> __updateAdapterOfBillUser;

  /**
   * Reusable compiled statements for the two Checked updates; each must be acquired before use and
   * released afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfCheckUser;

  private final SharedSQLiteStatement __preparedStmtOfUncheckUser;

  public BillUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBillUser = new EntityInsertionAdapter<BillUser>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an idUser of 0 into NULL, so SQLite assigns the key. A BillUser built
        // with the idBill constructor keeps idUser 0 and gets the next free id. A nonzero id is
        // inserted as given, and OR ABORT makes a clash with an existing key fail the statement.
        return "INSERT OR ABORT INTO `BillUsers`(`idUser`,`idBill`,`NameUser`,`PhotoUser`,`Input`,`Checked`,`Active`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillUser value) {
        // idUser is bound even when it is 0; the nullif in the SQL handles that case.
        stmt.bindLong(1, value.getIdUser());
        stmt.bindLong(2, value.getIdBill());
        if (value.getNameUser() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNameUser());
        }
        if (value.getPhotoUser() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindBlob(4, value.getPhotoUser());
        }
        if (value.getInput() == null) {
          stmt.bindNull(5);
        } else {
          // The Float is widened to double for binding, and reading it back with getFloat narrows
          // it again.
          stmt.bindDouble(5, value.getInput());
        }
        final Integer _tmp;
        // The Boolean becomes 1 for true, 0 for false and NULL for null. The read queries filter
        // on Active = 1, so a row whose Active is NULL is never selected by them.
        _tmp = value.getChecked() == null ? null : (value.getChecked() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.getActive() == null ? null : (value.getActive() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfBillUser = new EntityDeletionOrUpdateAdapter<BillUser>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `BillUsers` WHERE `idUser` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillUser value) {
        stmt.bindLong(1, value.getIdUser());
      }
    };
    this.__updateAdapterOfBillUser = new EntityDeletionOrUpdateAdapter<BillUser>(__db) {
      @Override
      public String createQuery() {
        // idUser appears both as the first SET value and in the WHERE clause, and both take the
        // same value, so the key never changes; if no row has that id, nothing is updated.
        return "UPDATE OR ABORT `BillUsers` SET `idUser` = ?,`idBill` = ?,`NameUser` = ?,`PhotoUser` = ?,`Input` = ?,`Checked` = ?,`Active` = ? WHERE `idUser` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillUser value) {
        stmt.bindLong(1, value.getIdUser());
        stmt.bindLong(2, value.getIdBill());
        if (value.getNameUser() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNameUser());
        }
        if (value.getPhotoUser() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindBlob(4, value.getPhotoUser());
        }
        if (value.getInput() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getInput());
        }
        final Integer _tmp;
        _tmp = value.getChecked() == null ? null : (value.getChecked() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.getActive() == null ? null : (value.getActive() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        // The eighth placeholder is the WHERE key, bound after the seven column values.
        stmt.bindLong(8, value.getIdUser());
      }
    };
    // Only the id is bound per call; the SQL text is fixed.
    this.__preparedStmtOfCheckUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE BillUsers SET Checked = 1 WHERE idUser = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUncheckUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE BillUsers SET Checked = 0 WHERE idUser = ?";
        return _query;
      }
    };
  }

  @Override
  public void addBillUser(final BillUser user) {
    // The transaction begins before the write and ends in finally. An exception from insert
    // therefore skips setTransactionSuccessful, and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBillUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUser(final BillUser user) {
    __db.beginTransaction();
    try {
      // Runs the DELETE bound to this user's idUser; an id with no row deletes nothing.
      __deletionAdapterOfBillUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUser(final BillUser user) {
    __db.beginTransaction();
    try {
      // Same transaction pattern as the insert, so an aborted update is rolled back.
      __updateAdapterOfBillUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void checkUser(final int id) {
    // The shared statement is acquired before the transaction and released last in finally, after
    // endTransaction. It is therefore handed back whether or not the update succeeded.
    final SupportSQLiteStatement _stmt = __preparedStmtOfCheckUser.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The single placeholder is bound to id; an id with no row changes nothing.
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCheckUser.release(_stmt);
    }
  }

  @Override
  public void uncheckUser(final int id) {
    // Mirrors checkUser, writing 0 instead of 1.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUncheckUser.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUncheckUser.release(_stmt);
    }
  }

  @Override
  public List<BillUser> getUsers() {
    final String _sql = "SELECT * FROM BillUsers";
    // Zero arguments, so nothing is bound before the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs directly on the database without opening a transaction.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name, so a missing column throws IllegalArgumentException here
      // rather than reading the wrong data.
      final int _cursorIndexOfIdUser = _cursor.getColumnIndexOrThrow("idUser");
      final int _cursorIndexOfIdBill = _cursor.getColumnIndexOrThrow("idBill");
      final int _cursorIndexOfNameUser = _cursor.getColumnIndexOrThrow("NameUser");
      final int _cursorIndexOfPhotoUser = _cursor.getColumnIndexOrThrow("PhotoUser");
      final int _cursorIndexOfInput = _cursor.getColumnIndexOrThrow("Input");
      final int _cursorIndexOfChecked = _cursor.getColumnIndexOrThrow("Checked");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("Active");
      // Presizes the list to the row count; an empty table yields an empty list, never null.
      final List<BillUser> _result = new ArrayList<BillUser>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillUser _item;
        final int _tmpIdUser;
        _tmpIdUser = _cursor.getInt(_cursorIndexOfIdUser);
        final int _tmpIdBill;
        _tmpIdBill = _cursor.getInt(_cursorIndexOfIdBill);
        final String _tmpNameUser;
        _tmpNameUser = _cursor.getString(_cursorIndexOfNameUser);
        final byte[] _tmpPhotoUser;
        _tmpPhotoUser = _cursor.getBlob(_cursorIndexOfPhotoUser);
        final Float _tmpInput;
        // isNull is checked first so that a stored NULL stays a null Float rather than becoming a
        // number.
        if (_cursor.isNull(_cursorIndexOfInput)) {
          _tmpInput = null;
        } else {
          _tmpInput = _cursor.getFloat(_cursorIndexOfInput);
        }
        final Boolean _tmpActive;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActive);
        }
        // Nonzero reads as true and zero as false; for example, a stored 1 gives Boolean.TRUE and
        // a NULL gives null.
        _tmpActive = _tmp == null ? null : _tmp != 0;
        // The constructor forces Checked to false, so the stored value is applied afterwards
        // through setChecked; without that call every row would read as unchecked.
        _item = new BillUser(_tmpIdUser,_tmpIdBill,_tmpNameUser,_tmpPhotoUser,_tmpInput,_tmpActive);
        final Boolean _tmpChecked;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfChecked)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfChecked);
        }
        _tmpChecked = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setChecked(_tmpChecked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BillUser getUser(final int id) {
    final String _sql = "SELECT * FROM BillUsers WHERE idUser LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIdUser = _cursor.getColumnIndexOrThrow("idUser");
      final int _cursorIndexOfIdBill = _cursor.getColumnIndexOrThrow("idBill");
      final int _cursorIndexOfNameUser = _cursor.getColumnIndexOrThrow("NameUser");
      final int _cursorIndexOfPhotoUser = _cursor.getColumnIndexOrThrow("PhotoUser");
      final int _cursorIndexOfInput = _cursor.getColumnIndexOrThrow("Input");
      final int _cursorIndexOfChecked = _cursor.getColumnIndexOrThrow("Checked");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("Active");
      final BillUser _result;
      // Only the first row is read; with no match the method returns null, so callers must check
      // for it.
      if(_cursor.moveToFirst()) {
        final int _tmpIdUser;
        _tmpIdUser = _cursor.getInt(_cursorIndexOfIdUser);
        final int _tmpIdBill;
        _tmpIdBill = _cursor.getInt(_cursorIndexOfIdBill);
        final String _tmpNameUser;
        _tmpNameUser = _cursor.getString(_cursorIndexOfNameUser);
        final byte[] _tmpPhotoUser;
        _tmpPhotoUser = _cursor.getBlob(_cursorIndexOfPhotoUser);
        final Float _tmpInput;
        if (_cursor.isNull(_cursorIndexOfInput)) {
          _tmpInput = null;
        } else {
          _tmpInput = _cursor.getFloat(_cursorIndexOfInput);
        }
        final Boolean _tmpActive;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActive);
        }
        _tmpActive = _tmp == null ? null : _tmp != 0;
        _result = new BillUser(_tmpIdUser,_tmpIdBill,_tmpNameUser,_tmpPhotoUser,_tmpInput,_tmpActive);
        final Boolean _tmpChecked;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfChecked)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfChecked);
        }
        _tmpChecked = _tmp_1 == null ? null : _tmp_1 != 0;
        _result.setChecked(_tmpChecked);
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
  public List<BillUser> getUsersByBill(final int idBill) {
    // Rows are filtered by bill and by Active = 1, so inactive participants, and those whose
    // Active is null, are left out.
    final String _sql = "SELECT * FROM BillUsers WHERE idBill = ? AND Active = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idBill);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIdUser = _cursor.getColumnIndexOrThrow("idUser");
      final int _cursorIndexOfIdBill = _cursor.getColumnIndexOrThrow("idBill");
      final int _cursorIndexOfNameUser = _cursor.getColumnIndexOrThrow("NameUser");
      final int _cursorIndexOfPhotoUser = _cursor.getColumnIndexOrThrow("PhotoUser");
      final int _cursorIndexOfInput = _cursor.getColumnIndexOrThrow("Input");
      final int _cursorIndexOfChecked = _cursor.getColumnIndexOrThrow("Checked");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("Active");
      // Same row mapping as getUsers; an unknown bill gives an empty list.
      final List<BillUser> _result = new ArrayList<BillUser>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillUser _item;
        final int _tmpIdUser;
        _tmpIdUser = _cursor.getInt(_cursorIndexOfIdUser);
        final int _tmpIdBill;
        _tmpIdBill = _cursor.getInt(_cursorIndexOfIdBill);
        final String _tmpNameUser;
        _tmpNameUser = _cursor.getString(_cursorIndexOfNameUser);
        final byte[] _tmpPhotoUser;
        _tmpPhotoUser = _cursor.getBlob(_cursorIndexOfPhotoUser);
        final Float _tmpInput;
        if (_cursor.isNull(_cursorIndexOfInput)) {
          _tmpInput = null;
        } else {
          _tmpInput = _cursor.getFloat(_cursorIndexOfInput);
        }
        final Boolean _tmpActive;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActive);
        }
        _tmpActive = _tmp == null ? null : _tmp != 0;
        _item = new BillUser(_tmpIdUser,_tmpIdBill,_tmpNameUser,_tmpPhotoUser,_tmpInput,_tmpActive);
        final Boolean _tmpChecked;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfChecked)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfChecked);
        }
        _tmpChecked = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setChecked(_tmpChecked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BillUser> getUsersByData(final int idBill, final String nameUser,
      final byte[] photoUser) {
    // Each condition uses =, so a null name or photo binds NULL and the query returns an empty
    // list; a photo matches only when its bytes are identical.
    final String _sql = "SELECT * FROM BillUsers WHERE idBill = ? AND NameUser = ? AND PhotoUser = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Arguments are bound by position in the order the placeholders appear: idBill, then name,
    // then photo.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idBill);
    _argIndex = 2;
    if (nameUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nameUser);
    }
    _argIndex = 3;
    if (photoUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindBlob(_argIndex, photoUser);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIdUser = _cursor.getColumnIndexOrThrow("idUser");
      final int _cursorIndexOfIdBill = _cursor.getColumnIndexOrThrow("idBill");
      final int _cursorIndexOfNameUser = _cursor.getColumnIndexOrThrow("NameUser");
      final int _cursorIndexOfPhotoUser = _cursor.getColumnIndexOrThrow("PhotoUser");
      final int _cursorIndexOfInput = _cursor.getColumnIndexOrThrow("Input");
      final int _cursorIndexOfChecked = _cursor.getColumnIndexOrThrow("Checked");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("Active");
      // Several rows can match when the same name and photo were added more than once to the bill.
      final List<BillUser> _result = new ArrayList<BillUser>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillUser _item;
        final int _tmpIdUser;
        _tmpIdUser = _cursor.getInt(_cursorIndexOfIdUser);
        final int _tmpIdBill;
        _tmpIdBill = _cursor.getInt(_cursorIndexOfIdBill);
        final String _tmpNameUser;
        _tmpNameUser = _cursor.getString(_cursorIndexOfNameUser);
        final byte[] _tmpPhotoUser;
        _tmpPhotoUser = _cursor.getBlob(_cursorIndexOfPhotoUser);
        final Float _tmpInput;
        if (_cursor.isNull(_cursorIndexOfInput)) {
          _tmpInput = null;
        } else {
          _tmpInput = _cursor.getFloat(_cursorIndexOfInput);
        }
        final Boolean _tmpActive;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActive);
        }
        _tmpActive = _tmp == null ? null : _tmp != 0;
        _item = new BillUser(_tmpIdUser,_tmpIdBill,_tmpNameUser,_tmpPhotoUser,_tmpInput,_tmpActive);
        final Boolean _tmpChecked;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfChecked)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfChecked);
        }
        _tmpChecked = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setChecked(_tmpChecked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Usuario> getUsersAsUsuarios(final int idBill) {
    // The id column is the literal 0, so every returned Usuario carries id 0 whatever its idUser.
    final String _sql = "SELECT 0 AS id, NameUser AS nombre, PhotoUser AS imagen, Active FROM BillUsers WHERE idBill = ? AND Active = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idBill);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNombre = _cursor.getColumnIndexOrThrow("nombre");
      final int _cursorIndexOfImagen = _cursor.getColumnIndexOrThrow("imagen");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("Active");
      // The aliases id, nombre and imagen are what the cursor lookups use, so they must stay in
      // step with the SQL text.
      final List<Usuario> _result = new ArrayList<Usuario>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Usuario _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        final byte[] _tmpImagen;
        _tmpImagen = _cursor.getBlob(_cursorIndexOfImagen);
        // Usuario is built from id, name and image, and Active is set separately afterwards.
        // Because the query keeps only Active = 1 rows, the value set is true for every row.
        _item = new Usuario(_tmpId,_tmpNombre,_tmpImagen);
        final Boolean _tmpActive;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActive);
        }
        _tmpActive = _tmp == null ? null : _tmp != 0;
        _item.setActive(_tmpActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Usuario> checkUsuarios(final int idBill, final String nameUser,
      final byte[] photoUser) {
    // Same projection as getUsersAsUsuarios, narrowed to an exact name and photo match; an empty
    // list means the bill has no active participant with that name and photo.
    final String _sql = "SELECT 0 AS id, NameUser AS nombre, PhotoUser AS imagen, Active FROM BillUsers WHERE idBill = ? AND NameUser = ? AND PhotoUser = ? AND Active = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idBill);
    _argIndex = 2;
    // A null name binds NULL, and NameUser = NULL never holds, so the result is then empty.
    if (nameUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nameUser);
    }
    _argIndex = 3;
    if (photoUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindBlob(_argIndex, photoUser);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNombre = _cursor.getColumnIndexOrThrow("nombre");
      final int _cursorIndexOfImagen = _cursor.getColumnIndexOrThrow("imagen");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("Active");
      final List<Usuario> _result = new ArrayList<Usuario>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Usuario _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        final byte[] _tmpImagen;
        _tmpImagen = _cursor.getBlob(_cursorIndexOfImagen);
        _item = new Usuario(_tmpId,_tmpNombre,_tmpImagen);
        final Boolean _tmpActive;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActive);
        }
        _tmpActive = _tmp == null ? null : _tmp != 0;
        _item.setActive(_tmpActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returned to the pool in finally, after the cursor is closed.
      _statement.release();
    }
  }
}
