package app.prefs;

import android.content.SharedPreferences;

import g.j.b.e_2;

/**
 * The key and fallback for the time of the next forecast fetch. NetworkBoundResource reads this
 * value and NetworkSuccessTask writes it.
 */
public final class NextForecastUpdate {
    public NextForecastUpdate(SharedPreferences preferences, String key, long defaultValue) {
        e_2.e(preferences, "preferences");
        e_2.e(key, "key");
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final SharedPreferences preferences;

    public final String key;

    public final long defaultValue;
}
