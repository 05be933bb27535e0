/*
 * Builds a LocationPrefs over the SharedPreferences from preferencesProvider, passing the key
 * "CURRENT" with the values 0.0 and 4. Each get call creates a new instance.
 */
package app.di;

import android.content.SharedPreferences;

import app.prefs.LocationPrefs;

public final class CurrentWeatherPreferenceProvider implements javax.inject.Provider {
  public final PreferencesModule module;

  public final javax.inject.Provider<SharedPreferences> preferencesProvider;

  public CurrentWeatherPreferenceProvider(PreferencesModule module,
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    SharedPreferences prefs = preferencesProvider.get();
    return new LocationPrefs(prefs, "CURRENT", 0.0, 4);
  }
}
