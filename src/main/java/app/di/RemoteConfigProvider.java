package app.di;

public final class RemoteConfigProvider implements f.a.a {
  public final AppModule module;

  public RemoteConfigProvider(AppModule module) {
    this.module = module;
  }

  /**
   * The config is returned right after the settings task is handed off, without waiting for that
   * task to finish.
   */
  @Override
  public Object get() {
    d.c.b.c_2 firebaseApp = d.c.b.c_2.b();
    firebaseApp.a();
    d.c.b.p.f_2 remoteConfig = firebaseApp.d_4.a(d.c.b.p.m.class).c();
    d.c.b.p.k_2.b_2 settingsBuilder = new d.c.b.p.k_2.b_2();
    d.c.b.p.k_2 settings = new d.c.b.p.k_2(settingsBuilder, null);
    // Applies the settings on the remote config's executor.
    d.c.a.b.c.a.b(remoteConfig.b, new d.c.b.p.e_2(remoteConfig, settings));
    return remoteConfig;
  }
}
