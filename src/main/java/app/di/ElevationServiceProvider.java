package app.di;

import app.base.ElevationService;
import app.forecast.RemoteConfigChecker;
import data.network.ResourceCallAdapterFactory;

public final class ElevationServiceProvider implements f.a.a {
  public final AppModule module;

  public final f.a.a<RemoteConfigChecker> keyRepositoryProvider;

  public ElevationServiceProvider(AppModule module,
      f.a.a<RemoteConfigChecker> keyRepositoryProvider) {
    this.module = module;
    this.keyRepositoryProvider = keyRepositoryProvider;
  }

  /**
   * Builds a new HTTP client and service on every call. The key interceptor is added before the
   * client is built, so every request carries the location key.
   */
  @Override
  public Object get() {
    RemoteConfigChecker keyRepository = keyRepositoryProvider.get();
    i.w.b_2 clientBuilder = new i.w.b_2();
    KeyQueryInterceptor keyQueryInterceptor = new KeyQueryInterceptor(keyRepository);
    clientBuilder.d.add(keyQueryInterceptor);
    i.w client = new i.w(clientBuilder);
    k.o.b_2 retrofitBuilder = new k.o.b_2();
    retrofitBuilder.a("https://maps.googleapis.com");
    retrofitBuilder.b = client;
    d.e.a.s.a moshiBuilder = new d.e.a.s.a();
    d.e.a.s moshi = new d.e.a.s(moshiBuilder);
    k.r.a.a converterFactory = new k.r.a.a(moshi, false, false, false);
    retrofitBuilder.d_4.add(converterFactory);
    ResourceCallAdapterFactory callAdapterFactory = new ResourceCallAdapterFactory();
    retrofitBuilder.e.add(callAdapterFactory);
    return retrofitBuilder.b().b(ElevationService.class);
  }
}
