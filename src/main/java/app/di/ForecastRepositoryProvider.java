package app.di;

import app.base.ElevationService;
import app.prefs.LocationPrefs;
import app.forecast.LocationViewModel;
import data.network.AnalyticsTracker;

public final class ForecastRepositoryProvider implements javax.inject.Provider {
  public final AppModule module;

  public final javax.inject.Provider<ElevationService> elevationServiceProvider;

  public final javax.inject.Provider<LocationPrefs> locationPreferenceProvider;

  public final javax.inject.Provider<AnalyticsTracker> eventProvider;

  public ForecastRepositoryProvider(AppModule module,
      javax.inject.Provider<ElevationService> elevationServiceProvider,
      javax.inject.Provider<LocationPrefs> locationPreferenceProvider, javax.inject.Provider<AnalyticsTracker> eventProvider) {
    this.module = module;
    this.elevationServiceProvider = elevationServiceProvider;
    this.locationPreferenceProvider = locationPreferenceProvider;
    this.eventProvider = eventProvider;
  }

  /**
   * Each call builds a new LocationViewModel, with arguments in constructor order: elevation
   * service, location prefs, tracker.
   */
  @Override
  public Object get() {
    return new LocationViewModel(elevationServiceProvider.get(), locationPreferenceProvider.get(), eventProvider.get());
  }
}
