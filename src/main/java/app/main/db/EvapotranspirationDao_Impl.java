package app.main.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import c.t.b_2;
import c.t.e_2;
import c.t.g_2;
import c.t.i_2;
import c.t.j_2;
import c.t.l;
import c.v.a.f.f_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import app.model.DailyEtoEntry;

/**
 * Database access for the evapotranspiration table. Writes run inside a transaction, and reads
 * come back as LiveData.
 */
public final class EvapotranspirationDao_Impl implements EvapotranspirationDao {
  public final g_2 database;

  public final b_2<DailyEtoEntry> insertionAdapter;

  public final l deleteAdapter;

  public EvapotranspirationDao_Impl(g_2 database) {
    this.database = database;
    this.insertionAdapter = new b_2<DailyEtoEntry>(database) {
      @Override
      public String c() {
        // A row that conflicts with an existing one replaces it instead of failing the insert.
        return "INSERT OR REPLACE INTO `evapotranspiration` (`dt`,`lat`,`lon`,`elevation`,`tmin`,`tmax`,`wind`,`pressure`,`dewpoint`,`precipitation`,`eto`,`dryrate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(f_2 stmt, DailyEtoEntry value) {
        // Bind positions 1 to 12 follow the column list in the INSERT. Adding or moving a column
        // means shifting every later index.
        stmt.c.bindLong(1, value.dt);
        stmt.c.bindDouble(2, value.lat);
        stmt.c.bindDouble(3, value.lon);
        stmt.c.bindDouble(4, value.elevation);
        stmt.c.bindDouble(5, value.tmin);
        stmt.c.bindDouble(6, value.tmax);
        // wind, pressure and dewpoint are nullable and are stored as SQL NULL. The other columns
        // always get a number.
        if (value.wind == null) {
          stmt.c.bindNull(7);
        } else {
          stmt.c.bindDouble(7, value.wind);
        }
        if (value.pressure == null) {
          stmt.c.bindNull(8);
        } else {
          stmt.c.bindDouble(8, value.pressure);
        }
        if (value.dewpoint == null) {
          stmt.c.bindNull(9);
        } else {
          stmt.c.bindDouble(9, value.dewpoint);
        }
        stmt.c.bindDouble(10, value.precipitation);
        stmt.c.bindDouble(11, value.eto);
        stmt.c.bindDouble(12, value.dryrate);
      }
    };
    this.deleteAdapter = new l(database) {
      @Override
      public String c() {
        // The comparison is strictly less-than, so a row whose dt equals the given date is kept.
        return "DELETE FROM evapotranspiration WHERE dt < ?";
      }
    };
  }

  @Override
  public List<Long> insertAll(List<DailyEtoEntry> data) {
    this.database.b();
    this.database.a();
    c.v.a.b_2 writableDatabase = this.database.d.b();
    this.database.e.h(writableDatabase);
    ((c.v.a.f.a) writableDatabase).c.beginTransaction();
    try {
      // Success is marked only after the adapter returns for the whole list. An exception leaves
      // the transaction unmarked.
      List<Long> _res = insertionAdapter.f(data);
      ((c.v.a.f.a)this.database.d.b()).c.setTransactionSuccessful();
      return _res;
    } finally {
      this.database.e();
    }
  }

  @Override
  public int deleteBefore(long date) {
    this.database.b();
    final f_2 stmt2 = deleteAdapter.a();
    int _argIndex = 1;
    // The date is bound to the statement's single placeholder before the transaction starts.
    stmt2.c.bindLong(_argIndex, date);
    this.database.a();
    c.v.a.b_2 writableDatabase = this.database.d.b();
    this.database.e.h(writableDatabase);
    ((c.v.a.f.a) writableDatabase).c.beginTransaction();
    try {
      final int _result = stmt2.d.executeUpdateDelete();
      ((c.v.a.f.a)this.database.d.b()).c.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.e();
      // hand the shared statement back so it can be reused
      if (stmt2 == deleteAdapter.c) {
        deleteAdapter.a.set(false);
      }
    }
  }

