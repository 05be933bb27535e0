/*
 * Builds a NextForecastUpdate over the SharedPreferences from preferencesProvider, with the key
 * "LAST_WEATHER_UPDATE" and the long value 0L. Each get call creates a new instance.
 */
package app.di;

import android.content.SharedPreferences;

import app.prefs.NextForecastUpdate;

public final class LastWeatherUpdatePreferenceProvider implements javax.inject.Provider {
  public final PreferencesModule module;

  public final javax.inject.Provider<SharedPreferences> preferencesProvider;

  public LastWeatherUpdatePreferenceProvider(PreferencesModule module,
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    SharedPreferences prefs = preferencesProvider.get();
    return new NextForecastUpdate(prefs, "LAST_WEATHER_UPDATE", 0L);
  }
}
