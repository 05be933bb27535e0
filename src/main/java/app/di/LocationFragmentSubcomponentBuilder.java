/*
 * Dagger Android builder base for the LocationFragment injector subcomponent.
 */
package app.di;

import com.solrenix.ui.location.LocationFragment;

public abstract class LocationFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<LocationFragment> {}
