/*
 * Listens to two kinds of lifecycle. Construction adds a nested observer to the process-wide
 * lifecycle from ProcessLifecycleOwner, and it logs "start" whenever the process lifecycle reaches
 * the started state. The class also implements the per-activity callbacks that MyApplication
 * registers. Each of those only checks that its arguments are non-null and does nothing more.
 * Because the observer is added in the constructor, every AppOpenManager created adds one more
 * observer to the same process lifecycle.
 */
package com.hd.live.wallpaper.transparent.screen.clock.advertisement;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * The observer is held in a field so that the object added to the process lifecycle stays
     * reachable from this manager.
     */
    private final ProcessLifecycleObserver lifecycleObserver = new ProcessLifecycleObserver();

    public AppOpenManager() {
        // Adding an observer to ProcessLifecycleOwner's lifecycle has to happen on the main
        // thread. MyApplication.onCreate meets this by constructing the manager there.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // Each activity callback only null-checks its arguments and throws if one is null. No
        // other work happens in any of them.
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The bundle is checked under the name "outState", so a null bundle reports that name.
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /**
     * All callbacks are empty except onStart, which logs "start" under the tag global_scope_.
     */
    public static final class ProcessLifecycleObserver implements DefaultLifecycleObserver {

        @Override // androidx.lifecycle.DefaultLifecycleObserver
        public final void onResume(LifecycleOwner owner) {
        }

        @Override // androidx.lifecycle.DefaultLifecycleObserver
        public final void onPause(LifecycleOwner owner) {
        }

        @Override // androidx.lifecycle.DefaultLifecycleObserver
        public final void onDestroy(LifecycleOwner owner) {
        }

        @Override // androidx.lifecycle.DefaultLifecycleObserver
        public final void onCreate(LifecycleOwner owner) {
        }

        @Override // androidx.lifecycle.DefaultLifecycleObserver
        public final void onStop(LifecycleOwner owner) {
        }

        @Override // androidx.lifecycle.DefaultLifecycleObserver
        public final void onStart(LifecycleOwner owner) {
            // For ProcessLifecycleOwner, onStart fires when the first activity of the process
            // starts, so this logs each time the app comes to the foreground.
            Log.d("global_scope_", "start");
        }
    }
}
