package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The executors the forecast pipeline hands its work to: database work on one background thread,
 * results back on the main thread.
 */
public final class AppExecutors {
  public final Executor diskIO;

  public final Executor mainThread;

  public AppExecutors() {
    this.diskIO = Executors.newSingleThreadExecutor();
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    this.mainThread = mainHandler::post;
  }
}
