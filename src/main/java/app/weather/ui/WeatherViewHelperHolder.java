/*
 * Supplies a WeatherViewHelper to data binding through the DataBindingComponent getter. The helper
 * is built from the fragment in the constructor and is never replaced.
 */
package app.weather.ui;

import androidx.fragment.app.Fragment;

import androidx.databinding.DataBindingComponent;

import kotlin.jvm.internal.Intrinsics;

public final class WeatherViewHelperHolder implements DataBindingComponent {
    public final WeatherViewHelper helper;

    @Override
    public WeatherViewHelper getWeatherViewHelper() {
        return this.helper;
    }

    /**
     * Creates one helper per holder, and getWeatherViewHelper() always returns that same instance.
     */
    public WeatherViewHelperHolder(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.helper = new WeatherViewHelper(fragment);
    }
}
