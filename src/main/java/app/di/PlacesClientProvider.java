package app.di;

import android.app.Application;

import app.forecast.RemoteConfigChecker;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;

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
    // Places must be initialized before the client is created. The key is read once here, so a
    // later key change does not reach this client.
    Places.initialize(app, keyRepository.getLocationService());
    PlacesClient client = Places.createClient(app);
    return client;
  }
}
