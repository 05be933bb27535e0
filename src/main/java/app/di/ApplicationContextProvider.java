package app.di;

import android.app.Application;

public final class ApplicationContextProvider implements f.a.a {
  public final AppModule module;

  public final f.a.a<Application> applicationProvider;

  public ApplicationContextProvider(AppModule module, f.a.a<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Returns the application context, not the Application object itself.
   */
  @Override
  public Object get() {
    Application app = applicationProvider.get();
    return app.getApplicationContext();
  }
}
