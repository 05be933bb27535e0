/*
 * Drives a LiveData of Resource that first shows LOADING, reads the database once and then decides
 * whether to fetch a forecast. Without a fetch, the database source is attached again and every
 * emission becomes SUCCESS. With a fetch, the database source emits LOADING with cached data
 * through ResultObserver, while SourceObserver waits for the network reply and hands off to
 * NetworkSuccessTask, LoadingTask or NetworkErrorObserver. Every write goes through setValue,
 * which skips a value equal to the current one.
 */
package app.forecast;

import androidx.lifecycle.LiveData;

import app.core.AppExecutors;
import app.prefs.LocationPrefs;
import app.prefs.NextForecastUpdate;
import app.model.resource.Resource;
import app.model.resource.Status;
import data.network.DateUtils;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class NetworkBoundResource<ResultType, RequestType> {
    public NetworkBoundResource(AppExecutors appExecutors) {
      Intrinsics.checkNotNullParameter(appExecutors, "appExecutors");
      this.appExecutors = appExecutors;
      this.result = new MediatorLiveData<>();
      // The first LOADING carries no data, so observers see a loading state before the first
      // database read completes.
      this.result.setValue(new Resource(Status.LOADING, null, null));
     final LiveData<ResultType> dbSource = this.loadFromDatabase();
        result.addSource(dbSource,
            new Observer<ResultType>() {
                 @Override
               public final void onChanged(ResultType it) {
                    // The first read is handled once. Removing the source is needed because
                    // MediatorLiveData.addSource throws when the same LiveData is added again with
                    // a different observer, and both branches below add dbSource again.
                    result.removeSource(dbSource);
                   // The decision below uses the preferences and weather service held by the
                   // ForecastResource subclass.
                   ForecastDependencies deps = ((ForecastResource) NetworkBoundResource.this).deps;
                   List list = (List) it;
                   // fetch when nothing is stored yet or the next update time has passed
                   boolean fetch;
                   // Example: with three stored entries, a stored next-update of 1,000 and a
                   // current time of 1,200, fetch is true. With an empty or null list, fetch is
                   // true whatever the stored time.
                   if (list != null && !list.isEmpty()) {
                       NextForecastUpdate nextUpdate = deps.nextForecastUpdate;
                       // A missing key falls back to NextForecastUpdate.defaultValue.
                       long nextUpdateTime = nextUpdate.preferences.getLong(nextUpdate.key, nextUpdate.defaultValue);
                       // Data is stale once the stored next-update time is earlier than
                       // DateUtils.nowSeconds().
                       fetch = nextUpdateTime < DateUtils.nowSeconds();
                   } else {
                       fetch = true;
                   }
                   LiveData networkSource;
                   if (fetch) {
                       LocationPrefs location = deps.location;
                       // Sends the saved latitude and longitude with two fixed string arguments.
                       // The returned LiveData emits the response that SourceObserver dispatches
                       // on.
                       networkSource = deps.weatherService.getWeatherForecast(location.getLatitude(), location.getLongitude(), "current,minutely,hourly,alerts", "metric");

                       // Cached rows keep flowing as LOADING while the request is in flight.
                       result.addSource(dbSource, new ResultObserver<Object>(NetworkBoundResource.this));

                     result.addSource(networkSource, new SourceObserver(NetworkBoundResource.this, networkSource, dbSource));
                } else {
                     result.addSource(dbSource, new Observer<ResultType>() {
                        @Override
                        public final void onChanged(ResultType newData) {
                           NetworkBoundResource.setValue(NetworkBoundResource.this, new Resource(Status.SUCCESS, newData, null));
                        }
                     });
                  }
               }
            });

    }

    /**
     * Equality uses Resource.equals, so emitting the same status, data and message again is
     * dropped. resource.result.setValue must run on the main thread.
     */
    public static final void setValue(NetworkBoundResource resource, Resource newValue) {
        if (!Intrinsics.areEqual(resource.result.getValue(), newValue)) {
            resource.result.setValue(newValue);
        }
    }

    public abstract LiveData<ResultType> loadFromDatabase();

    public final MediatorLiveData<Resource<ResultType>> result;
    public final AppExecutors appExecutors;
}
