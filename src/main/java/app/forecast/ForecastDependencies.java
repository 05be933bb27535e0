/*
 * Bundles the DAO, weather service, location and next-update preferences and executors that the
 * forecast resource and its tasks reach through one reference. It also owns forecastLoadError,
 * which NetworkSuccessTask posts to when a forecast cannot be turned into entries. Constructing it
 * queues a PurgeTask on the disk executor, which deletes stored entries dated before the start of
 * today.
 */
package app.forecast;

import app.core.AppExecutors;
import app.base.WeatherService;
import app.main.db.EvapotranspirationDao;
import app.weather.eto.ForecastDataMissingException;
import app.prefs.LocationPrefs;
import app.prefs.NextForecastUpdate;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class ForecastDependencies {
    public ForecastDependencies(EvapotranspirationDao evapotranspirationDao,
      WeatherService weatherService,
      LocationPrefs location,
      NextForecastUpdate nextForecastUpdate,
      AppExecutors appExecutors) 
       {
      Intrinsics.checkNotNullParameter(evapotranspirationDao, "evapotranspirationDao");
      Intrinsics.checkNotNullParameter(weatherService, "weatherService");
      Intrinsics.checkNotNullParameter(location, "location");
      Intrinsics.checkNotNullParameter(nextForecastUpdate, "nextForecastUpdate");
      Intrinsics.checkNotNullParameter(appExecutors, "appExecutors");
      this.evapotranspirationDao = evapotranspirationDao;
      this.weatherService = weatherService;
      this.location = location;
      this.nextForecastUpdate = nextForecastUpdate;
      this.appExecutors = appExecutors;
      this.forecastLoadError = new MutableLiveData<>();
      // Queued after every field is assigned, because the task reads evapotranspirationDao through
      // this object.
      appExecutors.diskIO.execute(new PurgeTask(this));
    }

    public final EvapotranspirationDao evapotranspirationDao;

    public final WeatherService weatherService;

    public final LocationPrefs location;

    public final NextForecastUpdate nextForecastUpdate;

    public final AppExecutors appExecutors;

    /**
     * Written with postValue from the disk thread. It holds no value until the first failure is
     * posted.
     */
    public final MutableLiveData<ForecastDataMissingException> forecastLoadError;
}
