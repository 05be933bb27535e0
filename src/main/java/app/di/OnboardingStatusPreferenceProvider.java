package app.di;

import android.content.SharedPreferences;

import app.prefs.PrefKey;

public final class OnboardingStatusPreferenceProvider implements f.a.a {
  public final PreferencesModule module;

  public final f.a.a<SharedPreferences> preferencesProvider;

  public OnboardingStatusPreferenceProvider(PreferencesModule module,
      f.a.a<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Each call wraps the preferences under key "ONBOARDING_STATUS" with 0 as the int argument.
   */
  @Override
  public Object get() {
    SharedPreferences pref = preferencesProvider.get();
    return new PrefKey(pref, "ONBOARDING_STATUS", 0);
  }
}
