package app.di;

import app.forecast.RemoteConfigChecker;

/**
 * Sets the "appid" query parameter of every request to the weather service key.
 */
public final class AppIdInterceptor implements i.t {
    public final RemoteConfigChecker keyRepository;


    /**
     * The key is read on every request, and any earlier appid is removed before it is added.
     */
    @Override
    public final i.d0 a(i.t.a chain) {
        i.i0.g.f_2 realChain = (i.i0.g.f_2) chain;
        i.z request = realChain.f;
        i.s.a urlBuilder = request.a_4.k();
        String apiKey = this.keyRepository.getWeatherService();
        // A null query list means the URL has no parameters, so there is nothing to remove.
        if (urlBuilder.g != null) {
            // Encoded the same way as stored names, so the equals check below can match them.
            String encodedName = i.s.b("appid", " !\"#$&'(),/:;<=>?@[]\\^`{|}~", false, false, true, true);
            // Drop any appid already on the URL, so only one is sent.
            int index = urlBuilder.g.size();
            // Names sit at even indexes with their values right after, and walking back by two
            // keeps lower indexes valid after removals. Example: [appid, x, lang, en] checks lang,
            // then removes appid, leaving [lang, en].
            while (true) {
                index -= 2;
                if (index < 0) {
                    break;
                }
                if (encodedName.equals(urlBuilder.g.get(index))) {
                    urlBuilder.g.remove(index + 1);
                    urlBuilder.g.remove(index);
                    if (urlBuilder.g.isEmpty()) {
                        // An emptied list goes back to null, the same state as a URL without a
                        // query.
                        urlBuilder.g = null;
                        break;
                    }
                }
            }
        }
        urlBuilder.a("appid", apiKey);
        i.s url = urlBuilder.b();
        i.z.a requestBuilder = new i.z.a(request);
        requestBuilder.a_4 = url;
        return realChain.b(requestBuilder.a(), realChain.b, realChain.c, realChain.d_4);
    }

    public AppIdInterceptor(RemoteConfigChecker keyRepository) {
        this.keyRepository = keyRepository;
    }
}
