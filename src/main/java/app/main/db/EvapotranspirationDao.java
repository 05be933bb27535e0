/*
 * Declares storage for daily evapotranspiration rows: bulk insert, a live query by location from a
 * start time, and removal of older rows.
 */
package app.main.db;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.model.DailyEtoEntry;

public interface EvapotranspirationDao {

    List<Long> insertAll(List<DailyEtoEntry> data);

    LiveData<List<DailyEtoEntry>> getEvapotranspiration(double lon, double lat, long from);

    // deletes everything before given date
    int deleteBefore(long date);
}
