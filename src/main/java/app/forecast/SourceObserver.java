/*
 * Receives the network reply for a NetworkBoundResource, detaches both the network source and the
 * database source, and routes by response type. A success goes to NetworkSuccessTask on the disk
 * executor, an empty reply goes to LoadingTask on the main thread, and an error attaches the
 * database source again through NetworkErrorObserver.
 */
package app.forecast;

import androidx.lifecycle.LiveData;

import app.base.ApiErrorResponse;
import app.core.base.ApiSuccessResponse;
import app.base.BaseViewModel;
import app.base.EmptyApiResponse;

import androidx.lifecycle.Observer;

public final class SourceObserver<T> implements Observer {
   public SourceObserver(NetworkBoundResource resource, LiveData networkSource, LiveData dbSource) {
      this.resource = resource;

      this.networkSource = networkSource;
      this.dbSource = dbSource;
   }

   public void onChanged(Object response) {
      final BaseViewModel apiResponse = (BaseViewModel)response;
      // Removing dbSource first lets the error branch add it again with a new observer, which
      // MediatorLiveData would otherwise reject, and it stops ResultObserver from emitting
      // LOADING. Any other response type leaves result at its last value with no sources attached.
      resource.result.removeSource(networkSource);
      resource.result.removeSource(dbSource);
      if (apiResponse instanceof ApiSuccessResponse) {
         resource.appExecutors.diskIO.execute(new NetworkSuccessTask(this, apiResponse));
      } else if (apiResponse instanceof EmptyApiResponse) {
         resource.appExecutors.mainThread.execute(new LoadingTask(this));
      } else if (apiResponse instanceof ApiErrorResponse) {
         resource.result.addSource(dbSource, new NetworkErrorObserver(this, apiResponse));

      }
   }


   public final NetworkBoundResource resource;

   public final LiveData networkSource;

   public final LiveData dbSource;
}
