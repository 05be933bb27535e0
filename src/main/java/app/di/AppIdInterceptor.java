/*
 * OkHttp interceptor that rebuilds the URL of each outgoing request so it carries exactly one
 * appid parameter, holding the key RemoteConfigChecker returns for the weather service, and then
 * passes the rebuilt request down the chain.
 */
package app.di;

import app.forecast.RemoteConfigChecker;

/**
 * Sets the "appid" query parameter of every request to the weather service key.
 */
public final class AppIdInterceptor implements okhttp3.Interceptor {
    /**
     * Source of the key, read on every request rather than once at construction.
     */
    public final RemoteConfigChecker keyRepository;


    @Override
    public final okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
        okhttp3.Request request = chain.request();
        okhttp3.HttpUrl.Builder urlBuilder = request.url().newBuilder();
        String apiKey = this.keyRepository.getWeatherService();
        // Removing first means an appid already in the URL is replaced rather than duplicated.
        urlBuilder.removeAllQueryParameters("appid");
        urlBuilder.addQueryParameter("appid", apiKey);
        okhttp3.HttpUrl url = urlBuilder.build();
        okhttp3.Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.url(url);
        return chain.proceed(requestBuilder.build());
    }

    public AppIdInterceptor(RemoteConfigChecker keyRepository) {
        this.keyRepository = keyRepository;
    }
}
