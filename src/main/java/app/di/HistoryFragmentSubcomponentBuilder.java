/*
 * Dagger Android builder base for the WeekForecastFragment injector subcomponent.
 */
package app.di;

import app.forecast2.WeekForecastFragment;

public abstract class HistoryFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<WeekForecastFragment> {}
