/*
 * Concrete NetworkBoundResource for daily evapotranspiration entries whose database side queries
 * the DAO for the saved location. The fetch decision and the network handling live in the base
 * class, which reaches back into deps.
 */
package app.forecast;

import androidx.lifecycle.LiveData;

import app.core.AppExecutors;
import app.model.DailyEtoEntry;
import data.network.DateUtils;

import com.solrenix.model.weather.WeatherForecast;

import java.util.List;

public final class ForecastResource extends NetworkBoundResource<List<DailyEtoEntry>, WeatherForecast> {
   public ForecastResource(ForecastDependencies deps, AppExecutors appExecutors) {
      // set before the superclass constructor, which already calls loadFromDatabase()
      this.deps = deps;
      super(appExecutors);
   }

   @Override
   public LiveData<List<DailyEtoEntry>> loadFromDatabase() {
      // Called by the base constructor and again by LoadingTask and NetworkSuccessTask after a
      // reply. It passes longitude before latitude, then DateUtils.startOfTodayMillis().
      return this.deps.evapotranspirationDao.getEvapotranspiration(deps.location.getLongitude(), deps.location.getLatitude(), DateUtils.startOfTodayMillis());
   }

   public final ForecastDependencies deps;
}
