/*
 * Sends named events to Firebase Analytics. Each event is logged under its enum constant name with
 * a single numeric "value" parameter.
 */
package data.network;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsTracker {
    public FirebaseAnalytics analytics;

    public static enum AnalyticsEvent {
        GET_STARTED,
        SET_LOCATION,
        TODAY_FORECAST,
        TOMORROW_FORECAST,
        WEEK_FORECAST,
        CHANGE_LOCATION,
        RATE,
        SHARE
    }

    public final void logEvent(AnalyticsEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Bundle bundle = new Bundle();
        // Every event carries the same value of 1.0, so summing value equals the event count.
        bundle.putDouble("value", 1.0D);
        // The constant name becomes the event name, for example RATE is logged as "RATE".
        String eventName = event.name();

        this.analytics.logEvent(eventName, bundle);
    }

    public AnalyticsTracker(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseAnalytics.getInstance(context)");
        this.analytics = instance;
    }
}
