package app.di;

import android.app.Application;
import android.content.Context;

public final class DefaultPreferencesProvider implements f.a.a {
  public final AppModule module;

  public final f.a.a<Application> applicationProvider;

  public DefaultPreferencesProvider(AppModule module,
      f.a.a<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    Context context = applicationProvider.get();
    // The same file as the default shared preferences of the app.
    return context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
  }
}
