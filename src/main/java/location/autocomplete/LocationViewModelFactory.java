/*
 * Provider that creates a new autocomplete LocationViewModel on each get() call, from the current
 * instances of its two injected providers.
 */
package location.autocomplete;

import app.forecast.RemoteConfigChecker;

public final class LocationViewModelFactory implements javax.inject.Provider {
    public final javax.inject.Provider<app.forecast.LocationViewModel> locationRepositoryProvider;
    public final javax.inject.Provider<RemoteConfigChecker> keyRepositoryProvider;

    @Override
    public Object get() {
        // The location repository provider is asked first, then the key repository provider, each
        // once per view model.
        return new LocationViewModel(
                locationRepositoryProvider.get(),
                keyRepositoryProvider.get());
    }

    public LocationViewModelFactory(javax.inject.Provider<app.forecast.LocationViewModel> locationRepositoryProvider,
                                    javax.inject.Provider<RemoteConfigChecker> keyRepositoryProvider) {
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.keyRepositoryProvider = keyRepositoryProvider;
    }
}
