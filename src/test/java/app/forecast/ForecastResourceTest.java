/*
 * Runs ForecastResource on the app's own dependency graph with the weather URL set to a
 * MockWebServer, so each test queues the replies it expects and counts the requests made. setUp
 * sets the URL and key-file properties and resets remote config before building AppComponent, then
 * saves a fixed location whose coordinates and elevation reappear in the expected values. load
 * builds a new resource each call and pumps the main looper until a non-LOADING result arrives;
 * the stored next-update time decides whether that load goes to the network.
 */
package app.forecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.solrenix.AppTestSupport;
import com.solrenix.model.weather.WeatherForecast;
import com.squareup.moshi.Moshi;

import app.di.AppComponent;
import app.di.AppModule;
import app.di.PreferencesModule;
import app.model.DailyEtoEntry;
import app.model.resource.Resource;
import app.model.resource.Status;
import app.prefs.NextForecastUpdate;
import app.weather.eto.EtoCalculator;
import data.network.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ForecastResource / NetworkBoundResource on the app's own wiring, against test-made replies. */
@RunWith(RobolectricTestRunner.class)
public class ForecastResourceTest {
    /**
     * Start of today in seconds, the unit of One Call's dt, so the two days in BODY are today and
     * tomorrow on any run.
     */
    private static final long TODAY = DateUtils.startOfTodayMillis() / 1000;
    /** Today and tomorrow at noon UTC: min/max temperature, pressure (hPa), dew point, wind speed, rain and snow. */
    static final String BODY = "{\"lat\":38.72,\"lon\":-9.14,\"timezone\":\"UTC\",\"timezone_offset\":0,\"daily\":["
            + "{\"dt\":" + (TODAY + 43200) + ",\"temp\":{\"day\":25,\"min\":17.2,\"max\":27.4},\"pressure\":1016,\"dew_point\":16.44,\"wind_speed\":4.6,\"rain\":0.5},"
            + "{\"dt\":" + (TODAY + 129600) + ",\"temp\":{\"min\":15,\"max\":20},\"pressure\":1010,\"humidity\":60,\"dew_point\":9,\"wind_speed\":2,\"snow\":1}]}";

    private MockWebServer server;
    private ForecastDependencies deps;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        System.setProperty("solrenix.weather.url", server.url("/").toString());
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, "stubs/data/keys.properties");
        FirebaseRemoteConfig.resetInstance();
        AppComponent component = new AppComponent(new AppModule(), new PreferencesModule(), RuntimeEnvironment.getApplication(), null);
        deps = component.forecastDependenciesProvider.get();
        deps.location.saveLocation(38.7223, -9.1393, 45.2, "Lisbon");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Loads once and returns the first result that is no longer LOADING. */
    private Resource<List<DailyEtoEntry>> load() {
        List<Resource<List<DailyEtoEntry>>> seen = new ArrayList<>();
        new ForecastResource(deps, deps.appExecutors).result.observeForever(seen::add);
        // The first values delivered may be LOADING, so only the latest is tested; idleUntil fails
        // after ten seconds.
        AppTestSupport.idleUntil(() -> seen.get(seen.size() - 1).status != Status.LOADING);
        return seen.get(seen.size() - 1);
    }

    private void setNextUpdate(long seconds) {
        NextForecastUpdate next = deps.nextForecastUpdate;
        next.preferences.edit().putLong(next.key, seconds).commit();
    }

    @Test
    public void firstLoadFetchesAndStoresThenFreshRowsAreServedWithoutFetch() throws Exception {
        server.enqueue(new MockResponse().setBody(BODY));
        Resource<List<DailyEtoEntry>> first = load();
        // The expected rows come from parsing BODY with Moshi and running the calculator on the
        // saved location, so this test checks the wiring, not the arithmetic.
        List<DailyEtoEntry> expected = EtoCalculator.INSTANCE.calculateDailyEto(
                new Moshi.Builder().build().adapter(WeatherForecast.class).fromJson(BODY), 38.7223, -9.1393, 45.2);
        assertEquals(Status.SUCCESS, first.status);
        assertEquals(2, expected.size());
        assertEquals(expected, first.data);
        HttpUrl sent = server.takeRequest().getRequestUrl();
        assertEquals("/data/2.5/onecall", sent.encodedPath());
        assertEquals(Arrays.asList("38.7223", "-9.1393", "current,minutely,hourly,alerts", "metric"), Arrays.asList(
                sent.queryParameter("lat"), sent.queryParameter("lon"), sent.queryParameter("exclude"), sent.queryParameter("units")));
        // The key may be any of the configured weather keys, so only their common prefix is
        // checked.
        assertTrue(sent.queryParameter("appid").startsWith("local-weather-key-"));
        long next = deps.nextForecastUpdate.preferences.getLong(deps.nextForecastUpdate.key, 0);
        // The next update is stored as about now plus 10800 seconds, with 60 seconds of slack for
        // the run.
        assertTrue(Math.abs(next - DateUtils.nowSeconds() - 10800) < 60);

        Resource<List<DailyEtoEntry>> second = load();
        assertEquals(new Resource<>(Status.SUCCESS, expected, null), second);
        // Still one request: the second load was served from the stored rows while the next update
        // lay in the future.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void errorKeepsStoredRowsAndEmptyReplyServesThem() {
        server.enqueue(new MockResponse().setBody(BODY));
        List<DailyEtoEntry> stored = load().data;

        // A next-update time of 0 lies in the past, so the next load fetches again.
        setNextUpdate(0);
        server.enqueue(new MockResponse().setResponseCode(401).setBody("{\"cod\":401,\"message\":\"Invalid API key.\"}"));
        // A 401 reply yields ERROR whose data is the rows already stored and whose message is the
        // raw reply body.
        assertEquals(new Resource<>(Status.ERROR, stored, "{\"cod\":401,\"message\":\"Invalid API key.\"}"), load());

        server.enqueue(new MockResponse().setResponseCode(204));
        // A 204 reply with no body counts as success and serves the stored rows unchanged.
        assertEquals(new Resource<>(Status.SUCCESS, stored, null), load());
        assertEquals(3, server.getRequestCount());
    }

    @Test
    public void constructionPurgesRowsBeforeToday() throws Exception {
        long today = DateUtils.startOfTodayMillis();
        CountDownLatch done = new CountDownLatch(1);
        // One row an hour before today's start and one exactly at it, written on the disk thread.
        deps.appExecutors.diskIO.execute(() -> deps.evapotranspirationDao.insertAll(Arrays.asList(
                new DailyEtoEntry(today - 3600_000, 38.7223, -9.1393, 45.2, 10, 20, null, null, null, 0, 3, 3),
                new DailyEtoEntry(today, 38.7223, -9.1393, 45.2, 10, 20, null, null, null, 0, 4, 4))));
        // The constructor's own work is what is tested; the new instance is otherwise unused.
        new ForecastDependencies(deps.evapotranspirationDao, deps.weatherService, deps.location, deps.nextForecastUpdate, deps.appExecutors);
        // diskIO is a single thread, so this countdown runs only after the insert and any disk
        // work the constructor queued.
        deps.appExecutors.diskIO.execute(done::countDown);
        done.await();
        List<List<DailyEtoEntry>> rows = new ArrayList<>();
        deps.evapotranspirationDao.getEvapotranspiration(-9.1393, 38.7223, 0).observeForever(rows::add);
        AppTestSupport.idleUntil(() -> !rows.isEmpty());
        assertEquals(1, rows.get(0).size());
        assertEquals(today, rows.get(0).get(0).dt);
    }
}
