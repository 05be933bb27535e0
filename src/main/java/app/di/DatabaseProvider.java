/*
 * Builds the Room database by hand. get assembles a DatabaseConfiguration for the file
 * evapotranspiration.db and picks a journal mode from whether the device reports low RAM. It then
 * loads the generated implementation class by name through reflection, instantiates it and
 * initializes it with that configuration. Each get call repeats all of this and returns a new
 * database object.
 */
package app.di;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.solrenix.db.EvapotranspirationDatabase;

import java.util.concurrent.Executor;

public final class DatabaseProvider implements javax.inject.Provider {
  public final AppModule module;

  public final javax.inject.Provider<Application> applicationProvider;

  public DatabaseProvider(AppModule module, javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    Context context = applicationProvider.get();
    // The container is empty, so no migrations are registered with this configuration.
    androidx.room.RoomDatabase.MigrationContainer migrationContainer = new androidx.room.RoomDatabase.MigrationContainer();
    androidx.room.RoomDatabase.JournalMode writeAheadLogging = androidx.room.RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;
    // The same IO thread executor is passed twice into the configuration below.
    Executor ioExecutor = androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor();
    androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory openHelperFactory = new androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory();
    int sdkInt = Build.VERSION.SDK_INT;
    // A null ActivityManager leads to TRUNCATE; below KitKat isLowRamDevice is not queried, so WAL
    // is used whenever the manager is present.
    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    // Write-ahead logging unless the device is low on RAM, truncate otherwise.
    androidx.room.RoomDatabase.JournalMode journalMode = activityManager != null && (sdkInt >= Build.VERSION_CODES.KITKAT ? !activityManager.isLowRamDevice() : true)
        ? writeAheadLogging
        : androidx.room.RoomDatabase.JournalMode.TRUNCATE;
    androidx.room.DatabaseConfiguration configuration = new androidx.room.DatabaseConfiguration(context, "evapotranspiration.db", openHelperFactory, migrationContainer, null,
        false, journalMode, ioExecutor, ioExecutor, false, false, true, null, null, null);
    String packageName = EvapotranspirationDatabase.class.getPackage().getName();
    String canonicalName = EvapotranspirationDatabase.class.getCanonicalName();
    // Example: com.solrenix.db.EvapotranspirationDatabase gives
    // EvapotranspirationDatabase_Impl, and a nested Outer.Inner would give Outer_Inner_Impl.
    String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
        .replace('.', '_') + "_Impl";
    Object instance;
    try {
      // With an empty package name implName is loaded alone; otherwise the package is prefixed,
      // giving for example com.solrenix.db.EvapotranspirationDatabase_Impl.
      instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
    } catch (ClassNotFoundException exception) {
      // Each reflective failure becomes a RuntimeException without the original exception attached
      // as its cause.
      throw new RuntimeException("cannot find implementation for "
          + EvapotranspirationDatabase.class.getCanonicalName() + ". " + implName + " does not exist");
    } catch (IllegalAccessException exception) {
      throw new RuntimeException("Cannot access the constructor" + EvapotranspirationDatabase.class.getCanonicalName());
    } catch (InstantiationException exception) {
      throw new RuntimeException("Failed to create an instance of " + EvapotranspirationDatabase.class.getCanonicalName());
    }
    EvapotranspirationDatabase database = (EvapotranspirationDatabase) instance;
    // init must run before the database is handed out, because it applies the configuration built
    // above.
    database.init(configuration);
    return database;
  }
}
