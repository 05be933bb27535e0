/*
 * Disk-thread Runnable queued by ForecastDependencies that deletes the stored entries dated before
 * DateUtils.startOfTodayMillis().
 */
package app.forecast;

import data.network.DateUtils;

public final class PurgeTask implements Runnable {

   public PurgeTask(ForecastDependencies deps) {
      this.deps = deps;
   }

   public final void run() {
      this.deps.evapotranspirationDao.deleteBefore(DateUtils.startOfTodayMillis());
   }

   public final ForecastDependencies deps;
}
