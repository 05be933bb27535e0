/*
 * Dagger Android builder base for the StartActivity injector subcomponent.
 */
package app.di;

import com.solrenix.ui.start.StartActivity;

public abstract class StartActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Builder<StartActivity> {

}
