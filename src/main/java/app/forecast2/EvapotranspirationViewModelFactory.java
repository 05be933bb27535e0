/*
 * Provider that builds a new EvapotranspirationViewModel on each get() call. It asks its three
 * injected providers for the dependencies at that moment, not when the factory is constructed.
 */
package app.forecast2;

import app.forecast.ForecastDependencies;
import app.forecast.LocationViewModel;
import app.forecast.RemoteConfigChecker;

public final class EvapotranspirationViewModelFactory implements javax.inject.Provider {
    public final javax.inject.Provider<ForecastDependencies> evapotranspirationRepositoryProvider;
    public final javax.inject.Provider<RemoteConfigChecker> keyRepositoryProvider;
    public final javax.inject.Provider<LocationViewModel> locationRepositoryProvider;

    @Override
    public Object get() {
        // Each provider's get() is called once per view model, in constructor-argument order.
        // Whether the instances are shared depends on the providers' scope.
        return new EvapotranspirationViewModel(
                evapotranspirationRepositoryProvider.get(),
                keyRepositoryProvider.get(),
                locationRepositoryProvider.get());
    }

    public EvapotranspirationViewModelFactory(javax.inject.Provider<ForecastDependencies> evapotranspirationRepositoryProvider,
                                              javax.inject.Provider<RemoteConfigChecker> keyRepositoryProvider,
                                              javax.inject.Provider<LocationViewModel> locationRepositoryProvider) {
        this.evapotranspirationRepositoryProvider = evapotranspirationRepositoryProvider;
        this.keyRepositoryProvider = keyRepositoryProvider;
        this.locationRepositoryProvider = locationRepositoryProvider;
    }
}
