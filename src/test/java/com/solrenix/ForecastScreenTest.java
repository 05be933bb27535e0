/*
 * Shows the forecast screen for Lisbon, saved with elevation -1, at status 2, and checks its
 * pages, tabs, bottom navigation (rate, share, location) and Back. setUp finds the screen as the
 * nav host's primary navigation fragment and keeps its root view. It then waits until the page
 * tagged 0 exists and the view model holds values; all helpers search under that root. waitFor
 * advances the main looper clock 50 ms on each poll, so posts delayed in time also run, not only
 * ready ones. Pages are found by their Integer tag, which equals their position.
 */
package com.solrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.solrenix.ui.evapotranspirationforecast.EvapotranspirationForecastFragment;
import com.solrenix.ui.start.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.DateFormatSymbols;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.prefs.LocationPrefs;

/** The forecast screen with a saved place and rows from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ForecastScreenTest {
    /**
     * Both fields are set in setUp before each test.
     */
    private StartActivity activity;
    private View root;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.useStandIns();
        // The place is written before start, so the activity launches with a saved place and opens
        // the forecast.
        new LocationPrefs(AppTestSupport.prefs(), "CURRENT", 0, 4).saveLocation(38.7223, -9.1393, -1, "Lisbon");
        activity = AppTestSupport.start(2).get();
        EvapotranspirationForecastFragment fragment = (EvapotranspirationForecastFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        root = fragment.requireView();
        // Both conditions are needed: the first page can exist before the view model has posted
        // its values.
        waitFor(() -> page(0) != null && activity.evapotranspirationViewModel.values.getValue() != null);
        // An extra 100 ms on the clock lets short delayed posts that follow the first values
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper with its clock moving until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        AppTestSupport.idleUntil(() -> {
            // Each poll moves the paused clock forward before testing the condition.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private View page(int position) {
        // findViewWithTag(position) boxes the int, so the tag has to be an Integer equal to it.
        return root.findViewById(R.id.evapotranspirationViewPager).findViewWithTag(position);
    }

    private ViewPager pager() {
        return root.findViewById(R.id.evapotranspirationViewPager);
    }

    private void selectTab(int position) {
        ((TabLayout) root.findViewById(R.id.tabLayout)).getTabAt(position).select();
        // A tab switch builds its page lazily; the test waits until the page at that position is
        // attached.
        waitFor(() -> page(position) != null);
    }

    private void bottomNavigation(int item) {
        ((BottomNavigationView) root.findViewById(R.id.bottomNavigation)).setSelectedItemId(item);
        // Posted work from the item selection, such as navigation or showing views, runs before
        // the test checks anything.
        AppTestSupport.idle();
    }

    @Test
    public void showsTodayAndWeekThenMovesTheLogoAway() {
        // Today's page shows exactly these three texts, in this order.
        assertEquals(Arrays.asList("Fast drying", "3.1 mm", "Lisbon"), AppTestSupport.visibleTexts(page(0)));
        // The logo's animation runs on the render thread until drawn in software; Robolectric has none.
        root.findViewById(R.id.solrenixLogoImage).draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        // The tab strip becomes visible only once the logo animation has finished.
        waitFor(() -> root.findViewById(R.id.tabLayout).getVisibility() == View.VISIBLE);

        selectTab(2);
        // getShortWeekdays() returns 8 entries: index 0 is empty and indexes 1 to 7 run from
        // Sunday to Saturday.
        List<String> shortDays = Arrays.asList(new DateFormatSymbols().getShortWeekdays());
        List<String> texts = AppTestSupport.visibleTexts(page(2));
        // retainAll keeps only the weekday labels and keeps their order on the page.
        texts.retainAll(shortDays);
        // The week page shows five days.
        assertEquals(5, texts.size());
        for (int i = 1; i < 5; i++) {
            // Each day must follow the one before it, wrapping round: Saturday (7) gives 7 % 7 + 1
            // = 1, Sunday; Tuesday (3) gives 4, Wednesday.
            assertEquals(shortDays.indexOf(texts.get(i - 1)) % 7 + 1, shortDays.indexOf(texts.get(i)));
        }
    }

    @Test
    public void rateShowsTheQuestionAndAnAnswerHidesIt() {
        bottomNavigation(R.id.bottomNavigationRate);
        View rate = root.findViewById(R.id.rateConstraintLayout);
        // The rate view fills in asynchronously; the test waits for its three texts.
        waitFor(() -> AppTestSupport.visibleTexts(rate).size() == 3);
        assertEquals(Arrays.asList("Is this drying forecast useful to you?", "Yes", "Not really"), AppTestSupport.visibleTexts(rate));
        // The bottom navigation is hidden while the rate question is showing.
        assertEquals(View.GONE, root.findViewById(R.id.bottomNavigation).getVisibility());

        // Answering "Not really" hides the question and brings the bottom navigation back at once,
        // with no idling.
        root.findViewById(R.id.negativeRateButton).performClick();
        assertEquals(View.GONE, rate.getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.bottomNavigation).getVisibility());
    }

    @Test
    public void shareStartsAChooserWithTheShareText() {
        bottomNavigation(R.id.bottomNavigationShare);
        // Share starts no screen of its own: the next started activity is the chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(activity.getString(R.string.share_application_text), send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
    }

    @Test
    public void locationOpensLocationSearchWhoseForecastReplacesThisOne() {
        bottomNavigation(R.id.bottomNavigationLocation);
        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
        assertEquals(R.id.locationFragment, navController.getCurrentDestination().getId());

        AutoCompleteTextView search = activity.findViewById(R.id.locationAutocomplete);
        search.setText("denv");
        AppTestSupport.idle();
        // Called with null views at position 0, so the listener has to pick the first offered
        // place by position alone.
        search.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // Denver replaces Lisbon under the same stored key.
        AppTestSupport.idleUntil(() -> "Denver".equals(new LocationPrefs(AppTestSupport.prefs(), "CURRENT", 0, 4).getName()));
        // The location button takes the user back to the forecast, now for Denver.
        AppTestSupport.pressLocationButton(activity);
        assertEquals(R.id.evapotranspirationForecastFragment, navController.getCurrentDestination().getId());

        // Back from the new forecast finishes the activity, so neither location search nor the old
        // forecast is returned to.
        activity.onBackPressed();
        AppTestSupport.idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backStepsFromWeekToTomorrowAndLeavesFromToday() {
        selectTab(2);
        // On the week tab, Back moves the pager one tab left instead of leaving.
        activity.onBackPressed();
        waitFor(() -> pager().getCurrentItem() == 1);
        // The tab strip follows the pager to tomorrow.
        assertEquals(1, ((TabLayout) root.findViewById(R.id.tabLayout)).getSelectedTabPosition());

        selectTab(0);
        // From today, Back finishes the activity.
        activity.onBackPressed();
        AppTestSupport.idle();
        assertTrue(activity.isFinishing());
    }
}
