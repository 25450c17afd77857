/*
 * Builds the Room database for six tables (people, a key/value table, bills, bill people, bill
 * concepts and per-person consums) and hands out one lazily made DAO of each kind.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, opens and validates the
 * version-1 schema, then asks the configured factory for the SQLite helper.
 * createInvalidationTracker registers the same six table names so that DAO observers hear of
 * writes to them. clearAllTables empties every table in one transaction without letting
 * foreign-key checks fail partway through. The DAO getters share this instance's monitor and their
 * volatile fields.
 */
package app.selrira.com;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Written by hand in the form Room 2.3.0's annotation processor generates for
 * {@link UsuarioDatabase}; the processor is not part of this build.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UsuarioDatabase_Impl extends UsuarioDatabase {
  // Written into room_master_table when the file is created. On later opens RoomOpenHelper
  // compares the stored value with this one to decide whether the file holds the schema declared
  // below. Any change to the tables below therefore needs a new value here, or a file built from
  // the old schema will still match.
  private static final String IDENTITY_HASH = "b7e3c0f41a9d5e2876c1f0a4d3b95e68";

  // Each DAO field is volatile so that the unlocked first read in its getter sees a fully built
  // object published by another thread. The field stays null until its getter is first called.
  private volatile UserDao _userDao;

  private volatile UsuarioDao _usuarioDao;

  private volatile BillDao _billDao;

  private volatile BillConceptDao _billConceptDao;

  private volatile BillConsumDao _billConsumDao;

  private volatile BillUserDao _billUserDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. RoomOpenHelper compares it with the file's user
    // version and runs the configured migrations, or dropAllTables then createAllTables when a
    // destructive migration is allowed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs once, for a new file only. Only BillConcepts and BillConsums declare foreign keys,
        // both ON DELETE CASCADE. With foreign keys on (see onOpen), deleting a bill therefore
        // removes its concepts and, through them, their consums. BillUsers.idBill and
        // BillConsums.idUser carry no constraint. idCurrency and every BillConsums column are NOT
        // NULL, so inserting null into any of them fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `usuarios` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nombre` TEXT, `imagen` BLOB, `active` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Bills` (`idBill` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `NameBill` TEXT, `idCurrency` INTEGER NOT NULL, `CreateDateBill` TEXT, `UpdateDateBill` TEXT, `Active` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BillUsers` (`idUser` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idBill` INTEGER NOT NULL, `NameUser` TEXT, `PhotoUser` BLOB, `Input` REAL, `Active` INTEGER, `Checked` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BillConcepts` (`idConcept` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idBill` INTEGER NOT NULL, `NameConcept` TEXT, `Value` REAL, `Active` INTEGER, FOREIGN KEY(`idBill`) REFERENCES `Bills`(`idBill`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BillConsums` (`idConsum` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idConcept` INTEGER NOT NULL, `idUser` INTEGER NOT NULL, `Value` REAL NOT NULL, `Active` INTEGER NOT NULL, FOREIGN KEY(`idConcept`) REFERENCES `BillConcepts`(`idConcept`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Room's bookkeeping table. Row 42 is the fixed key Room reads the identity hash back
        // from, and INSERT OR REPLACE keeps a single row if this runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      // Used on a destructive migration. It drops the six tables but leaves room_master_table in
      // place, and createAllTables then rewrites it.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `usuarios`");
        _db.execSQL("DROP TABLE IF EXISTS `UserData`");
        _db.execSQL("DROP TABLE IF EXISTS `Bills`");
        _db.execSQL("DROP TABLE IF EXISTS `BillUsers`");
        _db.execSQL("DROP TABLE IF EXISTS `BillConcepts`");
        _db.execSQL("DROP TABLE IF EXISTS `BillConsums`");
        // mCallbacks is null when no callbacks were registered, hence the guard. Each registered
        // callback hears onDestructiveMigration after the drops.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Follows createAllTables for a new file only, so registered callbacks can seed the
        // freshly made tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set before the tracker is prepared and callbacks run, so anything they do through this
        // RoomDatabase uses the connection just opened.
        mDatabase = _db;
        // SQLite leaves foreign keys off per connection; the cascades from Bills to BillConcepts
        // to BillConsums need them on.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares change tracking on this connection for the six tables named in
        // createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops Room's FTS sync triggers before migrations run. This schema declares no FTS table,
        // so it has none of its own to remove.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore after a migration, since onPreMigrate dropped no trigger that this
      // schema needs.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table from the same definitions as createAllTables.
      // It compares each with what TableInfo.read finds in the file: columns, types, NOT NULL,
      // primary-key position, foreign keys and indices. Tables are checked in order. The first
      // mismatch returns a failure whose message prints both sides, and the tables after it go
      // unchecked.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUsuarios = new HashMap<String, TableInfo.Column>(4);
        // Column arguments are name, affinity, notNull, primary-key position and default. Position
        // is 1 for the sole key and 0 for every other column. notNull true matches the explicit
        // NOT NULL on id.
        _columnsUsuarios.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsuarios.put("nombre", new TableInfo.Column("nombre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsuarios.put("imagen", new TableInfo.Column("imagen", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsuarios.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsuarios = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsuarios = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsuarios = new TableInfo("usuarios", _columnsUsuarios, _foreignKeysUsuarios, _indicesUsuarios);
        final TableInfo _existingUsuarios = TableInfo.read(_db, "usuarios");
        if (! _infoUsuarios.equals(_existingUsuarios)) {
          return new RoomOpenHelper.ValidationResult(false, "usuarios(app.selrira.com.Usuario).\n"
                  + " Expected:\n" + _infoUsuarios + "\n"
                  + " Found:\n" + _existingUsuarios);
        }
        final HashMap<String, TableInfo.Column> _columnsUserData = new HashMap<String, TableInfo.Column>(2);
        _columnsUserData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserData = new TableInfo("UserData", _columnsUserData, _foreignKeysUserData, _indicesUserData);
        final TableInfo _existingUserData = TableInfo.read(_db, "UserData");
        if (! _infoUserData.equals(_existingUserData)) {
          return new RoomOpenHelper.ValidationResult(false, "UserData(app.selrira.com.UserData).\n"
                  + " Expected:\n" + _infoUserData + "\n"
                  + " Found:\n" + _existingUserData);
        }
        final HashMap<String, TableInfo.Column> _columnsBills = new HashMap<String, TableInfo.Column>(6);
        _columnsBills.put("idBill", new TableInfo.Column("idBill", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBills.put("NameBill", new TableInfo.Column("NameBill", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // idCurrency is the only Bills column besides the key that is declared NOT NULL, so
        // notNull is true. A Bills table whose idCurrency allows nulls fails validation.
        _columnsBills.put("idCurrency", new TableInfo.Column("idCurrency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBills.put("CreateDateBill", new TableInfo.Column("CreateDateBill", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBills.put("UpdateDateBill", new TableInfo.Column("UpdateDateBill", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBills.put("Active", new TableInfo.Column("Active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBills = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBills = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBills = new TableInfo("Bills", _columnsBills, _foreignKeysBills, _indicesBills);
        final TableInfo _existingBills = TableInfo.read(_db, "Bills");
        if (! _infoBills.equals(_existingBills)) {
          return new RoomOpenHelper.ValidationResult(false, "Bills(app.selrira.com.Bill).\n"
                  + " Expected:\n" + _infoBills + "\n"
                  + " Found:\n" + _existingBills);
        }
        final HashMap<String, TableInfo.Column> _columnsBillUsers = new HashMap<String, TableInfo.Column>(7);
        _columnsBillUsers.put("idUser", new TableInfo.Column("idUser", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillUsers.put("idBill", new TableInfo.Column("idBill", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillUsers.put("NameUser", new TableInfo.Column("NameUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillUsers.put("PhotoUser", new TableInfo.Column("PhotoUser", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillUsers.put("Input", new TableInfo.Column("Input", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillUsers.put("Active", new TableInfo.Column("Active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillUsers.put("Checked", new TableInfo.Column("Checked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBillUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBillUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBillUsers = new TableInfo("BillUsers", _columnsBillUsers, _foreignKeysBillUsers, _indicesBillUsers);
        final TableInfo _existingBillUsers = TableInfo.read(_db, "BillUsers");
        if (! _infoBillUsers.equals(_existingBillUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "BillUsers(app.selrira.com.BillUser).\n"
                  + " Expected:\n" + _infoBillUsers + "\n"
                  + " Found:\n" + _existingBillUsers);
        }
        final HashMap<String, TableInfo.Column> _columnsBillConcepts = new HashMap<String, TableInfo.Column>(5);
        _columnsBillConcepts.put("idConcept", new TableInfo.Column("idConcept", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillConcepts.put("idBill", new TableInfo.Column("idBill", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillConcepts.put("NameConcept", new TableInfo.Column("NameConcept", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillConcepts.put("Value", new TableInfo.Column("Value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillConcepts.put("Active", new TableInfo.Column("Active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBillConcepts = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the referenced table, ON DELETE, ON UPDATE, local columns and referenced
        // columns. They match the CASCADE / NO ACTION clause in the CREATE statement for
        // BillConcepts.
        _foreignKeysBillConcepts.add(new TableInfo.ForeignKey("Bills", "CASCADE", "NO ACTION",Arrays.asList("idBill"), Arrays.asList("idBill")));
        final HashSet<TableInfo.Index> _indicesBillConcepts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBillConcepts = new TableInfo("BillConcepts", _columnsBillConcepts, _foreignKeysBillConcepts, _indicesBillConcepts);
        final TableInfo _existingBillConcepts = TableInfo.read(_db, "BillConcepts");
        if (! _infoBillConcepts.equals(_existingBillConcepts)) {
          return new RoomOpenHelper.ValidationResult(false, "BillConcepts(app.selrira.com.BillConcept).\n"
                  + " Expected:\n" + _infoBillConcepts + "\n"
                  + " Found:\n" + _existingBillConcepts);
        }
        final HashMap<String, TableInfo.Column> _columnsBillConsums = new HashMap<String, TableInfo.Column>(5);
        _columnsBillConsums.put("idConsum", new TableInfo.Column("idConsum", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillConsums.put("idConcept", new TableInfo.Column("idConcept", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillConsums.put("idUser", new TableInfo.Column("idUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Value and Active are NOT NULL in BillConsums, though nullable in the other tables. A
        // BillConsums table made with nullable columns fails here.
        _columnsBillConsums.put("Value", new TableInfo.Column("Value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillConsums.put("Active", new TableInfo.Column("Active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBillConsums = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysBillConsums.add(new TableInfo.ForeignKey("BillConcepts", "CASCADE", "NO ACTION",Arrays.asList("idConcept"), Arrays.asList("idConcept")));
        final HashSet<TableInfo.Index> _indicesBillConsums = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBillConsums = new TableInfo("BillConsums", _columnsBillConsums, _foreignKeysBillConsums, _indicesBillConsums);
        final TableInfo _existingBillConsums = TableInfo.read(_db, "BillConsums");
        if (! _infoBillConsums.equals(_existingBillConsums)) {
          return new RoomOpenHelper.ValidationResult(false, "BillConsums(app.selrira.com.BillConsum).\n"
                  + " Expected:\n" + _infoBillConsums + "\n"
                  + " Found:\n" + _existingBillConsums);
        }
        // Reached only when all six tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, "4c2a91d7e05f38b6a1d9c7e2f0b54a83");
    // The file name comes from the Room configuration, and the framework factory opens an
    // in-memory database for a null name. The callback is the RoomOpenHelper above, so every
    // create, upgrade and open of the file passes through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty and only the six listed
    // names are tracked. A new table must be added to this list for observers to hear of its
    // writes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "usuarios","UserData","Bills","BillUsers","BillConcepts","BillConsums");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Foreign-key violations are now checked only at commit. With cascades on, deleting Bills
        // already removes the concepts and consums tied to those bills. Deferral keeps any
        // remaining mismatch from failing before the last DELETE, and by commit every table is
        // empty.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `usuarios`");
      _db.execSQL("DELETE FROM `UserData`");
      _db.execSQL("DELETE FROM `Bills`");
      _db.execSQL("DELETE FROM `BillUsers`");
      _db.execSQL("DELETE FROM `BillConcepts`");
      _db.execSQL("DELETE FROM `BillConsums`");
      // Without this call, endTransaction rolls back all six deletes.
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a DELETE threw, so the transaction never stays open and older devices get
      // foreign keys switched back on.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Forces a full WAL checkpoint so the freed pages reach the main file before VACUUM compacts
      // it. The cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller holds one open
      // around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserDao UserDao() {
    // Double-checked locking. The fast path reads the volatile field without a lock. On null, the
    // check repeats under this instance's monitor so two threads cannot both build a UserDao_Impl.
    // Every getter below follows the same pattern and yields one DAO per database instance.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public UsuarioDao usuarioDao() {
    if (_usuarioDao != null) {
      return _usuarioDao;
    } else {
      synchronized(this) {
        if(_usuarioDao == null) {
          _usuarioDao = new UsuarioDao_Impl(this);
        }
        return _usuarioDao;
      }
    }
  }

  @Override
  public BillDao BillDao() {
    if (_billDao != null) {
      return _billDao;
    } else {
      synchronized(this) {
        if(_billDao == null) {
          _billDao = new BillDao_Impl(this);
        }
        return _billDao;
      }
    }
  }

  @Override
  public BillConceptDao BillConceptDao() {
    if (_billConceptDao != null) {
      return _billConceptDao;
    } else {
      synchronized(this) {
        if(_billConceptDao == null) {
          _billConceptDao = new BillConceptDao_Impl(this);
        }
        return _billConceptDao;
      }
    }
  }

  @Override
  public BillConsumDao BillConsumDao() {
    if (_billConsumDao != null) {
      return _billConsumDao;
    } else {
      synchronized(this) {
        if(_billConsumDao == null) {
          _billConsumDao = new BillConsumDao_Impl(this);
        }
        return _billConsumDao;
      }
    }
  }

  @Override
  public BillUserDao BillUserDao() {
    if (_billUserDao != null) {
      return _billUserDao;
    } else {
      synchronized(this) {
        if(_billUserDao == null) {
          _billUserDao = new BillUserDao_Impl(this);
        }
        return _billUserDao;
      }
    }
  }
}
