/*
 * Sets up a Room-backed SQLite database holding one table, pending_content_table, and hands out a
 * single shared DAO for it. createOpenHelper wraps a delegate whose hooks create, drop, validate
 * and open the schema at version 6. onOpen then keeps the open database and starts the
 * invalidation tracker, which watches only that table. clearAllTables empties the table and
 * compacts the file, while dao builds a PendingContentDao on first use and returns that same
 * object afterwards.
 */
package la.unum.design.local.rooms;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.items.data.ItemRepository;
import app.items.data.PendingContentDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class Database_Impl extends Database {
  /**
   * Set once under the lock in dao and read without it; volatile lets threads that skip the lock
   * see a fully built object.
   */
  public volatile ItemRepository _pendingContentDao;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "pending_content_table");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // Version 6 is the schema version; the two hash strings after the delegate are what
    // RoomOpenHelper checks against the hash stored in room_master_table to tell whether the file
    // on disk matches this schema.
    final RoomOpenHelper _openDelegate = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Must match onValidateSchema exactly: four NOT NULL columns, with nordeBexItemId as
        // the only primary-key column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pending_content_table` (`nordeBexItemId` TEXT NOT NULL, `uri` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, `spaceId` TEXT NOT NULL, PRIMARY KEY(`nordeBexItemId`))");
        // room_master_table holds one row whose identity_hash is read back on later opens; INSERT
        // OR REPLACE overwrites that row rather than failing when it already exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a78925ce2f41dedd9d24180e3df3e598')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `pending_content_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set and the tracker initialised before any registered callback's onOpen
        // runs.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            RoomDatabase.Callback _callback = mCallbacks.get(_i);
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // The fourth Column argument is the primary-key position: 1 for nordeBexItemId and 0 for
        // the three columns outside the key, while true marks each column NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsPendingContentTable = new HashMap<String, TableInfo.Column>(4);
        _columnsPendingContentTable.put("nordeBexItemId", new TableInfo.Column("nordeBexItemId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingContentTable.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingContentTable.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingContentTable.put("spaceId", new TableInfo.Column("spaceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingContentTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPendingContentTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendingContentTable = new TableInfo("pending_content_table", _columnsPendingContentTable, _foreignKeysPendingContentTable, _indicesPendingContentTable);
        // TableInfo.read describes the live table; if it differs in any column, type, nullability,
        // key, index or foreign key, for example createdDate stored as TEXT, validation fails.
        final TableInfo _existingPendingContentTable = TableInfo.read(db, "pending_content_table");
        if (! _infoPendingContentTable.equals(_existingPendingContentTable)) {
          // The message names the entity class and prints both descriptions, so the differing
          // column can be read from it.
          return new RoomOpenHelper.ValidationResult(false, "pending_content_table(la.unum.design.local.rooms.entity.PendingContentDto).\n"
                  + " Expected:\n" + _infoPendingContentTable + "\n"
                  + " Found:\n" + _existingPendingContentTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a78925ce2f41dedd9d24180e3df3e598", "94c92dd1eaf5c74ccb471695cec0c02e");
    // The configured factory builds the real helper with RoomOpenHelper as its callback, so each
    // create, upgrade or open of the named database runs through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openDelegate)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, since the delete, checkpoint and VACUUM are blocking disk
    // work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If execSQL throws, setTransactionSuccessful is never reached and endTransaction rolls the
      // delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `pending_content_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint moves write-ahead-log pages into the main file before vacuuming; the
      // cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // ItemRepository is listed with an empty list, so that DAO needs no type converters.
    _typeConvertersMap.put(ItemRepository.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public ItemRepository dao() {
    // Double-checked locking: the unlocked read serves callers once the DAO exists, and the second
    // check inside the lock stops two threads that both saw null from each creating one.
    if (_pendingContentDao != null) {
      return _pendingContentDao;
    } else {
      synchronized(this) {
        if(_pendingContentDao == null) {
          _pendingContentDao = new PendingContentDao(this);
        }
        return _pendingContentDao;
      }
    }
  }
}
