/*
 * View model for location autocomplete that only holds the location repository and the key
 * repository passed to it.
 */
package location.autocomplete;

import androidx.lifecycle.ViewModel;

import app.forecast.RemoteConfigChecker;

import kotlin.jvm.internal.Intrinsics;

public final class LocationViewModel extends ViewModel {
    /**
     * Both arguments go through Intrinsics.checkNotNullParameter before either field is assigned.
     */
    public LocationViewModel(app.forecast.LocationViewModel locationRepository, RemoteConfigChecker keyRepository) {
        Intrinsics.checkNotNullParameter(locationRepository, "locationRepository");
        Intrinsics.checkNotNullParameter(keyRepository, "keyRepository");
        this.locationRepository = locationRepository;
        this.keyRepository = keyRepository;
    }

    /**
     * Both fields are public and not final, so code outside the class can replace them after
     * construction.
     */
    public app.forecast.LocationViewModel locationRepository;
    public RemoteConfigChecker keyRepository;
}
