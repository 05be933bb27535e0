/*
 * Builds a Retrofit ElevationService from four parts: an OkHttp client whose KeyQueryInterceptor
 * adds the location-service key from RemoteConfigChecker to every request, a base URL from a
 * system property, a Moshi JSON converter and ResourceCallAdapterFactory. Each get call creates a
 * new client, Retrofit instance and service proxy.
 */
package app.di;

import app.base.ElevationService;
import app.forecast.RemoteConfigChecker;
import data.network.ResourceCallAdapterFactory;

public final class ElevationServiceProvider implements javax.inject.Provider {
  public final AppModule module;

  public final javax.inject.Provider<RemoteConfigChecker> keyRepositoryProvider;

  public ElevationServiceProvider(AppModule module,
      javax.inject.Provider<RemoteConfigChecker> keyRepositoryProvider) {
    this.module = module;
    this.keyRepositoryProvider = keyRepositoryProvider;
  }

  @Override
  public Object get() {
    RemoteConfigChecker keyRepository = keyRepositoryProvider.get();
    okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
    KeyQueryInterceptor keyQueryInterceptor = new KeyQueryInterceptor(keyRepository);
    // As an application interceptor, it runs once per call, before any redirects or retries.
    clientBuilder.addInterceptor(keyQueryInterceptor);
    okhttp3.OkHttpClient client = clientBuilder.build();
    retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder();
    // Setting the solrenix.elevation.url system property points calls at another host; when it is
    // unset, the built-in default is used.
    retrofitBuilder.baseUrl(System.getProperty("solrenix.elevation.url", "https://maps.googleapis.com"));
    retrofitBuilder.client(client);
    com.squareup.moshi.Moshi.Builder moshiBuilder = new com.squareup.moshi.Moshi.Builder();
    com.squareup.moshi.Moshi moshi = moshiBuilder.build();
    retrofit2.converter.moshi.MoshiConverterFactory converterFactory = retrofit2.converter.moshi.MoshiConverterFactory.create(moshi);
    retrofitBuilder.addConverterFactory(converterFactory);
    ResourceCallAdapterFactory callAdapterFactory = new ResourceCallAdapterFactory();
    retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
    return retrofitBuilder.build().create(ElevationService.class);
  }
}
