package app.prefs;

import android.content.SharedPreferences;

import g.j.b.e_2;

/**
 * Holds a preferences handle, a key and an int fallback. It does not read or write anything
 * itself.
 */
public final class PrefKey {
    public PrefKey(SharedPreferences preferences, String key, int defaultValue) {
        e_2.e(preferences, "preferences");
        e_2.e(key, "key");
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final SharedPreferences preferences;

    public final String key;

    public final int defaultValue;
}
