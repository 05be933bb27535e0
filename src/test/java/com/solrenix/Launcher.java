package com.solrenix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.prefs.LocationPrefs;
import com.solrenix.ui.start.StartActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/**
 * The README's start command (not a test): starts the stand-in server from stubs/, launches
 * SolrenixApp and StartActivity under Robolectric (the host here) with the settings pointing at
 * it, runs the main looper a few seconds and prints the texts the screen shows.
 * System properties: status (stored on-boarding status, 0 = fresh install), place
 * ("lat,lon,name": a saved place with unknown elevation), seconds (how long to run), tab (the
 * forecast tab to select, as a tap on it would: 0 today, 1 tomorrow, 2 week).
 */
public final class Launcher {
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(Screen.class).wasSuccessful() ? 0 : 1);
    }

    /** Robolectric sets up its Android only for a JUnit runner, so the launch runs inside one. */
    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w400dp-h800dp")
    public static final class Screen {
        @Test
        public void show() throws Exception {
            System.out.println("Stand-in services on port " + AppTestSupport.useStandIns());
            String place = System.getProperty("place", "");
            if (!place.isEmpty()) {
                String[] parts = place.split(",", 3);
                new LocationPrefs(AppTestSupport.prefs(), "CURRENT", 0, 4).saveLocation(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]), -1, parts[2]);
            }
            ActivityController<StartActivity> controller = AppTestSupport.start(Integer.getInteger("status", 0));
            View screen = controller.get().getWindow().getDecorView();
            // Frames are drawn in software, as a display would; the logo animation ends only once drawn.
            Canvas frame = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
            long end = System.currentTimeMillis() + 1000L * Integer.getInteger("seconds", 3);
            while (System.currentTimeMillis() < end) {
                AppTestSupport.runTasks();
                screen.draw(frame);
                Thread.sleep(20);
            }
            ViewPager tabs = screen.findViewById(R.id.evapotranspirationViewPager);
            if (tabs != null && Integer.getInteger("tab", 0) > 0) {
                tabs.setCurrentItem(Integer.getInteger("tab", 0), false);
                AppTestSupport.runTasks();
            }
            System.out.println("The screen shows:");
            for (String text : AppTestSupport.visibleTexts(screen, true)) {
                System.out.println("  " + text);
            }
        }
    }
}
