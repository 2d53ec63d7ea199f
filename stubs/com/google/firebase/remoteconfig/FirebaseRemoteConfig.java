/*
 * Stand-in for Firebase Remote Config, which is not served here (see README). Its backend is a
 * properties file: the system property remoteconfig.file names it, stubs/remote_config.properties
 * by default. Only the members that the app calls.
 */
package com.google.firebase.remoteconfig;

import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.FetchResponse;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Fetches from the backend file at most once per minimum fetch interval; a fetch inside the
 * interval reuses the last one. Activated values stay until a later fetch is activated, so a
 * failed fetch leaves them as they were.
 */
public class FirebaseRemoteConfig {
    public static final String BACKEND_FILE_PROPERTY = "remoteconfig.file";
    public static final String DEFAULT_BACKEND_FILE = "stubs/remote_config.properties";
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_SECONDS = 12 * 60 * 60;

    private static FirebaseRemoteConfig instance;

    private long minimumFetchIntervalSeconds = DEFAULT_MINIMUM_FETCH_INTERVAL_SECONDS;
    private FetchResponse lastFetch;
    private FetchResponse activeFetch;

    /**
     * No FirebaseApp is needed here; the real getInstance throws IllegalStateException if the
     * default app is not initialized.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Applies at once and returns a finished task; the real call stores the settings in the
     * background.
     */
    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        minimumFetchIntervalSeconds = settings.getMinimumFetchIntervalInSeconds();
        return Tasks.forResult(null);
    }

    /** Completes with true when values from a newer fetch were activated. */
    public synchronized Task<Boolean> fetchAndActivate() {
        long now = SystemClock.elapsedRealtime();
        if (lastFetch == null || now - lastFetch.getFetchTimeMillis() >= minimumFetchIntervalSeconds * 1000) {
            Properties values = new Properties();
            String file = System.getProperty(BACKEND_FILE_PROPERTY, DEFAULT_BACKEND_FILE);
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                return Tasks.forException(e);
            }
            lastFetch = new FetchResponse(values, now);
        }
        if (lastFetch == activeFetch) {
            return Tasks.forResult(false);
        }
        activeFetch = lastFetch;
        return Tasks.forResult(true);
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        return new FirebaseRemoteConfigValue(activeFetch == null ? null : activeFetch.getValues().getProperty(key));
    }
}
