package app.di;

import app.forecast2.DailyForecastFragment;

/**
 * Builder typed on DailyForecastFragment; it declares no members of its own.
 */
public abstract class SettingsFragmentSubcomponentBuilder extends e.a.a.a_2<DailyForecastFragment> {}
