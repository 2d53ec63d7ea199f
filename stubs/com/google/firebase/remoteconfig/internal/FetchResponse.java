/*
 * Stand-in for Firebase Remote Config, which is not served here (see README). Its backend is a
 * properties file: the system property remoteconfig.file names it, stubs/remote_config.properties
 * by default. Only the members that the app calls.
 */
package com.google.firebase.remoteconfig.internal;

import java.util.Properties;

/** What one fetch read from the backend file, and when (elapsed realtime, ms). */
public class FetchResponse {
    private final Properties values;
    private final long fetchTimeMillis;

    public FetchResponse(Properties values, long fetchTimeMillis) {
        this.values = values;
        this.fetchTimeMillis = fetchTimeMillis;
    }

    public Properties getValues() {
        return values;
    }

    public long getFetchTimeMillis() {
        return fetchTimeMillis;
    }
}
