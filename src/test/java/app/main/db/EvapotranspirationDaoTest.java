/*
 * Exercises EvapotranspirationDao on an in-memory Room database. Writes go through a separate
 * single thread because Room rejects main-thread database access by default. Reads observe the
 * LiveData while the main looper is idled. row fixes every field except time, place and ETo and
 * derives two fields from ETo, so equals compares whole rows.
 */
package app.main.db;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import com.solrenix.AppTestSupport;
import com.solrenix.db.EvapotranspirationDatabase;

import app.model.DailyEtoEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The checked-in DAO against Room: insert, query by place and date, delete before a date. */
@RunWith(RobolectricTestRunner.class)
public class EvapotranspirationDaoTest {
    private static DailyEtoEntry row(long dt, double lat, double lon, double eto) {
        return new DailyEtoEntry(dt, lat, lon, 45.2, 10, 20, eto > 2 ? 3.0 : null, null, 12.5, 0.5, eto, eto - 0.5);
    }

    private static List<DailyEtoEntry> query(EvapotranspirationDao dao, double lon, double lat, long from) {
        List<List<DailyEtoEntry>> seen = new ArrayList<>();
        dao.getEvapotranspiration(lon, lat, from).observeForever(seen::add);
        AppTestSupport.idleUntil(() -> !seen.isEmpty());
        return seen.get(0);
    }

    @Test
    public void insertQueryByPlaceAndDateDeleteBefore() throws Exception {
        EvapotranspirationDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), EvapotranspirationDatabase.class).build();
        EvapotranspirationDao dao = db.evapotranspirationDao();
        ExecutorService disk = Executors.newSingleThreadExecutor();
        DailyEtoEntry old = row(1000, 38.7, -9.1, 1);
        DailyEtoEntry today = row(3000, 38.7, -9.1, 4);
        // Inserted first yet expected after today's row below, since results come out ordered by
        // dt.
        DailyEtoEntry tomorrow = row(2000 + 86400_000L, 38.7, -9.1, 3);
        DailyEtoEntry elsewhere = row(3000, 40.4, -3.7, 5);
        disk.submit((Callable<?>) () -> dao.insertAll(Arrays.asList(tomorrow, old, today, elsewhere))).get();
        // the same day and place again replaces the row
        DailyEtoEntry todayAgain = row(3000, 38.7, -9.1, 4.5);
        disk.submit((Callable<?>) () -> dao.insertAll(Arrays.asList(todayAgain))).get();

        // From 2000 drops old at 1000, and the place filter drops the row at 40.4, -3.7.
        assertEquals(Arrays.asList(todayAgain, tomorrow), query(dao, -9.1, 38.7, 2000));
        assertEquals(Arrays.asList(elsewhere), query(dao, -3.7, 40.4, 0));
        // Only old, at 1000, lies before 3000, so one row goes; rows at exactly 3000 stay.
        assertEquals(Integer.valueOf(1), disk.submit(() -> dao.deleteBefore(3000)).get());
        assertEquals(Arrays.asList(todayAgain, tomorrow), query(dao, -9.1, 38.7, 0));
        disk.shutdown();
        db.close();
    }
}
