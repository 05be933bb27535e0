/*
 * Reads and writes a named location in SharedPreferences under keys made of keyPrefix plus
 * _LATITUDE, _LONGITUDE, _ELEVATION and _NAME. Doubles are stored as their 64-bit patterns in long
 * entries and converted back on read, so values come back exactly. A missing coordinate falls back
 * to defaultCoordinate, a missing elevation to -1 and a missing name to "".
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class LocationPrefs {
    /**
     * When the 4 bit of defaultsMask is set, defaultCoordinate is replaced by 0 whatever was passed.
     * For example, defaultsMask = 4 always gives a default of 0.
     */
    public LocationPrefs(SharedPreferences preferences, String keyPrefix, double defaultCoordinate,int defaultsMask) {
      if ((defaultsMask & 4) != 0) {
           defaultCoordinate = 0;
        }
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(keyPrefix, "keyPrefix");
        this.preferences = preferences;
        this.keyPrefix = keyPrefix;
        this.defaultCoordinate = defaultCoordinate;
    }

    public final String getName() {
        return this.preferences.getString(this.keyPrefix + "_NAME", "");
    }

    public final double getLatitude() {
        // The default goes through doubleToLongBits too, so a missing key gives back
        // defaultCoordinate itself after longBitsToDouble.
        return Double.longBitsToDouble(this.preferences.getLong(this.keyPrefix + "_LATITUDE", Double.doubleToLongBits(this.defaultCoordinate)));
    }


    public final double getLongitude()  {
        return Double.longBitsToDouble(this.preferences.getLong(this.keyPrefix + "_LONGITUDE", Double.doubleToLongBits(this.defaultCoordinate)));
    }

    public final double getElevation()  {
        // -1 marks that no elevation is stored, and callers such as NetworkSuccessTask pass it on
        // as it is.
        return Double.longBitsToDouble(this.preferences.getLong(this.keyPrefix + "_ELEVATION", Double.doubleToLongBits(-1)));
    }

    public final boolean hasLocation() {
        // True only when all four keys exist, which saveLocation ensures by writing all of them in
        // one editor.
        return this.preferences.contains(this.keyPrefix + "_LATITUDE") && this.preferences.contains(this.keyPrefix + "_LONGITUDE") && this.preferences.contains(this.keyPrefix + "_ELEVATION") && this.preferences.contains(this.keyPrefix + "_NAME");
    }

    public final void saveLocation(double latitude, double longitude, double elevation, String name) {
      Intrinsics.checkNotNullParameter(name, "name");
        SharedPreferences.Editor editor = this.preferences.edit();
        // The raw bits keep even a NaN's exact pattern, and reading back with longBitsToDouble
        // restores the same double, so 52.5 is stored and read as 52.5.
        editor.putLong(this.keyPrefix + "_LATITUDE", Double.doubleToRawLongBits(latitude));
        editor.putLong(this.keyPrefix + "_LONGITUDE", Double.doubleToRawLongBits(longitude));
        editor.putLong(this.keyPrefix + "_ELEVATION", Double.doubleToRawLongBits(elevation));
        editor.putString(this.keyPrefix + "_NAME", name);
        // apply updates the in-memory values at once and writes to disk asynchronously, so getters
        // called right after see the new values.
        editor.apply();
    }

    public final SharedPreferences preferences;

    public final String keyPrefix;

    public final double defaultCoordinate;
}
