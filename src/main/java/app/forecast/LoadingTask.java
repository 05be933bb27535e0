package app.forecast;

import app.model.resource.Resource;
import app.model.resource.Status;

import androidx.lifecycle.Observer;

/**
 * Handles an empty network response by re-attaching the database on the main thread and reporting
 * the stored data as SUCCESS.
 */
public final class LoadingTask implements Runnable {
    public LoadingTask(SourceObserver outer) {
         this.outer = outer;
   }

    public final void run() {
      outer.resource.result.addSource(outer.resource.loadFromDatabase(), (Observer)(new Observer() {
            public final void onChanged(Object newData) {
               NetworkBoundResource.setValue(outer.resource, new Resource(Status.SUCCESS, newData, (String)null));
            }
         }));
   }


   public final SourceObserver outer;
}
