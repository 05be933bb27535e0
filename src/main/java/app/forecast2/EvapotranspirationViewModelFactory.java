package app.forecast2;

import app.forecast.ForecastDependencies;
import app.core.repository.LocationRepository;
import app.forecast.RemoteConfigChecker;

/**
 * Builds a new view model on every get() call. Each dependency is pulled from its own provider at
 * that moment.
 */
public final class EvapotranspirationViewModelFactory implements f.a.a {
    public final f.a.a<ForecastDependencies> viewModelProvider;
    public final f.a.a<RemoteConfigChecker> keyRepositoryProvider;
    public final f.a.a<LocationRepository> locationRepositoryProvider;

    @Override
    public Object get() {
        return new EvapotranspirationViewModel(
                viewModelProvider.get(),
                keyRepositoryProvider.get(),
                locationRepositoryProvider.get());
    }

    public EvapotranspirationViewModelFactory(f.a.a<ForecastDependencies> viewModelProvider,
                                              f.a.a<RemoteConfigChecker> keyRepositoryProvider,
                                              f.a.a<LocationRepository> locationRepositoryProvider) {
        this.viewModelProvider = viewModelProvider;
        this.keyRepositoryProvider = keyRepositoryProvider;
        this.locationRepositoryProvider = locationRepositoryProvider;
    }
}
