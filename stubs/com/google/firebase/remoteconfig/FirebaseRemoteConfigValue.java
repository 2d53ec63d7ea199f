/*
 * Stand-in for Firebase Remote Config, which is not served here (see README). Its backend is a
 * properties file: the system property remoteconfig.file names it, stubs/remote_config.properties
 * by default. Only the members that the app calls.
 */
package com.google.firebase.remoteconfig;

/** One activated value; a key with no value reads as "" and false. */
public class FirebaseRemoteConfigValue {
    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value == null ? "" : value.trim();
    }

    public String asString() {
        return value;
    }

    public boolean asBoolean() {
        // The real one also reads yes and on as true.
        return value.equalsIgnoreCase("true") || value.equals("1");
    }
}
