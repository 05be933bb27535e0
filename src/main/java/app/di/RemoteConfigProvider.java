/*
 * Returns the FirebaseRemoteConfig singleton after requesting settings built with no options
 * changed.
 */
package app.di;

public final class RemoteConfigProvider implements javax.inject.Provider {
  public final AppModule module;

  public RemoteConfigProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
    com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder settingsBuilder = new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder();
    // Nothing is set on the builder, so these are Firebase's default settings.
    com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings settings = settingsBuilder.build();
    // Applies the settings on the remote config's executor.
    remoteConfig.setConfigSettingsAsync(settings);
    // The Task from setConfigSettingsAsync is not awaited, so the object may be handed out before
    // the settings take effect.
    return remoteConfig;
  }
}
