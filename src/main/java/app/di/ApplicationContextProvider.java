/*
 * Supplies the application context: each get call takes the Application from applicationProvider
 * and returns its getApplicationContext result.
 */
package app.di;

import android.app.Application;

public final class ApplicationContextProvider implements javax.inject.Provider {
  public final AppModule module;

  public final javax.inject.Provider<Application> applicationProvider;

  public ApplicationContextProvider(AppModule module, javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    Application app = applicationProvider.get();
    return app.getApplicationContext();
  }
}
