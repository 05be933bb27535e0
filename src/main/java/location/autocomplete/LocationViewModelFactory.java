package location.autocomplete;

import app.core.repository.LocationRepository;
import app.forecast.RemoteConfigChecker;

/**
 * Builds a new LocationViewModel on every get() call. The provider order, location first and then
 * key repository, must match the constructor.
 */
public final class LocationViewModelFactory implements f.a.a {
    public final f.a.a<LocationRepository> locationRepositoryProvider;
    public final f.a.a<RemoteConfigChecker> keyRepositoryProvider;

    @Override
    public Object get() {
        return new LocationViewModel(
                locationRepositoryProvider.get(),
                keyRepositoryProvider.get());
    }

    public LocationViewModelFactory(f.a.a<LocationRepository> locationRepositoryProvider,
                                    f.a.a<RemoteConfigChecker> keyRepositoryProvider) {
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.keyRepositoryProvider = keyRepositoryProvider;
    }
}
