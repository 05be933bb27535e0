/*
 * Starts StartActivity at each stored on-boarding status and checks the first destination: 0 gives
 * on-boarding, 1 location search, 2 the forecast. screenAt also checks that injection filled
 * viewModelFactory and dispatchingAndroidInjector.
 */
package com.solrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.navigation.Navigation;

import com.solrenix.ui.start.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts, injects the activity and opens the screen the stored status names. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @Before
    public void setUp() throws Exception {
        AppTestSupport.useStandIns();
    }

    private static int screenAt(int status) {
        StartActivity activity = AppTestSupport.start(status).get();
        // Non-null fields show that the activity was injected before the destination was read.
        assertNotNull(activity.viewModelFactory);
        assertNotNull(activity.dispatchingAndroidInjector);
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    @Test
    public void freshInstallShowsOnBoarding() {
        assertEquals(R.id.onBoardingFragment, screenAt(0));
    }

    @Test
    public void startedShowsLocationSearch() {
        assertEquals(R.id.locationFragment, screenAt(1));
    }

    @Test
    public void completedShowsForecast() {
        assertEquals(R.id.evapotranspirationForecastFragment, screenAt(2));
    }
}
