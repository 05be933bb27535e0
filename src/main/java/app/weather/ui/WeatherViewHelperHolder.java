package app.weather.ui;

import androidx.fragment.app.Fragment;

import c.k.d_2;

import kotlin.jvm.internal.Intrinsics;

public final class WeatherViewHelperHolder implements d_2 {
    public final WeatherViewHelper helper;

    @Override
    public WeatherViewHelper a() {
        return this.helper;
    }

    /**
     * Creates one helper per holder, and a() always returns that same instance.
     */
    public WeatherViewHelperHolder(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        WeatherViewHelper viewHelper = new WeatherViewHelper(fragment);
        this.helper = viewHelper;
    }
}
