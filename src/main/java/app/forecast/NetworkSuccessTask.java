/*
 * Runnable run on the disk executor after a successful forecast response. It converts the forecast
 * into daily entries for the saved location, stores them and moves the next-update time three
 * hours ahead, then switches to the main thread to attach a fresh database query whose emissions
 * become SUCCESS. If the forecast lacks data, the exception goes to forecastLoadError and nothing
 * is stored or rescheduled, but the database is still read again.
 */
package app.forecast;

import app.core.base.ApiSuccessResponse;
import app.base.BaseViewModel;
import app.weather.eto.ForecastDataMissingException;
import app.weather.eto.EtoCalculator;
import app.model.DailyEtoEntry;
import app.prefs.LocationPrefs;
import app.prefs.NextForecastUpdate;
import app.model.resource.Resource;
import app.model.resource.Status;
import data.network.DateUtils;

import androidx.lifecycle.Observer;

import com.solrenix.model.weather.WeatherForecast;

import java.util.List;

public final class NetworkSuccessTask implements Runnable {
    public NetworkSuccessTask(SourceObserver sourceObserver, BaseViewModel response) {
  this.sourceObserver = sourceObserver;
  this.response = response;
  }

    public final void run() {
       ForecastResource forecastResource = (ForecastResource) sourceObserver.resource;
       WeatherForecast forecast = (WeatherForecast) ((ApiSuccessResponse)response).body;
       ForecastDependencies deps = forecastResource.deps;
       LocationPrefs location = deps.location;
       try {
           // The elevation comes from preferences and is -1 when none was saved, the default of
           // LocationPrefs.getElevation.
           List<DailyEtoEntry> entries = EtoCalculator.INSTANCE.calculateDailyEto(forecast, location.getLatitude(), location.getLongitude(), location.getElevation());
           deps.evapotranspirationDao.insertAll(entries);
           // schedule the next forecast update
           long nextUpdateTime = DateUtils.nowSeconds() + 10800L;
           NextForecastUpdate nextUpdate = deps.nextForecastUpdate;
           nextUpdate.preferences.edit().putLong(nextUpdate.key, nextUpdateTime).apply();
       } catch (ForecastDataMissingException e) {
           // postValue, because this runs off the main thread.
           deps.forecastLoadError.postValue(e);
       }
       // addSource and setValue need the main thread, so the new database read is posted there
       // from the disk thread.
       sourceObserver.resource.appExecutors.mainThread.execute(new Runnable() {
           public final void run() {
             sourceObserver.resource.result.addSource(sourceObserver.resource.loadFromDatabase(), new Observer() {
                 public final void onChanged(Object newData) {
                    NetworkBoundResource.setValue(sourceObserver.resource, new Resource(Status.SUCCESS, newData, null));
                    }
             });
          }
          });
   }

    public final BaseViewModel response;
    public final SourceObserver sourceObserver;

}
