package app.di;

import app.AppExecutors;
import app.base.WeatherService;
import app.prefs.LocationPrefs;
import app.prefs.NextForecastUpdate;
import app.main.db.EvapotranspirationDao;
import app.forecast.ForecastDependencies;

public final class WeatherRepositoryProvider implements f.a.a {
  public final AppModule module;

  public final f.a.a<EvapotranspirationDao> repoDaoProvider;

  public final f.a.a<WeatherService> weatherServiceProvider;

  public final f.a.a<LocationPrefs> localPreferenceProvider;

  public final f.a.a<NextForecastUpdate> nextForecastUpdateProvider;

  public final f.a.a<AppExecutors> appExecutorsProvider;

  public WeatherRepositoryProvider(AppModule module,
      f.a.a<EvapotranspirationDao> repoDaoProvider,
      f.a.a<WeatherService> weatherServiceProvider,
      f.a.a<LocationPrefs> localPreferenceProvider,
      f.a.a<NextForecastUpdate> nextForecastUpdateProvider,
      f.a.a<AppExecutors> appExecutorsProvider) {
    this.module = module;
    this.repoDaoProvider = repoDaoProvider;
    this.weatherServiceProvider = weatherServiceProvider;
    this.localPreferenceProvider = localPreferenceProvider;
    this.nextForecastUpdateProvider = nextForecastUpdateProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  /**
   * Each call pulls all five dependencies from their providers again. The argument order must
   * match the constructor: DAO, weather service, location prefs, next update, executors.
   */
  @Override
  public Object get() {
    return new ForecastDependencies(repoDaoProvider.get(), weatherServiceProvider.get(), localPreferenceProvider.get(), nextForecastUpdateProvider.get(), appExecutorsProvider.get());
  }
}
