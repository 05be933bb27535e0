/*
 * Starts at status 1, which opens location search, and types into its autocomplete; idling after
 * each text lets the suggestions arrive before the adapter is counted. Picking item 0 saves the
 * place with elevation -1. Pressing the location button then stores status 2 and opens the
 * forecast. Empty or unmatched text saves nothing and leaves both status and screen as they were.
 * The last test starts without the remote config file property, so nothing is offered. It then
 * sets the property, fetches and activates the values and marks the checker ready, after which the
 * same text is offered.
 */
package com.solrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.AutoCompleteTextView;

import androidx.navigation.Navigation;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.solrenix.ui.location.LocationFragment;
import com.solrenix.ui.start.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.forecast.RemoteConfigChecker;
import app.prefs.LocationPrefs;

/** Location search offers the listed places, saves the picked one and opens its forecast. */
@RunWith(RobolectricTestRunner.class)
public class LocationSearchTest {
    private StartActivity activity;
    private AutoCompleteTextView search;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.useStandIns();
    }

    private void start() {
        // Status 1 makes the activity open location search.
        activity = AppTestSupport.start(1).get();
        search = activity.findViewById(R.id.locationAutocomplete);
    }

    /** Types the text and gives the number of places offered. */
    private int offered(String text) {
        // setText runs the filter; the results come back asynchronously, hence the idle before
        // counting.
        search.setText(text);
        AppTestSupport.idle();
        return search.getAdapter().getCount();
    }

    private static LocationPrefs saved() {
        // A new LocationPrefs on every call reads what is stored now, not values cached earlier.
        return new LocationPrefs(AppTestSupport.prefs(), "CURRENT", 0.0, 4);
    }

    private int screen() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    @Test
    public void pickedPlaceIsSavedAndItsForecastOpens() {
        start();
        // "sevil" matches exactly one place.
        assertEquals(1, offered("sevil"));
        assertEquals("Seville, Spain", search.getAdapter().getItem(0).toString());
        search.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // The place is saved asynchronously after the pick.
        AppTestSupport.idleUntil(() -> saved().hasLocation());

        LocationPrefs place = saved();
        assertEquals("Seville", place.getName());
        assertEquals(37.3891, place.getLatitude(), 0.0);
        assertEquals(-5.9845, place.getLongitude(), 0.0);
        // A picked place is saved with an unknown elevation (-1).
        assertEquals(-1.0, place.getElevation(), 0.0);
        AppTestSupport.pressLocationButton(activity);
        // Status 2 is stored only when the button is pressed with a place saved.
        assertEquals(2, AppTestSupport.prefs().getInt("ONBOARDING_STATUS", 0));
        assertEquals(R.id.evapotranspirationForecastFragment, screen());
    }

    @Test
    public void emptyOrUnknownTextSavesNothingAndStays() {
        start();
        // Pressing with empty text must neither save nor navigate.
        AppTestSupport.pressLocationButton(activity);
        assertEquals(0, offered("Atlantis"));
        AppTestSupport.pressLocationButton(activity);

        assertFalse(saved().hasLocation());
        // The status stays at 1.
        assertEquals(1, AppTestSupport.prefs().getInt("ONBOARDING_STATUS", 0));
        assertEquals(R.id.locationFragment, screen());
    }

    @Test
    public void locationKeyFetchedLaterReachesPlaces() {
        // Cleared before start, so the screen begins with no location key.
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY);
        start();
        assertEquals(0, offered("sevil"));

        // Set after start; the screen only sees it through the fetch below.
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, "stubs/data/keys.properties");
        LocationFragment fragment = (LocationFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        RemoteConfigChecker keys = fragment.getViewModel().keyRepository;
        // The fetch comes back late: its values are activated and the checker turns ready.
        keys.remoteConfig.fetchAndActivate();
        // setValue delivers to observers straight away on the main thread, so the next search
        // already uses the activated key.
        keys.ready.setValue(true);
        assertEquals(1, offered("sevil"));
    }
}
