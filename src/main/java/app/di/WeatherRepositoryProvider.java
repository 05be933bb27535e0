/*
 * Creates a ForecastDependencies from five dependencies: the evapotranspiration DAO,
 * WeatherService, LocationPrefs, NextForecastUpdate and AppExecutors. Each is taken from its own
 * provider on every get call. Every call therefore yields a new ForecastDependencies, while the
 * providers passed to the constructor decide whether the dependencies are shared across calls.
 */
package app.di;

import app.core.AppExecutors;
import app.base.WeatherService;
import app.prefs.LocationPrefs;
import app.prefs.NextForecastUpdate;
import app.main.db.EvapotranspirationDao;
import app.forecast.ForecastDependencies;

public final class WeatherRepositoryProvider implements javax.inject.Provider {
  public final AppModule module;

  public final javax.inject.Provider<EvapotranspirationDao> evapotranspirationDaoProvider;

  public final javax.inject.Provider<WeatherService> weatherServiceProvider;

  public final javax.inject.Provider<LocationPrefs> locationPrefsProvider;

  public final javax.inject.Provider<NextForecastUpdate> nextForecastUpdateProvider;

  public final javax.inject.Provider<AppExecutors> appExecutorsProvider;

  public WeatherRepositoryProvider(AppModule module,
      javax.inject.Provider<EvapotranspirationDao> evapotranspirationDaoProvider,
      javax.inject.Provider<WeatherService> weatherServiceProvider,
      javax.inject.Provider<LocationPrefs> locationPrefsProvider,
      javax.inject.Provider<NextForecastUpdate> nextForecastUpdateProvider,
      javax.inject.Provider<AppExecutors> appExecutorsProvider) {
    this.module = module;
    this.evapotranspirationDaoProvider = evapotranspirationDaoProvider;
    this.weatherServiceProvider = weatherServiceProvider;
    this.locationPrefsProvider = locationPrefsProvider;
    this.nextForecastUpdateProvider = nextForecastUpdateProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public Object get() {
    // Java evaluates the arguments left to right, so a provider that throws stops construction
    // before the later providers are called.
    return new ForecastDependencies(evapotranspirationDaoProvider.get(), weatherServiceProvider.get(), locationPrefsProvider.get(), nextForecastUpdateProvider.get(), appExecutorsProvider.get());
  }
}
