/*
 * Dagger Android builder base for the DailyForecastFragment injector subcomponent.
 */
package app.di;

import app.forecast2.DailyForecastFragment;

public abstract class SettingsFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<DailyForecastFragment> {}
