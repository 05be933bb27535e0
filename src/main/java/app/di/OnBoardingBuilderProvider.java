/*
 * Returns a fresh OnBoardingFragmentSubcomponentBuilder inner to the held
 * StartActivitySubcomponentImpl on each get, so every onboarding injection seeds its own builder.
 */
package app.di;

public class OnBoardingBuilderProvider implements javax.inject.Provider {
  public final AppComponent.StartActivitySubcomponentImpl subcomponent;

  public OnBoardingBuilderProvider(AppComponent.StartActivitySubcomponentImpl startActivitySubcomponentImpl) {
    this.subcomponent = startActivitySubcomponentImpl;
  }

  @Override
  public Object get() {
    return subcomponent.new OnBoardingFragmentSubcomponentBuilder(null);
  }
}
