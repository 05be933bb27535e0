/*
 * Assembles a LocationViewModel from an ElevationService, a LocationPrefs and an AnalyticsTracker,
 * each pulled from its own provider on every get call. Every call therefore builds a new view
 * model, while whether those dependencies are shared is up to the providers.
 */
package app.di;

import app.base.ElevationService;
import app.prefs.LocationPrefs;
import app.forecast.LocationViewModel;
import data.network.AnalyticsTracker;

public final class ForecastRepositoryProvider implements javax.inject.Provider {
  public final AppModule module;

  public final javax.inject.Provider<ElevationService> elevationServiceProvider;

  public final javax.inject.Provider<LocationPrefs> locationPrefsProvider;

  public final javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ForecastRepositoryProvider(AppModule module,
      javax.inject.Provider<ElevationService> elevationServiceProvider,
      javax.inject.Provider<LocationPrefs> locationPrefsProvider, javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.elevationServiceProvider = elevationServiceProvider;
    this.locationPrefsProvider = locationPrefsProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public Object get() {
    // Java evaluates the providers left to right, so if one throws, the later ones are never
    // asked.
    return new LocationViewModel(elevationServiceProvider.get(), locationPrefsProvider.get(), analyticsTrackerProvider.get());
  }
}
