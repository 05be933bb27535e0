/*
 * Abstract Dagger Android builder base for the injector subcomponent of
 * EvapotranspirationForecastFragment.
 */
package app.di;

import com.solrenix.ui.evapotranspirationforecast.EvapotranspirationForecastFragment;

public abstract class EvapotranspirationForecastFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<EvapotranspirationForecastFragment> {}
