package app.di;

import app.base.WeatherService;
import app.forecast.RemoteConfigChecker;
import data.network.ResourceCallAdapterFactory;

public final class WeatherServiceProvider implements f.a.a {
  public final AppModule module;

  public final f.a.a<RemoteConfigChecker> keyRepositoryProvider;

  public WeatherServiceProvider(AppModule module,
      f.a.a<RemoteConfigChecker> keyRepositoryProvider) {
    this.module = module;
    this.keyRepositoryProvider = keyRepositoryProvider;
  }

  /**
   * Builds a new HTTP client and service on every call. The appid interceptor replaces any
   * existing appid with the weather key.
   */
  @Override
  public Object get() {
    RemoteConfigChecker keyRepository = keyRepositoryProvider.get();
    i.w.b_2 clientBuilder = new i.w.b_2();
    AppIdInterceptor appIdInterceptor = new AppIdInterceptor(keyRepository);
    clientBuilder.d.add(appIdInterceptor);
    i.w client = new i.w(clientBuilder);
    k.o.b_2 retrofitBuilder = new k.o.b_2();
    retrofitBuilder.a("https://api.openweathermap.org");
    retrofitBuilder.b = client;
    d.e.a.s.a moshiBuilder = new d.e.a.s.a();
    d.e.a.s moshi = new d.e.a.s(moshiBuilder);
    k.r.a.a converterFactory = new k.r.a.a(moshi, false, false, false);
    retrofitBuilder.d_4.add(converterFactory);
    ResourceCallAdapterFactory callAdapterFactory = new ResourceCallAdapterFactory();
    retrofitBuilder.e.add(callAdapterFactory);
    return retrofitBuilder.b().b(WeatherService.class);
  }
}
