/*
 * Stand-in for Firebase Remote Config, which is not served here (see README). Its backend is a
 * properties file: the system property remoteconfig.file names it, stubs/remote_config.properties
 * by default. Only the members that the app calls.
 */
package com.google.firebase.remoteconfig;

import components.Container;

/** Hands out the Remote Config component for a container. */
public class RemoteConfigRegistrar {
    public static Object getComponent(Container container) {
        return FirebaseRemoteConfig.getInstance();
    }
}
