/*
 * Adapts one stored object to several callback interfaces, each of which casts receiver to the
 * type it expects: a MainActivity when a remote-config fetch completes, a TaskCompletionSource
 * when forwarding a task outcome, a FetchResponse when continuing a successful task, an EventQueue
 * when a value is requested, or any object when acting as a component factory. Only the methods
 * that match the receiver's actual type can run on a given instance; the others throw
 * ClassCastException at the cast. The completion handler publishes remote-config values into
 * static fields of AdIds, so every reader of those fields sees whatever remoteConfig held when the
 * last completion ran.
 */
package app.adconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import app.events.EventQueue;

import com.hd.live.wallpaper.transparent.screen.clock.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import sync.Synchronizer.Listener;

import ads.AdIds;

import components.Component;
import components.Container;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.FetchResponse;

import requests.Request;

import java.util.Objects;

public final class AdConfigLoader implements OnCompleteListener, Listener, Continuation, SuccessContinuation, Component {
    /**
     * Set once in the constructor; its runtime type decides which of the interface methods below
     * can be used on this instance.
     */
    public final Object receiver;

    public AdConfigLoader(Object obj) {
        this.receiver = obj;
    }

    /**
     * Reads ten remote-config keys in a fixed order and writes each into AdIds: three ad unit IDs
     * as strings, then seven on/off flags as booleans. The task's own result and success are not
     * consulted; the values come from activity.remoteConfig as it stands when this runs.
     */
    @Override
    public final void onComplete(Task task) {
        MainActivity activity = (MainActivity) this.receiver;
        // Both checks throw at once if the activity or the task is null, before any AdIds field is
        // changed.
        Intrinsics.checkParameterIsNotNull(activity, "this$0");
        Intrinsics.checkParameterIsNotNull(task, "task");
        // activity.remoteConfig is read again before every key; if it is null at any step the
        // method throws UninitializedPropertyAccessException, and the AdIds fields already written
        // in earlier steps keep their new values.
        FirebaseRemoteConfig config = activity.remoteConfig;
        if (config != null) {
            String asString = config.getValue("key_admob_interstitial_ad_id").asString();
            // Throws if asString() returned null, so AdIds never receives a null ID from this
            // path; the message text only appears in that exception.
            Intrinsics.checkExpressionValueIsNotNull(asString, "remoteConfig[key_admob_i\u2026stitial_ad_id].asString()");
            AdIds.interstitialAdId = asString;
            FirebaseRemoteConfig config2 = activity.remoteConfig;
            if (config2 != null) {
                String asString2 = config2.getValue("key_admob_native_ad_id").asString();
                Intrinsics.checkExpressionValueIsNotNull(asString2, "remoteConfig[key_admob_native_ad_id].asString()");
                AdIds.nativeAdId = asString2;
                FirebaseRemoteConfig config3 = activity.remoteConfig;
                if (config3 != null) {
                    String asString3 = config3.getValue("key_admob_banner_ad_id").asString();
                    Intrinsics.checkExpressionValueIsNotNull(asString3, "remoteConfig[key_admob_banner_ad_id].asString()");
                    AdIds.bannerAdId = asString3;
                    FirebaseRemoteConfig config4 = activity.remoteConfig;
                    if (config4 != null) {
                        AdIds.bannerAdEnabled = config4.getValue("key_admob_banner_ad_enable").asBoolean();
                        FirebaseRemoteConfig config5 = activity.remoteConfig;
                        if (config5 != null) {
                            AdIds.nativeExitScreenEnabled = config5.getValue("key_admob_native_ad_exit_screen_enable").asBoolean();
                            FirebaseRemoteConfig config6 = activity.remoteConfig;
                            if (config6 != null) {
                                AdIds.nativeMainMenuEnabled = config6.getValue("key_admob_native_ad_main_menu_enable").asBoolean();
                                FirebaseRemoteConfig config7 = activity.remoteConfig;
                                if (config7 != null) {
                                    AdIds.liveWallpaperInterstitialEnabled = config7.getValue("key_admob_live_wallpaper_interstitial_enable").asBoolean();
                                    FirebaseRemoteConfig config8 = activity.remoteConfig;
                                    if (config8 != null) {
                                        AdIds.rainWallpaperInterstitialEnabled = config8.getValue("key_admob_rain_wallpaper_interstitial_enable").asBoolean();
                                        FirebaseRemoteConfig config9 = activity.remoteConfig;
                                        if (config9 != null) {
                                            AdIds.transparentWallpaperInterstitialEnabled = config9.getValue("key_admob_transparent_wallpaper_interstitial_enable").asBoolean();
                                            FirebaseRemoteConfig config10 = activity.remoteConfig;
                                            if (config10 != null) {
                                                // This is the last write; returning here skips the
                                                // chain of else branches, each of which is reached
                                                // only when remoteConfig was null at its own step.
                                                AdIds.nativeLiveClockEnabled = config10.getValue("key_admob_native_ad_live_clock_wallpapers_enable").asBoolean();
                                                return;
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                                                // The throw null is never reached at run time
                                                // because the call above always throws; it only
                                                // marks the branch as ending for the compiler.
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            throw null;
        }
    }

    /**
     * Copies the outcome of task into the TaskCompletionSource receiver: its result on success, otherwise
     * its exception.
     */
    @Override
    public final Object then(Task task) {
        // The cast fails with ClassCastException if receiver is not a TaskCompletionSource.
        TaskCompletionSource source = (TaskCompletionSource) this.receiver;
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else {
            // requireNonNull turns a failed task that reports no exception into a
            // NullPointerException thrown from here, instead of handing null to setException.
            Exception exc = task.getException();
            Objects.requireNonNull(exc);
            source.setException(exc);
        }
        // The continuation's own result is null; callers observe the outcome through the source's
        // task, not through this return value.
        return null;
    }

    /**
     * Returns an already-completed task whose result is the stored FetchResponse, so a chain
     * continued with this step ends with that response whatever obj held. A non-null obj of any
     * type other than Request throws ClassCastException at the cast.
     */
    @Override
    public final Task then(Object obj) {
        FetchResponse response = (FetchResponse) this.receiver;
        Request request = (Request) obj;
        return Tasks.forResult(response);
    }

    /**
     * The container argument is not read; the same stored object is returned on every call.
     */
    @Override
    public final Object getTarget(Container container) {
        return this.receiver;
    }

    /**
     * Each call invokes drain() on the stored EventQueue and returns its result directly.
     */
    @Override
    public final Object getValue() {
        return ((EventQueue) this.receiver).drain();
    }
}
