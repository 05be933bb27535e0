package app.di;

public class SubcomponentBuilderProvider implements javax.inject.Provider {
  public final AppComponent appComponent;

  public SubcomponentBuilderProvider(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  /**
   * Each call creates a new inner StartActivitySubcomponentBuilder bound to appComponent.
   */
  @Override
  public Object get() {
    return appComponent.new StartActivitySubcomponentBuilder(null);
  }
}
