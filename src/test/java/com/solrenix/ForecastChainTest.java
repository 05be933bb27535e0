/*
 * Drives StartActivity at on-boarding status 2 with Lisbon saved, and follows what happens next:
 * the elevation lookup, the chart becoming ready, and the alert for a forecast without
 * temperatures. Each test gets its own MockWebServer, which setUp starts after
 * AppTestSupport.useStandIns and tearDown shuts down. Tests that use it first queue responses,
 * then set the matching system property to server.url, and only then start the activity. A failed
 * elevation lookup still ends with a saved elevation and a ready chart. The alert's positive
 * button leads to location search, and afterwards the main looper has no work left.
 */
package com.solrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.solrenix.ui.start.StartActivity;

import app.forecast2.EvapotranspirationViewModel;
import app.prefs.LocationPrefs;
import data.network.DateUtils;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Elevation and the missing-data alert through StartActivity, with status 2 and a saved place (Lisbon). */
@RunWith(RobolectricTestRunner.class)
public class ForecastChainTest {
    /**
     * Queued responses are handed out in order, one per request this server receives.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.useStandIns();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Passing -1 saves the place with an unknown elevation: the tests wait for getElevation() to
     * become non-negative as the sign that a lookup finished.
     */
    private static LocationPrefs savePlace(double elevation) {
        // Uses the same key and arguments as the other tests, so every reader sees the one saved
        // place.
        LocationPrefs place = new LocationPrefs(AppTestSupport.prefs(), "CURRENT", 0, 4);
        place.saveLocation(38.7223, -9.1393, elevation, "Lisbon");
        return place;
    }

    private static Boolean chartReady(StartActivity activity) {
        // The provider is scoped to the activity and uses its factory, so it returns the view
        // model the activity uses. getValue() can be null before anything is posted, which is why
        // callers compare with Boolean.TRUE.equals.
        return new ViewModelProvider(activity, activity.viewModelFactory).get(EvapotranspirationViewModel.class).chartReady.getValue();
    }

    @Test
    public void unknownElevationIsFetchedAndSaved() {
        LocationPrefs place = savePlace(-1);
        StartActivity activity = AppTestSupport.start(2).get();
        // Nothing is queued on this server here, so the lookup is answered by whatever useStandIns
        // set up.
        AppTestSupport.idleUntil(() -> place.getElevation() >= 0);
        // 45.2 is the elevation the default response gives; the 1e-9 tolerance only absorbs double
        // rounding.
        assertEquals(45.2, place.getElevation(), 1e-9);
        // Writing the elevation back must keep the stored name.
        assertEquals("Lisbon", place.getName());
        AppTestSupport.idleUntil(() -> Boolean.TRUE.equals(chartReady(activity)));
    }

    @Test
    public void failedElevationRequestSavesZero() throws Exception {
        // Three queued disconnects make each of up to three requests fail without a response;
        // takeRequest below reads only the first of them.
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
        }
        System.setProperty("solrenix.elevation.url", server.url("/").toString());
        LocationPrefs place = savePlace(-1);
        StartActivity activity = AppTestSupport.start(2).get();
        AppTestSupport.idleUntil(() -> place.getElevation() >= 0);
        // A delta of 0 requires exactly zero, not just any non-negative value.
        assertEquals(0.0, place.getElevation(), 0);
        HttpUrl sent = server.takeRequest().getRequestUrl();
        // Coordinates are sent with six decimals, so 38.7223 becomes "38.722300" and -9.1393
        // becomes "-9.139300".
        assertEquals("38.722300,-9.139300", sent.queryParameter("locations"));
        assertEquals("local-location-key-0001", sent.queryParameter("key"));
        // The chart still becomes ready after the failed lookup.
        AppTestSupport.idleUntil(() -> Boolean.TRUE.equals(chartReady(activity)));
    }

    @Test
    public void forecastWithoutTemperaturesShowsDialogWhoseButtonOpensSearch() {
        // Start of today in milliseconds, divided by 1000 to get seconds, plus 43200 s (12 h),
        // gives noon today. For example, 1700000000 becomes 1700043200.
        long noon = DateUtils.startOfTodayMillis() / 1000 + 43200;
        // The single daily row has pressure and wind_speed but no temp object, which is what
        // brings up the alert.
        server.enqueue(new MockResponse().setBody("{\"lat\":38.72,\"lon\":-9.14,\"timezone\":\"UTC\",\"timezone_offset\":0,"
                + "\"daily\":[{\"dt\":" + noon + ",\"pressure\":1016,\"wind_speed\":4.6}]}"));
        System.setProperty("solrenix.weather.url", server.url("/").toString());
        savePlace(45.2);
        StartActivity activity = AppTestSupport.start(2).get();
        // The dialog appears asynchronously, so the test polls until Robolectric has one.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getText(R.string.invalidLocationAlertMessage).toString(),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The logo drawable is taken before the click, while this screen's view is still in place.
        Drawable logo = ((ImageView) activity.findViewById(R.id.solrenixLogoImage)).getDrawable();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle();
        // The positive button has navigated to location search.
        assertEquals(R.id.locationFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        // The left screen's logo, drawn once more, ends its animation without restarting it.
        logo.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        // After the queued tasks run, an idle main looper shows that no animation frame is left
        // scheduled.
        AppTestSupport.runTasks();
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }
}
