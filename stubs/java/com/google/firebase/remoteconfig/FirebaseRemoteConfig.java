/*
 * Stand-in for Firebase Remote Config (fetches only from Google's server): the fetch reads a key
 * file (Properties: l=<location key>, owm1=<weather key>, ...) named by system property
 * "solrenix.remoteconfig.file".
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

public class FirebaseRemoteConfig {
    public static final String FILE_PROPERTY = "solrenix.remoteconfig.file";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> activated = new HashMap<>();
    /** -1 until a fetch has read the key file. */
    private long fetchTimeMillis = -1L;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** For tests: the next getInstance() starts again with nothing fetched. */
    public static synchronized void resetInstance() {
        instance = null;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /**
     * Reads the key file and activates its values; the result tells whether the activated values
     * changed. Fails when the property is unset or the file can't be read.
     */
    public synchronized Task<Boolean> fetchAndActivate() {
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null || path.isEmpty()) {
            return Tasks.forException(new IllegalStateException("no key file: system property " + FILE_PROPERTY + " is not set"));
        }
        Properties fetched = new Properties();
        try (Reader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            fetched.load(reader);
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(e);
        }
        fetchTimeMillis = System.currentTimeMillis();
        Map<String, String> values = new HashMap<>();
        for (String key : fetched.stringPropertyNames()) {
            values.put(key, fetched.getProperty(key).trim());
        }
        boolean changed = !values.equals(activated);
        activated.clear();
        activated.putAll(values);
        return Tasks.forResult(changed);
    }

    public synchronized FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(fetchTimeMillis);
    }

    /** The activated value, or "" when there is none. */
    public synchronized String getString(String key) {
        String value = activated.get(key);
        return value == null ? "" : value;
    }

    /** The activated keys that start with the prefix, sorted. */
    public synchronized Set<String> getKeysByPrefix(String prefix) {
        Set<String> keys = new TreeSet<>();
        for (String key : activated.keySet()) {
            if (prefix == null || key.startsWith(prefix)) {
                keys.add(key);
            }
        }
        return keys;
    }
}
