package app.di;

import com.solrenix.ui.location.LocationFragment;

/**
 * Builder typed on LocationFragment; it declares no members of its own.
 */
public abstract class LocationFragmentSubcomponentBuilder extends e.a.a.a_2<LocationFragment> {}
