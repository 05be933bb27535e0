package app.di;

public class SubcomponentBuilderProvider implements javax.inject.Provider {
  public final AppComponent activityBuilders;

  public SubcomponentBuilderProvider(AppComponent activityBuilders) {
    this.activityBuilders = activityBuilders;
  }

  /**
   * Each call creates a new inner SubcomponentBuilder bound to activityBuilders.
   */
  @Override
  public Object get() {
    return activityBuilders.new StartActivitySubcomponentBuilder(null);
  }
}
