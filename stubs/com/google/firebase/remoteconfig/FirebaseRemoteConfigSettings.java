/*
 * Stand-in for Firebase Remote Config, which is not served here (see README). Its backend is a
 * properties file: the system property remoteconfig.file names it, stubs/remote_config.properties
 * by default. Only the members that the app calls.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    private final long minimumFetchIntervalInSeconds;

    FirebaseRemoteConfigSettings(Builder builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public long getMinimumFetchIntervalInSeconds() {
        return minimumFetchIntervalInSeconds;
    }

    public static class Builder {
        private long minimumFetchIntervalInSeconds = FirebaseRemoteConfig.DEFAULT_MINIMUM_FETCH_INTERVAL_SECONDS;

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            // Negative seconds are kept here; the real builder throws IllegalArgumentException for
            // them.
            this.minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
