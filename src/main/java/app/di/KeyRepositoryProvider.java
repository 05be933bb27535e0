/*
 * Wraps the FirebaseRemoteConfig from remoteConfigProvider in a new RemoteConfigChecker on every
 * get call. The interceptors read their keys through such a checker.
 */
package app.di;

import app.forecast.RemoteConfigChecker;

public final class KeyRepositoryProvider implements javax.inject.Provider {
  public final AppModule module;

  public final javax.inject.Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider;

  public KeyRepositoryProvider(AppModule module, javax.inject.Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public Object get() {
    com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = remoteConfigProvider.get();
    return new RemoteConfigChecker(remoteConfig);
  }
}
