package app.forecast;

import app.core.AppExecutors;
import app.base.WeatherService;
import app.main.db.EvapotranspirationDao;
import app.weather.eto.ForecastDataMissingException;
import app.prefs.LocationPrefs;
import app.prefs.NextForecastUpdate;

import c.o.q;

import g.j.b.e_2;

/**
 * Shared collaborators for the forecast pipeline.
 */
public final class ForecastDependencies {
    public ForecastDependencies(EvapotranspirationDao evapotranspirationDao,
      WeatherService weatherService,
      LocationPrefs location,
      NextForecastUpdate nextForecastUpdate,
      AppExecutors appExecutors) 
       {
      e_2.e(evapotranspirationDao, "evapotranspirationDao");
      e_2.e(weatherService, "weatherService");
      e_2.e(location, "location");
      e_2.e(nextForecastUpdate, "nextForecastUpdate");
      e_2.e(appExecutors, "appExecutors");
      this.evapotranspirationDao = evapotranspirationDao;
      this.weatherService = weatherService;
      this.location = location;
      this.nextForecastUpdate = nextForecastUpdate;
      this.appExecutors = appExecutors;
      // NetworkSuccessTask posts a ForecastDataMissingException here when the forecast cannot be
      // turned into entries.
      this.result = new q<>();
      // A purge is queued on every construction. It runs on the disk executor, concurrently with
      // any load that starts afterwards.
      appExecutors.diskIO.execute(new PurgeTask(this));
    }

    public final EvapotranspirationDao evapotranspirationDao;

    public final WeatherService weatherService;

    public final LocationPrefs location;

    public final NextForecastUpdate nextForecastUpdate;

    public final AppExecutors appExecutors;

    public final q<ForecastDataMissingException> result;
}
