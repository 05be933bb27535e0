package app.forecast;

import c.o.q;

import d.c.b.p.o.m;

import g.j.b.e_2;

import java.util.NoSuchElementException;
import java.util.TreeSet;

/**
 * ready is true when both service strings are already non-empty, or later once a completed fetch
 * has recorded a positive last fetch time.
 */
public final class RemoteConfigChecker {
    public RemoteConfigChecker(d.c.b.p.f_2 remoteConfig) {
        e_2.e(remoteConfig, "remoteConfig");
        this.remoteConfig = remoteConfig;
        this.ready = new q<>();
        // The non-short-circuit & means both getters always run. An empty string from either one
        // leaves ready false at the start.
        this.ready.i(this.getLocationService().length() > 0 & this.getWeatherService().length() > 0);
        d.c.b.p.o.k_2 fetchHandler = remoteConfig.f;
        // The minimum fetch interval comes from the stored setting and falls back to the library
        // default.
        long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", d.c.b.p.o.k_2.i);
        // fetch the remote config and mark it ready once a fetch time has been recorded
        fetchHandler.e.b().h(fetchHandler.c, new d.c.b.p.o.g_2(fetchHandler, minimumFetchInterval)).n(d.c.b.p.d_2.a_4)
           .o(remoteConfig.b, new d.c.b.p.b_2(remoteConfig))
           .b(new d.c.a.b.m.e_2<Boolean>() {
           @Override
           public final void onComplete(d.c.a.b.m.k_2<Boolean> it) {
              m metadata = RemoteConfigChecker.this.remoteConfig.h;
              long lastFetchTime;

              synchronized (metadata.b) {
                 lastFetchTime = metadata.a.getLong("last_fetch_time_in_millis", -1L);
                 metadata.a.getInt("last_fetch_status", 0);

                    long defaultInterval = d.c.b.p.o.k_2.i;
                    long timeout = metadata.a.getLong("fetch_timeout_in_seconds", 60L);
                    // A negative timeout or interval throws inside the completion callback, and
                    // ready is then left unchanged.
                    if (timeout < 0L) {
                       throw new IllegalArgumentException(String.format("Fetch connection timeout has to be a non-negative number. %d is an invalid argument",
                               Long.valueOf(timeout)));
                    }
                    long minimumInterval = metadata.a.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
                    if (minimumInterval < 0L) {
                       throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. "
                               + minimumInterval + " is an invalid argument");
                    }
                 }

                 // Any positive fetch time sets ready, whatever the fetch status was. The default
                 // of -1 means no fetch has been recorded.
                 if (lastFetchTime > 0L) {
                    Boolean current = RemoteConfigChecker.this.ready.d();
                    // ready is only set when it is not already TRUE, so observers are not notified
                    // twice.
                    if (!e_2.a(current, Boolean.TRUE)) {
                       RemoteConfigChecker.this.ready.i(Boolean.TRUE);
                    }
                 }

              }

        });
    }

    public final String getLocationService() {
        String service = this.remoteConfig.a("l");
        e_2.d(service, "remoteConfig.getString(LOCATION_SERVICE)");
        return service;
    }

    public final String getWeatherService() {
        try {
            d.c.b.p.f_2 config = this.remoteConfig;
            d.c.b.p.o.l settings = config.g;
            settings.getClass();
            TreeSet prefixedKeys = new TreeSet();
            // Keys with the "owm" prefix are collected from both settings sources. The TreeSet
            // drops keys that appear in both.
            d.c.b.p.o.f_2 settingsString = d.c.b.p.o.l.a(settings.a);
            if (settingsString != null) {
                prefixedKeys.addAll(d.c.b.p.o.l.b("owm",settingsString));
            }

            settingsString = d.c.b.p.o.l.a(settings.b);
            if (settingsString != null) {
                prefixedKeys.addAll(d.c.b.p.o.l.b("owm", settingsString));
            }

            e_2.d(prefixedKeys, "remoteConfig.getKeysByPrefix(WEATHER_SERVICE)");
            String randomKey = (String)d.c.a.c.a.G(prefixedKeys, g.k.c_2.b);
            String service = config.a(randomKey);
            e_2.d(service, "remoteConfig.getString(r\u2026EATHER_SERVICE).random())");
            return service;
        } catch (NoSuchElementException e) {
            return "";
        }
    }

    public final d.c.b.p.f_2 remoteConfig;

    public final q<Boolean> ready;
}
