/*
 * Holds the SharedPreferences, key and default for the next forecast update time.
 * NetworkBoundResource reads it with getLong, and NetworkSuccessTask writes nowSeconds() plus
 * 10800 under the same key.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class NextForecastUpdate {
    public NextForecastUpdate(SharedPreferences preferences, String key, long defaultValue) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(key, "key");
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final SharedPreferences preferences;

    public final String key;

    public final long defaultValue;
}
