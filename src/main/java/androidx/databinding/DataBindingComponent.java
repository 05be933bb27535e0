package androidx.databinding;

import app.weather.ui.WeatherViewHelper;

/**
 * The app's binding component, which the data-binding compiler would generate: it hands the
 * bindings the instance that holds their adapters (WeatherViewHelperHolder implements it).
 */
public interface DataBindingComponent {
    WeatherViewHelper getWeatherViewHelper();
}
