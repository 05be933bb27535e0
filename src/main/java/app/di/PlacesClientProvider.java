package app.di;

import android.app.Application;

import app.forecast.RemoteConfigChecker;

import com.google.android.libraries.places.api.Places;

public final class PlacesClientProvider implements javax.inject.Provider {
  public final AppModule module;

  public final javax.inject.Provider<Application> applicationProvider;

  public final javax.inject.Provider<RemoteConfigChecker> keyRepositoryProvider;

  public PlacesClientProvider(AppModule module, javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<RemoteConfigChecker> keyRepositoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.keyRepositoryProvider = keyRepositoryProvider;
  }

  @Override
  public Object get() {
    Application app = applicationProvider.get();
    RemoteConfigChecker keyRepository = keyRepositoryProvider.get();
    // Places must be initialized before the client is created. A key that the remote config
    // fetch brings later (ready) initializes Places again, and the client uses it from then on.
    Places.initialize(app, keyRepository.getLocationService());
    keyRepository.ready.observeForever(ready -> {
      if (Boolean.TRUE.equals(ready)) {
        Places.initialize(app, keyRepository.getLocationService());
      }
    });
    return Places.createClient(app);
  }
}
