/*
 * Builds a Retrofit WeatherService from four parts: an OkHttp client whose AppIdInterceptor sets
 * the weather-service key from RemoteConfigChecker as appid on every request, a base URL from a
 * system property, a Moshi JSON converter and ResourceCallAdapterFactory. Each get call creates a
 * new client, Retrofit instance and service proxy.
 */
package app.di;

import app.base.WeatherService;
import app.forecast.RemoteConfigChecker;
import data.network.ResourceCallAdapterFactory;

public final class WeatherServiceProvider implements javax.inject.Provider {
  public final AppModule module;

  public final javax.inject.Provider<RemoteConfigChecker> keyRepositoryProvider;

  public WeatherServiceProvider(AppModule module,
      javax.inject.Provider<RemoteConfigChecker> keyRepositoryProvider) {
    this.module = module;
    this.keyRepositoryProvider = keyRepositoryProvider;
  }

  @Override
  public Object get() {
    RemoteConfigChecker keyRepository = keyRepositoryProvider.get();
    okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
    AppIdInterceptor appIdInterceptor = new AppIdInterceptor(keyRepository);
    clientBuilder.addInterceptor(appIdInterceptor);
    okhttp3.OkHttpClient client = clientBuilder.build();
    retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder();
    // When set, the solrenix.weather.url system property points calls at another host; a malformed
    // value makes baseUrl throw IllegalArgumentException.
    retrofitBuilder.baseUrl(System.getProperty("solrenix.weather.url", "https://api.openweathermap.org"));
    retrofitBuilder.client(client);
    com.squareup.moshi.Moshi.Builder moshiBuilder = new com.squareup.moshi.Moshi.Builder();
    // No custom adapters are registered, so the converter uses only Moshi's built-in ones.
    com.squareup.moshi.Moshi moshi = moshiBuilder.build();
    retrofit2.converter.moshi.MoshiConverterFactory converterFactory = retrofit2.converter.moshi.MoshiConverterFactory.create(moshi);
    retrofitBuilder.addConverterFactory(converterFactory);
    ResourceCallAdapterFactory callAdapterFactory = new ResourceCallAdapterFactory();
    retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
    return retrofitBuilder.build().create(WeatherService.class);
  }
}
