/*
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (see FirebaseRemoteConfig):
 * the app builds it with the defaults; the stand-in has no setting to hold.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
