package app.forecast;

import app.base.ElevationService;
import app.prefs.LocationPrefs;
import data.network.AnalyticsTracker;

import c.o.q;

import g.j.b.e_2;

/**
 * Holds the saved location and publishes it whenever it changes.
 */
public final class LocationViewModel  {
    /**
     * locationLive gets a value at construction only when all four location keys are stored.
     * Otherwise it stays unset until saveElevation runs.
     */
    public LocationViewModel(ElevationService elevationService, LocationPrefs locationSharedPreference,AnalyticsTracker event) {

    e_2.e(elevationService, "elevationService");
      e_2.e(locationSharedPreference, "locationSharedPreference");
      e_2.e(event, "event");
      this.elevationService = elevationService;
      this.locationPrefs = locationSharedPreference;
      this.event = event;
      this.locationLive = new q<>();
      if (locationSharedPreference.hasLocation()) {

      this.locationLive.i(this.locationPrefs);
      }

    }

    /**
     * Rewrites the stored latitude, longitude and name together with the new elevation. This
     * writes all four keys.
     */
    public static final void saveElevation(LocationViewModel viewModel, double elevation) {

      LocationPrefs prefs = viewModel.locationPrefs;
      double latitude = viewModel.locationPrefs.getLatitude();
      double longitude = viewModel.locationPrefs.getLongitude();
        String name=viewModel.locationPrefs.getName();
        if (null == name){
            name=  "";
      }

      prefs.saveLocation(latitude,longitude, elevation,name);
      // Republishes the same LocationPrefs object, so observers must reread its getters to see the
      // change.
      viewModel.locationLive.i(viewModel.locationPrefs);
   }

 public final AnalyticsTracker event;
    public final LocationPrefs locationPrefs;
    public final  q<LocationPrefs> locationLive;
   public final   ElevationService elevationService;

}
