/*
 * Helpers that undo static state one test leaves behind, plus the setup screen tests share. reset
 * reaches private static fields by reflection, so it depends on the fields sActivityDelegates and
 * instance existing in the libraries used. The network helpers change ConnectivityManager's active
 * network through its Robolectric shadow, and nextStarted takes the next intent an activity
 * started.
 */
package com.hd.live.wallpaper.transparent.screen.clock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AppCompatDelegate;

import ads.AdIds;
import ads.AdManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.Collection;

/** Static state that outlives a test in the sandbox, and small helpers the screen tests share. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Clears the shared ad manager, the ad settings, the Remote Config singleton and AppCompat's
     * list of live activities (a night mode change would recreate the dead ones of earlier tests).
     */
    public static void reset() throws Exception {
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        // Every test starts in light mode; the delegate list is cleared first, so this change
        // finds no earlier activities to recreate.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        AdManager.instance = null;
        for (Field field : AdIds.class.getFields()) {
            // Every public field of AdIds must be static and be a String or a boolean: strings are
            // blanked and the rest set to false, and any other type makes set throw.
            field.set(null, field.getType() == String.class ? "" : (Object) false);
        }
        Field instance = FirebaseRemoteConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Nulls the cached Remote Config singleton so that none carries over between tests.
        instance.set(null, null);
    }

    /** Creates the manifest's content providers, as Android does when the process starts (Robolectric does not). */
    public static void installProviders() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Each provider class is loaded by name and created with the manifest's own
            // ProviderInfo, so its authority matches the declared one.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    public static void offline() {
        // With no active network, code that checks connectivity sees the device as offline.
        setActiveNetwork(null);
    }

    public static void online() {
        setActiveNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static void setActiveNetwork(NetworkInfo info) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(info);
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** The class name of the next activity the given one started, or null. */
    public static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so repeated calls walk through
        // started activities; an intent without a component also gives null.
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
