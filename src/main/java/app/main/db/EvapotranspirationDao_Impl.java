/*
 * Implements the evapotranspiration DAO on a Room database with explicit SQL. Inserts and deletes
 * each run inside a transaction on the calling thread. The query instead returns LiveData that
 * Room's invalidation tracker recomputes whenever the evapotranspiration table changes, so writes
 * through insertAll or deleteBefore refresh every observer. The insertion adapter and the delete
 * statement are built once in the constructor and reused on every call.
 */
package app.main.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import app.model.DailyEtoEntry;

public final class EvapotranspirationDao_Impl implements EvapotranspirationDao {
  public final RoomDatabase database;

  /**
   * Writes one row per entry, binding twelve fields in the column order of its INSERT statement.
   */
  public final EntityInsertionAdapter<DailyEtoEntry> insertionAdapter;

  /**
   * Shared so the DELETE statement is reused; it must be released after each use, as deleteBefore
   * does.
   */
  public final SharedSQLiteStatement deleteBeforeStatement;

  public EvapotranspirationDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<DailyEtoEntry>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an entry whose key already exists overwrite the stored row instead of
        // failing the batch.
        return "INSERT OR REPLACE INTO `evapotranspiration` (`dt`,`lat`,`lon`,`elevation`,`tmin`,`tmax`,`wind`,`pressure`,`dewpoint`,`precipitation`,`eto`,`dryrate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyEtoEntry value) {
        // Bind indices are 1-based and must match the column list above; moving a column means
        // renumbering every later bind.
        stmt.bindLong(1, value.dt);
        stmt.bindDouble(2, value.lat);
        stmt.bindDouble(3, value.lon);
        stmt.bindDouble(4, value.elevation);
        stmt.bindDouble(5, value.tmin);
        stmt.bindDouble(6, value.tmax);
        // wind, pressure and dewpoint are boxed and may be null, which is stored as SQL NULL; the
        // other fields are primitives and always bound as numbers.
        if (value.wind == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.wind);
        }
        if (value.pressure == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.pressure);
        }
        if (value.dewpoint == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.dewpoint);
        }
        stmt.bindDouble(10, value.precipitation);
        stmt.bindDouble(11, value.eto);
        stmt.bindDouble(12, value.dryrate);
      }
    };
    this.deleteBeforeStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM evapotranspiration WHERE dt < ?";
      }
    };
  }

  @Override
  public List<Long> insertAll(List<DailyEtoEntry> data) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    this.database.assertNotSuspendingTransaction();
    // All entries are written in one transaction: if any insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back the whole list.
    this.database.beginTransaction();
    try {
      // Returns one row id per entry in input order; an empty list writes nothing and returns an
      // empty list.
      List<Long> _res = insertionAdapter.insertAndReturnIdsList(data);
      this.database.setTransactionSuccessful();
      return _res;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public int deleteBefore(long date) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteBeforeStatement.acquire();
    // The comparison is strict, so a row whose dt equals date is kept. The result is the number of
    // rows deleted, 0 when none are older.
    _stmt.bindLong(1, date);
    this.database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
      // hand the shared statement back so it can be reused
      deleteBeforeStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DailyEtoEntry>> getEvapotranspiration(double lon, double lat, long from) {
    // lon and lat are matched by exact equality, so only rows stored with the same double values
    // are returned. dt >= from is inclusive, and rows come back oldest first.
    final String _sql = "SELECT * FROM evapotranspiration WHERE lon =? AND lat =? AND dt >=? ORDER BY dt asc";
    // reuse a pooled query with room for at least 3 arguments if one is available
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindDouble(1, lon);
    _statement.bindDouble(2, lat);
    _statement.bindLong(3, from);
    // Only the evapotranspiration table is watched, so any write to it, for any location, reruns
    // the query.
    final InvalidationTracker invalidationTracker = database.getInvalidationTracker();
    final String[] tableNames = new String[1];
    tableNames[0] = "evapotranspiration";
    final Callable<List<DailyEtoEntry>> computeFunction = new Callable<List<DailyEtoEntry>>() {
      @Override
      public List<DailyEtoEntry> call() throws Exception {
        // Runs again on each table change with the same bound statement, so the arguments fixed
        // above stay in force for the LiveData's lifetime.
        final Cursor _cursor = database.query(_statement, null);
        try {
          // Columns are found by name, so the SELECT * order does not matter, but a missing column
          // throws.
          final int _cursorIndexOfDt = CursorUtil.getColumnIndexOrThrow(_cursor, "dt");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "elevation");
          final int _cursorIndexOfTmin = CursorUtil.getColumnIndexOrThrow(_cursor, "tmin");
          final int _cursorIndexOfTmax = CursorUtil.getColumnIndexOrThrow(_cursor, "tmax");
          final int _cursorIndexOfWind = CursorUtil.getColumnIndexOrThrow(_cursor, "wind");
          final int _cursorIndexOfPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "pressure");
          final int _cursorIndexOfDewpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "dewpoint");
          final int _cursorIndexOfPrecipitation = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitation");
          final int _cursorIndexOfEto = CursorUtil.getColumnIndexOrThrow(_cursor, "eto");
          final int _cursorIndexOfDryrate = CursorUtil.getColumnIndexOrThrow(_cursor, "dryrate");
          // An empty result gives an empty list, not null.
          final List<DailyEtoEntry> _result = new ArrayList<DailyEtoEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DailyEtoEntry _item;
            final long _tmpDt;
            _tmpDt = _cursor.getLong(_cursorIndexOfDt);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            final double _tmpElevation;
            _tmpElevation = _cursor.getDouble(_cursorIndexOfElevation);
            final double _tmpTmin;
            _tmpTmin = _cursor.getDouble(_cursorIndexOfTmin);
            final double _tmpTmax;
            _tmpTmax = _cursor.getDouble(_cursorIndexOfTmax);
            final Double _tmpWind;
            // Null columns map back to null for the boxed fields, mirroring how bind stores them.
            if (_cursor.isNull(_cursorIndexOfWind)) {
              _tmpWind = null;
            } else {
              _tmpWind = _cursor.getDouble(_cursorIndexOfWind);
            }
            final Double _tmpPressure;
            if (_cursor.isNull(_cursorIndexOfPressure)) {
              _tmpPressure = null;
            } else {
              _tmpPressure = _cursor.getDouble(_cursorIndexOfPressure);
            }
            final Double _tmpDewpoint;
            if (_cursor.isNull(_cursorIndexOfDewpoint)) {
              _tmpDewpoint = null;
            } else {
              _tmpDewpoint = _cursor.getDouble(_cursorIndexOfDewpoint);
            }
            final double _tmpPrecipitation;
            _tmpPrecipitation = _cursor.getDouble(_cursorIndexOfPrecipitation);
            final double _tmpEto;
            _tmpEto = _cursor.getDouble(_cursorIndexOfEto);
            final double _tmpDryrate;
            _tmpDryrate = _cursor.getDouble(_cursorIndexOfDryrate);
            _item = new DailyEtoEntry(_tmpDt,_tmpLat,_tmpLon,_tmpElevation,_tmpTmin,_tmpTmax,_tmpWind,_tmpPressure,_tmpDewpoint,_tmpPrecipitation,_tmpEto,_tmpDryrate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // return the query to the shared pool, trimming the pool when it grows too large
        _statement.release();
      }
    };
    // The false flag marks the query as not needing a transaction.
    return invalidationTracker.createLiveData(tableNames, false, computeFunction);
  }
}
