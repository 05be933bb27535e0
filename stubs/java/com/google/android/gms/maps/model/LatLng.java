/* Stand-in for the Maps SDK's LatLng (not served without it): a point in degrees, as the Places stand-in gives it. */
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
