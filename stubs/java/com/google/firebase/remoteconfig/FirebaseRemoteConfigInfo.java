/*
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigInfo (see FirebaseRemoteConfig):
 * the last fetch time and the settings in force.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigInfo {
    private final long fetchTimeMillis;
    private final FirebaseRemoteConfigSettings configSettings;

    FirebaseRemoteConfigInfo(long fetchTimeMillis, FirebaseRemoteConfigSettings configSettings) {
        this.fetchTimeMillis = fetchTimeMillis;
        this.configSettings = configSettings;
    }

    /** Time of the last successful fetch in epoch milliseconds, -1 before any. */
    public long getFetchTimeMillis() {
        return fetchTimeMillis;
    }

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return configSettings;
    }
}
