/*
 * Exposes a ready LiveData for the remote configuration. The constructor first posts whether the
 * location service string and a weather service string are both non-empty in the active values. It
 * then starts a fetch-and-activate and posts true once the config reports a fetch time above zero.
 * getWeatherService picks one of the keys prefixed "owm" at random, so repeated calls can return
 * different values.
 */
package app.forecast;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import java.util.NoSuchElementException;

public final class RemoteConfigChecker {
    public RemoteConfigChecker(com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig) {
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        this.remoteConfig = remoteConfig;
        this.ready = new MutableLiveData<>();
        // The non-short-circuit & makes both getters run every time. The result is false when
        // either string is empty, including when no "owm" key exists.
        this.ready.postValue(this.getLocationService().length() > 0 & this.getWeatherService().length() > 0);
        // fetch the remote config and mark it ready once a fetch time has been recorded
        remoteConfig.fetchAndActivate()
           .addOnCompleteListener(new com.google.android.gms.tasks.OnCompleteListener<Boolean>() {
           @Override
           public final void onComplete(com.google.android.gms.tasks.Task<Boolean> it) {
              long lastFetchTime;

                 // The task's result is not inspected. Only a fetch time above zero marks
                 // readiness, and 0 or below leaves ready unchanged.
                 lastFetchTime = RemoteConfigChecker.this.remoteConfig.getInfo().getFetchTimeMillis();

                 if (lastFetchTime > 0L) {
                    Boolean current = RemoteConfigChecker.this.ready.getValue();
                    // Skips a second post when ready already holds TRUE.
                    if (!Intrinsics.areEqual(current, Boolean.TRUE)) {
                       RemoteConfigChecker.this.ready.postValue(Boolean.TRUE);
                    }
                 }

              }

        });
    }

    public final String getLocationService() {
        String service = this.remoteConfig.getString("l");
        Intrinsics.checkNotNullExpressionValue(service, "remoteConfig.getString(LOCATION_SERVICE)");
        return service;
    }

    public final String getWeatherService() {
        try {
            com.google.firebase.remoteconfig.FirebaseRemoteConfig config = this.remoteConfig;
            java.util.Set<String> prefixedKeys = config.getKeysByPrefix("owm");
            Intrinsics.checkNotNullExpressionValue(prefixedKeys, "remoteConfig.getKeysByPrefix(WEATHER_SERVICE)");
            // random throws NoSuchElementException on an empty key set, and the catch below turns
            // that into "".
            String randomKey = kotlin.collections.CollectionsKt.random(prefixedKeys, kotlin.random.Random.Default);
            String service = config.getString(randomKey);
            Intrinsics.checkNotNullExpressionValue(service, "remoteConfig.getString(r\u2026EATHER_SERVICE).random())");
            return service;
        } catch (NoSuchElementException e) {
            return "";
        }
    }

    public final com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;

    public final MutableLiveData<Boolean> ready;
}
