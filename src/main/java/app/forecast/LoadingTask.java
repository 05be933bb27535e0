/*
 * Runnable that SourceObserver posts to the main thread when the network returns an empty
 * response. It attaches a fresh database query to the resource's result, so each emitted list
 * becomes a SUCCESS resource with no message.
 */
package app.forecast;

import app.model.resource.Resource;
import app.model.resource.Status;

import androidx.lifecycle.Observer;

public final class LoadingTask implements Runnable {
    public LoadingTask(SourceObserver sourceObserver) {
         this.sourceObserver = sourceObserver;
   }

    public final void run() {
      // addSource and the setValue below both need the main thread, which is why this runs on the
      // mainThread executor.
      sourceObserver.resource.result.addSource(sourceObserver.resource.loadFromDatabase(), new Observer() {
            public final void onChanged(Object newData) {
               NetworkBoundResource.setValue(sourceObserver.resource, new Resource(Status.SUCCESS, newData, null));
            }
         });
   }


   public final SourceObserver sourceObserver;
}
