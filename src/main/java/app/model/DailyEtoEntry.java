/*
 * Value type for one day's evapotranspiration result at one location, holding the weather inputs
 * and the derived values. equals, hashCode and toString cover all twelve fields in the same order,
 * so two entries are equal only when every field matches. wind, pressure and dewpoint are nullable
 * boxed Doubles, and the other fields are primitives.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class DailyEtoEntry {

    public DailyEtoEntry(long dateMillis, double latitude, double longitude, double elevationMeters, double minTempC, double maxTempC, Double wind, Double pressure, Double dewPoint, double precipitation, double eto, double dryRate) {
        this.dt = dateMillis;
        this.lat = latitude;
        this.lon = longitude;
        this.elevation = elevationMeters;
        this.tmin = minTempC;
        this.tmax = maxTempC;
        this.wind = wind;
        this.pressure = pressure;
        // The argument passed as dewPoint is stored in dewpoint. Equality, hashing and
        // toString all use that field name.
        this.dewpoint = dewPoint;
        this.precipitation = precipitation;
        this.eto = eto;
        this.dryrate = dryRate;
    }

    /**
     * Holds the constructor's dateMillis argument.
     */
    public long dt;
    public double lat;
    public double lon;
    public double elevation;
    public double tmin;

    public double tmax;
    public Double wind = null;
    public Double pressure = null;
    public Double dewpoint = null;
    public double precipitation;
    public double eto;
    public double dryrate;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DailyEtoEntry) {
                DailyEtoEntry other = (DailyEtoEntry)o;
                // Double.compare, unlike ==, makes NaN equal to NaN and 0.0 unequal to -0.0. This
                // matches Double.hashCode, so equal entries hash alike. Intrinsics.areEqual treats
                // two nulls as equal.
                if (this.dt == other.dt && Double.compare(this.lat, other.lat) == 0 && Double.compare(this.lon, other.lon) == 0 && Double.compare(this.elevation, other.elevation) == 0 && Double.compare(this.tmin, other.tmin) == 0 && Double.compare(this.tmax, other.tmax) == 0 && Intrinsics.areEqual(this.wind, other.wind) && Intrinsics.areEqual(this.pressure, other.pressure) && Intrinsics.areEqual(this.dewpoint, other.dewpoint) && Double.compare(this.precipitation, other.precipitation) == 0 && Double.compare(this.eto, other.eto) == 0 && Double.compare(this.dryrate, other.dryrate) == 0) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Each field is folded in as result * 31 + fieldHash, in declaration order, and a null
        // boxed field adds 0.
        int dtHash = Long.hashCode(this.dt);
        int result = (dtHash * 31 + Double.hashCode(this.lat)) * 31 + Double.hashCode(this.lon);
        result = (result * 31 + Double.hashCode(this.elevation)) * 31 + Double.hashCode(this.tmin);
        result = (result * 31 + Double.hashCode(this.tmax)) * 31;
        int dewpointHash = 0;
        int fieldHash;
        if (this.wind != null) {
            fieldHash = this.wind.hashCode();
        } else {
            fieldHash = 0;
        }

        // Example: an entry with wind null and an otherwise identical one with wind 0.0 hash the
        // same, because Double.valueOf(0.0).hashCode() is 0, yet equals reports them as different.
        result += fieldHash;
        result *= 31;
        if (this.pressure != null) {
            fieldHash = this.pressure.hashCode();
        } else {
            fieldHash = 0;
        }

        fieldHash = (result + fieldHash) * 31;
        if (this.dewpoint != null) {
            dewpointHash = this.dewpoint.hashCode();
        }

        result = fieldHash + dewpointHash;
        result = (result * 31 + Double.hashCode(this.precipitation)) * 31;
        result = (result + Double.hashCode(this.eto)) * 31;
        return result + Double.hashCode(this.dryrate);
    }

    public String toString() {
        // The label reads Evapotranspiration rather than the class name, so log searches must use
        // that word.
        return "Evapotranspiration(dt=" + this.dt + ", lat=" + this.lat + ", lon=" + this.lon + ", elevation=" + this.elevation + ", tmin=" + this.tmin + ", tmax=" + this.tmax + ", wind=" + this.wind + ", pressure=" + this.pressure + ", dewpoint=" + this.dewpoint + ", precipitation=" + this.precipitation + ", eto=" + this.eto + ", dryrate=" + this.dryrate + ")";
    }
}
