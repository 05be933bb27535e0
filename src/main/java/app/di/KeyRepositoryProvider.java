package app.di;

import app.forecast.RemoteConfigChecker;

public final class KeyRepositoryProvider implements f.a.a {
  public final AppModule module;

  public final f.a.a<d.c.b.p.f_2> remoteConfigProvider;

  public KeyRepositoryProvider(AppModule module, f.a.a<d.c.b.p.f_2> remoteConfigProvider) {
    this.module = module;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Each call wraps the remote config in a new RemoteConfigChecker, from which the interceptors
   * read their keys.
   */
  @Override
  public Object get() {
    d.c.b.p.f_2 remoteConfig = remoteConfigProvider.get();
    return new RemoteConfigChecker(remoteConfig);
  }
}
