/*
 * Opens a private SharedPreferences file named after the package plus "_preferences". Each get
 * call uses the Application from applicationProvider as the context.
 */
package app.di;

import android.app.Application;
import android.content.Context;

public final class DefaultPreferencesProvider implements javax.inject.Provider {
  public final AppModule module;

  public final javax.inject.Provider<Application> applicationProvider;

  public DefaultPreferencesProvider(AppModule module,
      javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    // For a package named a.b, the file name is a.b_preferences.
    Context context = applicationProvider.get();
    // The same file as the default shared preferences of the app.
    return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
  }
}
