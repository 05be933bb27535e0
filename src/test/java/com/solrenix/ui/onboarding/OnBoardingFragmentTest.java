/*
 * Starts at status 0 (on-boarding) and checks its pages against the onboardingPages array, its
 * button, Back and the rotating carousel. shownText moves the clock past a 1 s scroll, takes the
 * scroller's step, then returns the text of the child whose left edge equals scrollX. Most tests
 * first tap the carousel to stop the rotation, so only the button and Back change the page.
 * Pressing the button on the last page stores status 1 and opens location search. A new activity
 * then starts there directly.
 */
package com.solrenix.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.rd.PageIndicatorView;
import com.solrenix.AppTestSupport;
import com.solrenix.R;
import com.solrenix.ui.start.StartActivity;
import com.solrenix.ui.views.AutoRotatingCarousel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.databinding.ViewPagerBinding;

/** On-boarding: the pages, the button, Back and the rotating carousel. */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingFragmentTest {
    private StartActivity activity;
    private String[] pages;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.useStandIns();
        activity = AppTestSupport.start(0).get();
        // The array order is the page order: pages[i] is the text of page i.
        pages = activity.getResources().getStringArray(R.array.onboardingPages);
    }

    private Fragment screen() {
        // The nav host's primary navigation fragment is the screen currently shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private AutoRotatingCarousel carousel() {
        return screen().requireView().findViewById(R.id.viewPager);
    }

    /** The text of the page the carousel has scrolled to. */
    private String shownText() {
        // Robolectric draws no frames: pass the 1 s scroll on the clock and take the frame's step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        AutoRotatingCarousel carousel = carousel();
        // Once the scroll time has passed, one computeScroll step moves scrollX to the final
        // position.
        carousel.computeScroll();
        for (int i = 0; i < carousel.getChildCount(); i++) {
            View page = carousel.getChildAt(i);
            // Only a fully settled page starts exactly at scrollX. Mid-scroll no child matches and
            // the method returns null.
            if (page.getLeft() == carousel.getScrollX()) {
                return ((TextView) page.findViewById(R.id.onboardingPageText)).getText().toString();
            }
        }
        return null;
    }

    /** A tap on the carousel; it stops the rotation, so that only the button and Back move it. */
    private void touchCarousel() {
        long now = SystemClock.uptimeMillis();
        // DOWN at (10,10) and UP 50 ms later at the same point form a tap, not a drag.
        carousel().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        carousel().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    private void pressButton() {
        // The binding is taken from the fragment's root view, which the data binding inflated.
        ViewPagerBinding binding = DataBindingUtil.getBinding(screen().requireView());
        binding.pageButton.performClick();
        // The page change is posted, so the test idles before reading.
        AppTestSupport.idle();
    }

    @Test
    public void buttonWalksThePagesIntoLocationSearch() {
        touchCarousel();
        PageIndicatorView indicator = screen().requireView().findViewById(R.id.pageIndicatorView);
        // The button label is on screen.
        assertTrue(AppTestSupport.visibleTexts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.onboardingButton)));
        assertEquals(pages[0], shownText());
        // Pressing the button pages.length - 1 times walks from page 0 to the last page, and the
        // indicator's selection follows each step.
        for (int page = 1; page < pages.length; page++) {
            pressButton();
            assertEquals(pages[page], shownText());
            assertEquals(page, indicator.getSelection());
        }
        // Pressing the button on the last page leaves on-boarding.
        pressButton();
        assertEquals(R.id.locationFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        assertEquals(1, AppTestSupport.prefs().getInt("ONBOARDING_STATUS", 0));
        // A new activity reads the stored status 1 and opens location search, not on-boarding.
        StartActivity next = Robolectric.buildActivity(StartActivity.class).setup().get();
        AppTestSupport.idle();
        assertEquals(R.id.locationFragment, Navigation.findNavController(next, R.id.nav_host_fragment).getCurrentDestination().getId());
    }

    @Test
    public void backStepsAPageAndLeavesFromTheFirst() {
        touchCarousel();
        pressButton();
        pressButton();
        // Two presses from page 0 land on page 2.
        assertEquals(pages[2], shownText());
        activity.onBackPressed();
        assertEquals(pages[1], shownText());
        activity.onBackPressed();
        assertEquals(pages[0], shownText());
        // Back on page 1 only steps to page 0; the activity stays.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // Back on the first page finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void carouselRotatesUntilTouched() throws Exception {
        // Detached and attached again while rotating: the rotation goes on.
        View carousel = carousel();
        // The carousel is removed and added back at the same index in its parent, so the layout is
        // unchanged.
        ViewGroup parent = (ViewGroup) carousel.getParent();
        int index = parent.indexOfChild(carousel);
        parent.removeView(carousel);
        parent.addView(carousel, index);
        // Without a touch, the rotation alone brings page 1.
        AppTestSupport.idleUntil(() -> carousel().getCurrentItem() == 1);
        assertEquals(pages[1], shownText());
        touchCarousel();
        // 4.5 s of wall time pass, and shownText adds 1.1 s on the looper clock, yet after the tap
        // the page stays at 1.
        Thread.sleep(4500);
        assertEquals(pages[1], shownText());
    }
}
