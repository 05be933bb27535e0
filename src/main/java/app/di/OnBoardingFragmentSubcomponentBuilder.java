/*
 * Dagger Android builder base for the OnBoardingFragment injector subcomponent.
 */
package app.di;

import com.solrenix.ui.onboarding.OnBoardingFragment;

public abstract class OnBoardingFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<OnBoardingFragment>{

}
