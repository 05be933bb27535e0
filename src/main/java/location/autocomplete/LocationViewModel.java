package location.autocomplete;

import c.o.z;

import app.core.repository.LocationRepository;
import app.forecast.RemoteConfigChecker;

import g.j.b.e_2;

public final class LocationViewModel extends z {
    /**
     * Both arguments go through e_2.e before either field is assigned.
     */
    public LocationViewModel(LocationRepository locationRepository, RemoteConfigChecker keyRepository) {
        e_2.e(locationRepository, "locationRepository");
        e_2.e(keyRepository, "keyRepository");
        this.locationRepository = locationRepository;
        this.keyRepository = keyRepository;
    }

    public LocationRepository locationRepository;
    public RemoteConfigChecker keyRepository;
}
