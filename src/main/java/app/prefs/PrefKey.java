/*
 * Pairs a SharedPreferences instance with a key and an int default, in the same shape as
 * NextForecastUpdate. Reading and writing the value is left to whoever holds it.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PrefKey {
    public PrefKey(SharedPreferences preferences, String key, int defaultValue) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(key, "key");
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final SharedPreferences preferences;

    public final String key;

    public final int defaultValue;
}
