package com.solrenix;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.solrenix.ui.start.StartActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.ServiceStandIn;

/** Shared steps of the tests: the stand-in services, the app's preferences and the main looper. */
public final class AppTestSupport {
    private static ServiceStandIn server;

    private AppTestSupport() {
    }

    /** Starts the stand-in server once and points the app's settings at it and at the key file. */
    public static synchronized int useStandIns() throws Exception {
        if (server == null) {
            server = new ServiceStandIn(0, java.nio.file.Paths.get("stubs/data/forecast.json"), java.nio.file.Paths.get("stubs/data/keys.properties"));
            server.start();
        }
        String url = "http://localhost:" + server.getPort() + "/";
        System.setProperty("solrenix.weather.url", url);
        System.setProperty("solrenix.elevation.url", url);
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, "stubs/data/keys.properties");
        FirebaseRemoteConfig.resetInstance();
        return server.getPort();
    }

    public static SharedPreferences prefs() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static ActivityController<StartActivity> start(int onboardingStatus) {
        prefs().edit().putInt("ONBOARDING_STATUS", onboardingStatus).commit();
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        idle();
        return controller;
    }

    /** Clicks the location search's button, found by its text, and idles the main looper. */
    public static void pressLocationButton(StartActivity activity) {
        ArrayList<View> buttons = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(buttons, activity.getString(R.string.locationButton), View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper's due tasks, at most a few hundred: the logo, looping until a forecast shows, never lets it empty. */
    public static void runTasks() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int task = 0; task < 300 && !looper.isIdle(); task++) {
            looper.runOneTask();
        }
    }

    /** Idles the main looper until the condition holds; work from other threads arrives meanwhile. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the visible text views, in layout order. */
    public static List<String> visibleTexts(View view) {
        return visibleTexts(view, false);
    }

    /** The same; onScreen keeps only what lies within the screen (not a page beside the shown one). */
    public static List<String> visibleTexts(View view, boolean onScreen) {
        List<String> texts = new ArrayList<>();
        collect(view, texts, onScreen);
        return texts;
    }

    private static void collect(View view, List<String> texts, boolean onScreen) {
        if (view.getVisibility() != View.VISIBLE || (onScreen && !view.getGlobalVisibleRect(new Rect()))) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts, onScreen);
            }
        }
    }
}
