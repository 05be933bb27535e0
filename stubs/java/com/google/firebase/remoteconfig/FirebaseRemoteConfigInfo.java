/*
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigInfo (see FirebaseRemoteConfig):
 * the last fetch time.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigInfo {
    private final long fetchTimeMillis;

    FirebaseRemoteConfigInfo(long fetchTimeMillis) {
        this.fetchTimeMillis = fetchTimeMillis;
    }

    /** Time of the last successful fetch in epoch milliseconds, -1 before any. */
    public long getFetchTimeMillis() {
        return fetchTimeMillis;
    }
}
