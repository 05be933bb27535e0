/*
 * Rebuilds the URL of each request with a key parameter, read at request time from
 * RemoteConfigChecker's location-service value, and forwards the rebuilt request down the OkHttp
 * chain.
 */
package app.di;

import app.forecast.RemoteConfigChecker;

/**
 * Adds the API key as the "key" query parameter of every request.
 */
public final class KeyQueryInterceptor implements okhttp3.Interceptor {
    public final RemoteConfigChecker keyRepository;

    @Override
    public final okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
        okhttp3.Request request = chain.request();
        okhttp3.HttpUrl.Builder urlBuilder = request.url().newBuilder();
        String apiKey = keyRepository.getLocationService();
        // Existing key parameters are not removed first, so a URL that already has one leaves with
        // both.
        urlBuilder.addQueryParameter("key", apiKey);
        okhttp3.HttpUrl url = urlBuilder.build();
        okhttp3.Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.url(url);
        return chain.proceed(requestBuilder.build());
    }

    public KeyQueryInterceptor(RemoteConfigChecker keyRepository) {
        this.keyRepository = keyRepository;
    }
}
