/*
 * Builds a PrefKey over the SharedPreferences from preferencesProvider, with the key
 * "ONBOARDING_STATUS" and the int 0. Each get call creates a new instance.
 */
package app.di;

import android.content.SharedPreferences;

import app.prefs.PrefKey;

public final class OnboardingStatusPreferenceProvider implements javax.inject.Provider {
  public final PreferencesModule module;

  public final javax.inject.Provider<SharedPreferences> preferencesProvider;

  public OnboardingStatusPreferenceProvider(PreferencesModule module,
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    SharedPreferences pref = preferencesProvider.get();
    return new PrefKey(pref, "ONBOARDING_STATUS", 0);
  }
}
