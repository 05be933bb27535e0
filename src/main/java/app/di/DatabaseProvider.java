package app.di;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.solrenix.db.EvapotranspirationDatabase;

import java.util.concurrent.Executor;

public final class DatabaseProvider implements f.a.a {
  public final AppModule module;

  public final f.a.a<Application> applicationProvider;

  public DatabaseProvider(AppModule module, f.a.a<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Builds a new database on every call. The file is evapotranspiration.db, and one executor fills
   * both executor slots.
   */
  @Override
  public Object get() {
    Context context = applicationProvider.get();
    c.t.g_2.c_2 migrationContainer = new c.t.g_2.c_2();
    c.t.g_2.b_2 writeAheadLogging = c.t.g_2.b_2.WRITE_AHEAD_LOGGING;
    Executor ioExecutor = c.c.a.a.a.d;
    c.v.a.f.d_2 openHelperFactory = new c.v.a.f.d_2();
    int sdkInt = Build.VERSION.SDK_INT;
    // A null ActivityManager falls back to TRUNCATE. Below API 19 there is no low-RAM check, so
    // write-ahead logging is used.
    ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
    // Write-ahead logging unless the device is low on RAM, truncate otherwise.
    c.t.g_2.b_2 journalMode = activityManager != null && (sdkInt >= 19 ? !activityManager.isLowRamDevice() : true)
        ? writeAheadLogging
        : c.t.g_2.b_2.TRUNCATE;
    c.t.a configuration = new c.t.a(context, "evapotranspiration.db", openHelperFactory, migrationContainer, null,
        false, journalMode, ioExecutor, ioExecutor, false, false, true, null, null, null);
    String packageName = EvapotranspirationDatabase.class.getPackage().getName();
    String canonicalName = EvapotranspirationDatabase.class.getCanonicalName();
    boolean writeAheadLoggingEnabled = true;
    // Example: com.solrenix.db.EvapotranspirationDatabase gives
    // EvapotranspirationDatabase_Impl, and a nested Outer.Inner would give Outer_Inner_Impl.
    String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
        .replace('.', '_') + "_Impl";
    Object instance;
    try {
      // The implementation is loaded by name, so renaming or moving the database class breaks this
      // lookup with a RuntimeException.
      instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
    } catch (ClassNotFoundException exception) {
      String message = new StringBuilder("cannot find implementation for ")
          .append(EvapotranspirationDatabase.class.getCanonicalName()).append(". ").append(implName)
          .append(" does not exist").toString();
      throw new RuntimeException(message);
    } catch (IllegalAccessException exception) {
      String message = new StringBuilder("Cannot access the constructor")
          .append(EvapotranspirationDatabase.class.getCanonicalName()).toString();
      throw new RuntimeException(message);
    } catch (InstantiationException exception) {
      String message = new StringBuilder("Failed to create an instance of ")
          .append(EvapotranspirationDatabase.class.getCanonicalName()).toString();
      throw new RuntimeException(message);
    }
    c.t.g_2 database = (c.t.g_2) instance;
    // The open helper is stored on the database before write-ahead logging is set on it.
    c.v.a.c_2 openHelper = database.d(configuration);
    database.d = openHelper;
    if (openHelper instanceof c.t.k_2) {
      ((c.t.k_2) openHelper).f = configuration;
    }
    // Write-ahead logging stays on only when configuration.e equals the write-ahead mode.
    if (configuration.e != writeAheadLogging) {
      writeAheadLoggingEnabled = false;
    }
    openHelper.a(writeAheadLoggingEnabled);
    database.h = null;
    database.b = configuration.f;
    Executor transactionExecutor = configuration.g;
    database.c_4 = new c.t.m(transactionExecutor);
    database.f = false;
    database.g = writeAheadLoggingEnabled;
    return database;
  }
}
