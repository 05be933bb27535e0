/*
 * Room implementation of the evapotranspiration database. It builds the SQLite open helper, whose
 * callback creates, drops and validates a single table, and sets up invalidation tracking for that
 * table. It also lazily creates the one DAO. When the database opens, the raw database is stored
 * and the invalidation tracker is initialised before user callbacks run. clearAllTables empties
 * the table and compacts the file.
 */
package com.solrenix.db;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.main.db.EvapotranspirationDao;
import app.main.db.EvapotranspirationDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EvapotranspirationDatabase_Impl extends EvapotranspirationDatabase {

  // Volatile, so the double-checked lazy creation below publishes a fully built DAO to other
  // threads.
  public volatile EvapotranspirationDao dao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 5 is the schema version. The two strings after the delegate are identity hashes that Room
    // checks against the one stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The primary key is composite, so one row is kept per timestamp and coordinate pair.
        // wind, pressure and dewpoint are the only nullable columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `evapotranspiration` (`dt` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `elevation` REAL NOT NULL, `tmin` REAL NOT NULL, `tmax` REAL NOT NULL, `wind` REAL, `pressure` REAL, `dewpoint` REAL, `precipitation` REAL NOT NULL, `eto` REAL NOT NULL, `dryrate` REAL NOT NULL, PRIMARY KEY(`dt`, `lat`, `lon`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the schema hash. It must equal the first hash given to RoomOpenHelper
        // below, which Room compares when the database opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1bba11a9500d0c316847d2bb2ccdd460')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `evapotranspiration`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored first so the invalidation tracker can initialise against it, and
        // both happen before any user callback sees the database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected columns mirror the CREATE statement. The integer argument is each column's
        // position in the primary key, where 0 means not part of the key, so dt, lat and lon are
        // 1, 2 and 3.
        final HashMap<String, TableInfo.Column> _columnsEvapotranspiration = new HashMap<String, TableInfo.Column>(12);
        _columnsEvapotranspiration.put("dt", new TableInfo.Column("dt", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvapotranspiration.put("lat", new TableInfo.Column("lat", "REAL", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvapotranspiration.put("lon", new TableInfo.Column("lon", "REAL", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvapotranspiration.put("elevation", new TableInfo.Column("elevation", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvapotranspiration.put("tmin", new TableInfo.Column("tmin", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvapotranspiration.put("tmax", new TableInfo.Column("tmax", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvapotranspiration.put("wind", new TableInfo.Column("wind", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvapotranspiration.put("pressure", new TableInfo.Column("pressure", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvapotranspiration.put("dewpoint", new TableInfo.Column("dewpoint", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvapotranspiration.put("precipitation", new TableInfo.Column("precipitation", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvapotranspiration.put("eto", new TableInfo.Column("eto", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvapotranspiration.put("dryrate", new TableInfo.Column("dryrate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvapotranspiration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvapotranspiration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvapotranspiration = new TableInfo("evapotranspiration", _columnsEvapotranspiration, _foreignKeysEvapotranspiration, _indicesEvapotranspiration);

        final TableInfo _existingEvapotranspiration = TableInfo.read(_db, "evapotranspiration");
        // Any difference in column names, types, nullability or key order fails validation, and
        // the message lists the expected and the found schema.
        if (! _infoEvapotranspiration.equals(_existingEvapotranspiration)) {
          return new RoomOpenHelper.ValidationResult(false, "evapotranspiration(com.solrenix.model.Evapotranspiration).\n"
                  + " Expected:\n" + _infoEvapotranspiration + "\n"
                  + " Found:\n" + _existingEvapotranspiration);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1bba11a9500d0c316847d2bb2ccdd460", "9f94fa3abb2c9578da75699c137bc965");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the evapotranspiration table is tracked, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "evapotranspiration");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `evapotranspiration`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete, a full WAL checkpoint moves the changes into the main file. VACUUM then
      // shrinks the file, but only outside a transaction, because SQLite rejects VACUUM inside
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public EvapotranspirationDao evapotranspirationDao() {
    // Fast path with no locking once the DAO exists. The second null check inside the lock stops
    // two threads from each creating a DAO.
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        if(dao == null) {
          dao = new EvapotranspirationDao_Impl(this);
        }
        return dao;
      }
    }
  }
}
