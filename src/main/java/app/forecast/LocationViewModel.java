/*
 * Keeps the stored location preferences and republishes the same LocationPrefs object on
 * locationLive whenever an elevation is saved. The constructor publishes it only when all four
 * location keys exist. ElevationCallback calls saveElevation with each lookup result.
 */
package app.forecast;

import app.base.ElevationService;
import app.prefs.LocationPrefs;
import data.network.AnalyticsTracker;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the saved location and publishes it whenever it changes.
 */
public final class LocationViewModel  {
    public LocationViewModel(ElevationService elevationService, LocationPrefs locationSharedPreference,AnalyticsTracker event) {

    Intrinsics.checkNotNullParameter(elevationService, "elevationService");
      Intrinsics.checkNotNullParameter(locationSharedPreference, "locationSharedPreference");
      Intrinsics.checkNotNullParameter(event, "event");
      this.elevationService = elevationService;
      this.locationPrefs = locationSharedPreference;
      this.event = event;
      this.locationLive = new MutableLiveData<>();
      if (locationSharedPreference.hasLocation()) {

      // postValue delivers on the main thread later, so this constructor can run on any thread.
      this.locationLive.postValue(this.locationPrefs);
      }

    }

    public static final void saveElevation(LocationViewModel locationRepository, double elevation) {

      double latitude = locationRepository.locationPrefs.getLatitude();
      double longitude = locationRepository.locationPrefs.getLongitude();
        // saveLocation rejects a null name, so a null is replaced with "" before the location is
        // rewritten.
        String name=locationRepository.locationPrefs.getName();
        if (null == name){
            name=  "";
      }

      // Latitude, longitude and name are written back unchanged next to the new elevation because
      // saveLocation writes all four keys in one edit. After this call hasLocation returns true.
      locationRepository.locationPrefs.saveLocation(latitude,longitude, elevation,name);
      // Posts the same LocationPrefs instance, so observers read the new values through its
      // getters.
      locationRepository.locationLive.postValue(locationRepository.locationPrefs);
   }

 public final AnalyticsTracker event;
    public final LocationPrefs locationPrefs;
    public final  MutableLiveData<LocationPrefs> locationLive;
   public final   ElevationService elevationService;

}
