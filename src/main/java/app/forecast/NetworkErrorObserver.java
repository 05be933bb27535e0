/*
 * Observer attached to the database source after an error response. Each database emission becomes
 * an ERROR resource that carries the cached data and the errorMessage of the response given at
 * construction. SourceObserver creates it only for an ApiErrorResponse, and the cast in onChanged
 * depends on that.
 */
package app.forecast;

import app.base.ApiErrorResponse;
import app.base.BaseViewModel;
import app.model.resource.Resource;
import app.model.resource.Status;

import androidx.lifecycle.Observer;

public final class NetworkErrorObserver<T> implements Observer {
   public NetworkErrorObserver(SourceObserver sourceObserver, BaseViewModel response) {
      this.sourceObserver = sourceObserver;
      this.response = response;
   }

   public final void onChanged(Object newData) {
      NetworkBoundResource.setValue(sourceObserver.resource, new Resource(Status.ERROR, newData, ((ApiErrorResponse)response).errorMessage));
   }

   public final SourceObserver sourceObserver;
   public final BaseViewModel response;
}
