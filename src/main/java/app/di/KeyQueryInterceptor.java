package app.di;

import app.forecast.RemoteConfigChecker;

/**
 * Adds the API key as the "key" query parameter of every request.
 */
public final class KeyQueryInterceptor implements i.t {
    public final RemoteConfigChecker keyRepository;

    /**
     * The key is read on every request, so a changed key applies at once. Any key parameter
     * already on the URL is not removed first.
     */
    @Override
    public final i.d0 a(i.t.a chain) {
        i.i0.g.f_2 realChain = (i.i0.g.f_2) chain;
        i.z request = realChain.f;
        i.s.a urlBuilder = request.a_4.k();
        String apiKey = keyRepository.getLocationService();
        urlBuilder.a("key", apiKey);
        i.s url = urlBuilder.b();
        i.z.a requestBuilder = new i.z.a(request);
        requestBuilder.a_4 = url;
        return realChain.b(requestBuilder.a(), realChain.b, realChain.c, realChain.d_4);
    }

    public KeyQueryInterceptor(RemoteConfigChecker keyRepository) {
        this.keyRepository = keyRepository;
    }
}
