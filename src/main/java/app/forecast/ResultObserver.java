/*
 * Observer on the database source while a forecast request is pending. Each emission becomes a
 * LOADING resource carrying the cached data, so observers can show the old entries during the
 * fetch.
 */
package app.forecast;

import app.model.resource.Resource;
import app.model.resource.Status;

import androidx.lifecycle.Observer;

public final class ResultObserver<T> implements Observer {
    public ResultObserver(NetworkBoundResource  resource) {
      this.resource = resource;
    }

    public final void onChanged(Object newData) {
      NetworkBoundResource.setValue(resource, new Resource<>(Status.LOADING, newData, null));

    }

  public final NetworkBoundResource resource;
}