  @Override
  public LiveData<List<DailyEtoEntry>> getEvapotranspiration(double lon, double lat, long from) {
    final String _sql = "SELECT * FROM evapotranspiration WHERE lon =? AND lat =? AND dt >=? ORDER BY dt asc";
    // reuse a pooled query with room for at least 3 arguments if one is available
    final TreeMap<Integer, i_2> queryPool = i_2.k;
    i_2 pooledStatement = null;
    synchronized (queryPool) {
      // Takes the smallest pooled query with room for at least 3 arguments. Removing it under the
      // lock keeps two callers from sharing one.
      final Map.Entry<Integer, i_2> entry = queryPool.ceilingEntry(3);
      if (entry != null) {
        queryPool.remove(entry.getKey());
        pooledStatement = entry.getValue();
        pooledStatement.c = _sql;
        pooledStatement.j = 3;
      }
    }
    if (pooledStatement == null) {
      // No pooled query fits, so a new one sized for exactly 3 arguments is made.
      pooledStatement = new i_2(3);
      pooledStatement.c = _sql;
      pooledStatement.j = 3;
    }
    final i_2 _statement = pooledStatement;
    int _argIndex = 1;
    // Argument order must match the placeholders: lon, then lat, then the inclusive dt lower
    // bound.
    _statement.L(_argIndex, lon);
    _argIndex = 2;
    _statement.L(_argIndex, lat);
    _argIndex = 3;
    _statement.W(_argIndex, from);
    final c.t.f_2 invalidationTracker = database.e;
    final String[] tableNames = new String[1];
    tableNames[0] = "evapotranspiration";
    final Callable<List<DailyEtoEntry>> computeFunction = new Callable<List<DailyEtoEntry>>() {
      @Override
      public List<DailyEtoEntry> call() throws Exception {
        // The same bound query runs on every call, and its arguments do not change after this
        // method returns.
        final Cursor _cursor = database.h(_statement, null);
        try {
          final int _cursorIndexOfDt = c.r.a.e(_cursor, "dt");
          final int _cursorIndexOfLat = c.r.a.e(_cursor, "lat");
          final int _cursorIndexOfLon = c.r.a.e(_cursor, "lon");
          final int _cursorIndexOfElevation = c.r.a.e(_cursor, "elevation");
          final int _cursorIndexOfTmin = c.r.a.e(_cursor, "tmin");
          final int _cursorIndexOfTmax = c.r.a.e(_cursor, "tmax");
          final int _cursorIndexOfWind = c.r.a.e(_cursor, "wind");
          final int _cursorIndexOfPressure = c.r.a.e(_cursor, "pressure");
          final int _cursorIndexOfDewpoint = c.r.a.e(_cursor, "dewpoint");
          final int _cursorIndexOfPrecipitation = c.r.a.e(_cursor, "precipitation");
          final int _cursorIndexOfEto = c.r.a.e(_cursor, "eto");
          final int _cursorIndexOfDryrate = c.r.a.e(_cursor, "dryrate");
          // An empty result gives an empty list, never null.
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
            // A primitive getDouble cannot return null, so NULL is checked first to keep it
            // distinct from 0.0.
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
          // The cursor is closed even when reading a row throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // return the query to the shared pool, trimming the pool when it grows too large
        final TreeMap<Integer, i_2> pool = i_2.k;
        synchronized (pool) {
          // An entry with the same key replaces the one already pooled.
          pool.put(_statement.i, _statement);
          // Once the pool has more than 15 entries it is cut to 10, dropping the largest keys
          // first. With 16 entries, the 6 largest go.
          if (pool.size() > 15) {
            int toRemove = pool.size() - 10;
            final Iterator<Integer> iterator = pool.descendingKeySet().iterator();
            while (toRemove-- > 0) {
              iterator.next();
              iterator.remove();
            }
          }
        }
      }
    };
    final e_2 liveDataContainer = invalidationTracker.i;
    final String[] resolvedTableNames = invalidationTracker.d(tableNames);
    for (String tableName : resolvedTableNames) {
      // Names are lower-cased with Locale.US so the check does not depend on the device locale,
      // such as the Turkish dotless i. An unknown table fails here, before any LiveData is
      // created.
      if (!invalidationTracker.a.containsKey(tableName.toLowerCase(Locale.US))) {
        throw new IllegalArgumentException("There is no table with name " + tableName);
      }
    }
    return new j_2<List<DailyEtoEntry>>(liveDataContainer.b, liveDataContainer, false, computeFunction, resolvedTableNames);
  }
}
