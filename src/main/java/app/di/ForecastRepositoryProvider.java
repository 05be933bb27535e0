package app.di;

import app.base.ElevationService;
import app.prefs.LocationPrefs;
import app.forecast.LocationViewModel;
import data.network.AnalyticsTracker;

public final class ForecastRepositoryProvider implements f.a.a {
  public final AppModule module;

  public final f.a.a<ElevationService> elevationServiceProvider;

  public final f.a.a<LocationPrefs> locationPreferenceProvider;

  public final f.a.a<AnalyticsTracker> eventProvider;

  public ForecastRepositoryProvider(AppModule module,
      f.a.a<ElevationService> elevationServiceProvider,
      f.a.a<LocationPrefs> locationPreferenceProvider, f.a.a<AnalyticsTracker> eventProvider) {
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
