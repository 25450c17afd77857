/*
 * Implements the person DAO over Room for the usuarios table. The constructor binds insert, update
 * and delete adapters and one shared statement to the given database, and each write method runs
 * one of them inside a transaction. Row queries bind their arguments on a pooled RoomSQLiteQuery
 * and hand it to readUsuarios, which maps the columns to Usuario objects and releases the query.
 * getNombres and getImagenes each read a single column. supressUsuario only clears the active
 * flag, while deleteUsuario removes the row.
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
 * Room-backed access to the usuarios table. Every write runs in its own transaction; every read
 * closes its cursor and releases its query in finally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UsuarioDao_Impl implements UsuarioDao {
  private final RoomDatabase __db;

  // Insert adapter; bind fills the four placeholders in createQuery's column order.
  private final EntityInsertionAdapter<Usuario> __insertionAdapterOfUsuario;

  // Removes the row outright, keyed on id alone.
  private final EntityDeletionOrUpdateAdapter<Usuario> __deletionAdapterOfUsuario;

  // Rewrites every column of the row whose id equals the object's own.
  private final EntityDeletionOrUpdateAdapter<Usuario> __updateAdapterOfUsuario;

  // Shared compiled statement for supressUsuario; each acquire is matched by a release.
  private final SharedSQLiteStatement __preparedStmtOfSupressUsuario;

  public UsuarioDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUsuario = new EntityInsertionAdapter<Usuario>(__db) {
      @Override
      public String createQuery() {
        // A new Usuario has id 0, which nullif turns into NULL so SQLite assigns the key.
        return "INSERT OR ABORT INTO `usuarios`(`id`,`nombre`,`imagen`,`active`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Usuario value) {
        stmt.bindLong(1, value.getId());
        if (value.getNombre() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNombre());
        }
        if (value.getImagen() == null) {
          stmt.bindNull(3);
        } else {
          // The image goes in as a blob, so checkUsuarios matches it only when given the same
          // bytes.
          stmt.bindBlob(3, value.getImagen());
        }
        final Integer _tmp;
        // Kept as 1, 0 or NULL; readUsuarios turns these back into true, false or null.
        _tmp = value.getActive() == null ? null : (value.getActive() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
      }
    };
    this.__deletionAdapterOfUsuario = new EntityDeletionOrUpdateAdapter<Usuario>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `usuarios` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Usuario value) {
        // Only the key is bound; an id with no row deletes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUsuario = new EntityDeletionOrUpdateAdapter<Usuario>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `usuarios` SET `id` = ?,`nombre` = ?,`imagen` = ?,`active` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Usuario value) {
        stmt.bindLong(1, value.getId());
        if (value.getNombre() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNombre());
        }
        if (value.getImagen() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindBlob(3, value.getImagen());
        }
        final Integer _tmp;
        _tmp = value.getActive() == null ? null : (value.getActive() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        // The WHERE id repeats parameter 1, so the row is found by its own id and the key never
        // changes; an unknown id updates nothing.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfSupressUsuario = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The row stays with active 0, so the person still appears in getAllUsuarios but MainUsers
        // no longer counts them as active.
        final String _query = "UPDATE usuarios SET active = 0 WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void addUsuario(final Usuario user) {
    // An exception from the insert skips setTransactionSuccessful, so endTransaction rolls the
    // write back before the exception propagates.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUsuario.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUsuario(final Usuario user) {
    __db.beginTransaction();
    try {
      __updateAdapterOfUsuario.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUsuario(final Usuario user) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfUsuario.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void supressUsuario(final int id) {
    // Released in finally after the transaction ends, so the shared statement is returned even
    // when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSupressUsuario.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSupressUsuario.release(_stmt);
    }
  }

  @Override
  public Usuario getUsuario(final String id) {
    // The id arrives as text; the INTEGER affinity of the column converts a numeric string before
    // comparing, so "5" finds row 5.
    final String _sql = "SELECT * FROM usuarios WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final List<Usuario> _result = readUsuarios(_statement);
    // The id is the key, so the list holds one row or none and none gives null; a null id binds
    // NULL, and NULL = never matches.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<Usuario> getUsuarios() {
    final String _sql = "SELECT DISTINCT * FROM usuarios WHERE nombre NOT IN ( SELECT nombre FROM usuarios WHERE imagen IN ( SELECT imagen FROM usuarios) )ORDER BY nombre ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return readUsuarios(_statement);
  }

  @Override
  public List<Usuario> getAllUsuarios() {
    // Sorted by nombre with NULL names first, since SQLite ranks NULL lowest; inactive people are
    // included.
    final String _sql = "SELECT * FROM usuarios ORDER BY nombre ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return readUsuarios(_statement);
  }

  @Override
  public List<String> getNombres() {
    // There is no ORDER BY, so rows come in whatever order SQLite returns, and getImagenes runs a
    // separate query with no promise that its order matches this one.
    final String _sql = "SELECT nombre FROM usuarios";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 because the query selects a single column.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<byte[]> getImagenes() {
    final String _sql = "SELECT imagen FROM usuarios";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<byte[]> _result = new ArrayList<byte[]>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final byte[] _item;
        // getBlob gives null for a person stored without an image.
        _item = _cursor.getBlob(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Usuario> checkUsuarios(final String nombre, final byte[] imagen) {
    // A null name or image binds NULL, which = never matches, so the list is then empty.
    final String _sql = "SELECT * FROM usuarios WHERE nombre = ? AND imagen = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (nombre == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nombre);
    }
    _argIndex = 2;
    if (imagen == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Blobs compare byte by byte, so only an identical image matches.
      _statement.bindBlob(_argIndex, imagen);
    }
    return readUsuarios(_statement);
  }

  /**
   * Runs a bound query over usuarios and reads every row, active set after construction.
   */
  private List<Usuario> readUsuarios(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      // Throws if a column is missing, so each query passed here must select all four columns,
      // which SELECT * does.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNombre = _cursor.getColumnIndexOrThrow("nombre");
      final int _cursorIndexOfImagen = _cursor.getColumnIndexOrThrow("imagen");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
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
        // Any nonzero value reads as true. NULL stays null, which MainUsers treats like false
        // through Boolean.TRUE.equals.
        _tmpActive = _tmp == null ? null : _tmp != 0;
        _item.setActive(_tmpActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed and released in finally so the pooled query is returned even if mapping throws;
      // callers must not release it again.
      _cursor.close();
      _statement.release();
    }
  }
}
