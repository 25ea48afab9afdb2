/*
 * Opens, creates and checks the local database that holds the single table adzan_db, and hands out
 * its one DAO. createOpenHelper wraps a RoomOpenHelper whose delegate creates the tables on a new
 * file, drops them when Room falls back to a destructive migration, and after any migration
 * compares the real schema with the expected one. onOpen stores the open database and starts the
 * invalidation tracker before the user callbacks run. adzanDao builds one AdzanDao_Impl lazily and
 * shares it, and clearAllTables empties the table away from the main thread.
 */
package id.co.lorridex.gitsutils.data.source.local;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import id.co.lorridex.gitsutils.data.source.local.dao.AdzanDao;
import id.co.lorridex.gitsutils.data.source.local.dao.AdzanDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The database implementation Room's compiler would generate for DataDbSource (version 2, one
 * table adzan_db with the columns AdzanDao_Impl reads and writes), written by hand in the same form.
 */
@SuppressWarnings("unchecked")
public class DataDbSource_Impl extends DataDbSource {
  /**
   * Volatile so the unlocked read in adzanDao sees a DAO that another thread has fully built.
   */
  private volatile AdzanDao _adzanDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 2. The same hash is passed as identity and legacy hash; Room compares it with
    // the hash stored in room_master_table on open and refuses a file whose stored hash differs.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column types and NOT NULL flags here must agree one for one with the map in
        // validateMigration, or that check throws after every migration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `adzan_db` (`date` TEXT NOT NULL, `dateHijr` TEXT, `dec10Time` TEXT NOT NULL, `dec15Time` TEXT NOT NULL, `dec5Time` TEXT NOT NULL, `id` INTEGER, `is10minute` INTEGER NOT NULL, `is15minute` INTEGER NOT NULL, `is5minute` INTEGER NOT NULL, `isSound` INTEGER NOT NULL, `isSilent` INTEGER NOT NULL, `isVibrate` INTEGER NOT NULL, `isOnTime` INTEGER NOT NULL, `originalTime` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Stores the schema hash that RoomOpenHelper checks on later opens; it must equal the hash
        // passed after the delegate.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"afdf6469123df2f89ee494cd54255bd2\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only adzan_db is dropped; room_master_table stays and gets its hash rewritten when
        // createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `adzan_db`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callback was added on the builder.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the tracker set up first, so user onOpen callbacks can
        // already query and observe.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The expected schema: 15 columns, where the third argument is NOT NULL and the fourth the
        // column's place in the primary key.
        final HashMap<String, TableInfo.Column> _columnsAdzanDb = new HashMap<String, TableInfo.Column>(15);
        _columnsAdzanDb.put("date", new TableInfo.Column("date", "TEXT", true, 0));
        _columnsAdzanDb.put("dateHijr", new TableInfo.Column("dateHijr", "TEXT", false, 0));
        _columnsAdzanDb.put("dec10Time", new TableInfo.Column("dec10Time", "TEXT", true, 0));
        _columnsAdzanDb.put("dec15Time", new TableInfo.Column("dec15Time", "TEXT", true, 0));
        _columnsAdzanDb.put("dec5Time", new TableInfo.Column("dec5Time", "TEXT", true, 0));
        // id is the only key column (place 1) and nullable, matching the id INTEGER column without
        // NOT NULL.
        _columnsAdzanDb.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsAdzanDb.put("is10minute", new TableInfo.Column("is10minute", "INTEGER", true, 0));
        _columnsAdzanDb.put("is15minute", new TableInfo.Column("is15minute", "INTEGER", true, 0));
        _columnsAdzanDb.put("is5minute", new TableInfo.Column("is5minute", "INTEGER", true, 0));
        _columnsAdzanDb.put("isSound", new TableInfo.Column("isSound", "INTEGER", true, 0));
        _columnsAdzanDb.put("isSilent", new TableInfo.Column("isSilent", "INTEGER", true, 0));
        _columnsAdzanDb.put("isVibrate", new TableInfo.Column("isVibrate", "INTEGER", true, 0));
        _columnsAdzanDb.put("isOnTime", new TableInfo.Column("isOnTime", "INTEGER", true, 0));
        _columnsAdzanDb.put("originalTime", new TableInfo.Column("originalTime", "TEXT", true, 0));
        _columnsAdzanDb.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        // No foreign keys or indices are expected, so adding an index to the table alone would
        // fail the comparison below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdzanDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdzanDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdzanDb = new TableInfo("adzan_db", _columnsAdzanDb, _foreignKeysAdzanDb, _indicesAdzanDb);
        // Reads the schema as it actually exists in the file after migration.
        final TableInfo _existingAdzanDb = TableInfo.read(_db, "adzan_db");
        // Any difference in a column, key or index throws with both descriptions, so the app stops
        // at open instead of running on a wrong table.
        if (! _infoAdzanDb.equals(_existingAdzanDb)) {
          throw new IllegalStateException("Migration didn't properly handle adzan_db(id.co.lorridex.gitsutils.data.source.local.model.AdzanModel).\n"
                  + " Expected:\n" + _infoAdzanDb + "\n"
                  + " Found:\n" + _existingAdzanDb);
        }
      }
    }, "afdf6469123df2f89ee494cd54255bd2", "afdf6469123df2f89ee494cd54255bd2");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers of adzan_db are told of every write to it through this tracker.
    return new InvalidationTracker(this, "adzan_db");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed on the builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction; endTransaction in finally rolls it back if the delete
      // throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `adzan_db`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint moves write-ahead-log pages into the main file; VACUUM then shrinks it, but
      // SQLite forbids VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AdzanDao adzanDao() {
    // Fast path without the lock; the second check under the lock keeps two threads from building
    // two DAOs.
    if (_adzanDao != null) {
      return _adzanDao;
    } else {
      synchronized(this) {
        if(_adzanDao == null) {
          _adzanDao = new AdzanDao_Impl(this);
        }
        return _adzanDao;
      }
    }
  }
}
