package app.adconfig;

import tasks.Continuation;
import tasks.OnCompleteListener;
import tasks.Task;
import tasks.TargetProvider;
import tasks.TaskSource;
import tasks.Tasks;

import app.events.EventQueue;

import com.hd.live.wallpaper.transparent.screen.clock.activities.MainActivity;

import appconfig.ConfigValues;
import checks.Checks;

import sync.Synchronizer.Listener;

import ads.AdIds;

import components.Component;
import components.Container;

import config.Config;

import requests.Request;

import executors.TaskExecutors;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

/**
 * One class serves several callback interfaces; each method casts receiver to the type it expects,
 * so a receiver of any other type fails with ClassCastException in that method.
 */
public final class AdConfigLoader implements OnCompleteListener, Listener, Continuation, TargetProvider, Component {
    public final Object receiver;

    public AdConfigLoader(Object obj) {
        this.receiver = obj;
    }

    /**
     * Copies ad unit ids and ad flags from the activity's remote config into the static fields of
     * AdIds, one key at a time.
     */
    @Override
    public final void applyRemoteConfig(Task task) {
        MainActivity activity = (MainActivity) this.receiver;
        int i = MainActivity.requestCode;
        Checks.checkParameterIsNotNull(activity, "this$0");
        Checks.checkParameterIsNotNull(task, "task");
        Config config = activity.remoteConfig;
        // remoteConfig is read again before every key. If it is null at any step, the fields
        // already assigned keep their new values and the rest keep their old ones, so a failure
        // can leave AdIds partly updated.
        if (config != null) {
            String asString = ConfigValues.getValue(config, "key_admob_interstitial_ad_id").asString();
            Checks.checkExpressionValueIsNotNull(asString, "remoteConfig[key_admob_i\u2026stitial_ad_id].asString()");
            AdIds.interstitialAdId = asString;
            Config config2 = activity.remoteConfig;
            if (config2 != null) {
                String asString2 = ConfigValues.getValue(config2, "key_admob_native_ad_id").asString();
                Checks.checkExpressionValueIsNotNull(asString2, "remoteConfig[key_admob_native_ad_id].asString()");
                AdIds.nativeAdId = asString2;
                Config config3 = activity.remoteConfig;
                if (config3 != null) {
                    String asString3 = ConfigValues.getValue(config3, "key_admob_banner_ad_id").asString();
                    Checks.checkExpressionValueIsNotNull(asString3, "remoteConfig[key_admob_banner_ad_id].asString()");
                    AdIds.bannerAdId = asString3;
                    Config config4 = activity.remoteConfig;
                    if (config4 != null) {
                        AdIds.bannerAdEnabled = ConfigValues.getValue(config4, "key_admob_banner_ad_enable").asBoolean();
                        Config config5 = activity.remoteConfig;
                        if (config5 != null) {
                            AdIds.nativeExitScreenEnabled = ConfigValues.getValue(config5, "key_admob_native_ad_exit_screen_enable").asBoolean();
                            Config config6 = activity.remoteConfig;
                            if (config6 != null) {
                                AdIds.nativeMainMenuEnabled = ConfigValues.getValue(config6, "key_admob_native_ad_main_menu_enable").asBoolean();
                                Config config7 = activity.remoteConfig;
                                if (config7 != null) {
                                    AdIds.liveWallpaperInterstitialEnabled = ConfigValues.getValue(config7, "key_admob_live_wallpaper_interstitial_enable").asBoolean();
                                    Config config8 = activity.remoteConfig;
                                    if (config8 != null) {
                                        AdIds.rainWallpaperInterstitialEnabled = ConfigValues.getValue(config8, "key_admob_rain_wallpaper_interstitial_enable").asBoolean();
                                        Config config9 = activity.remoteConfig;
                                        if (config9 != null) {
                                            AdIds.transparentWallpaperInterstitialEnabled = ConfigValues.getValue(config9, "key_admob_transparent_wallpaper_interstitial_enable").asBoolean();
                                            Config config10 = activity.remoteConfig;
                                            if (config10 != null) {
                                                AdIds.nativeLiveClockEnabled = ConfigValues.getValue(config10, "key_admob_native_ad_live_clock_wallpapers_enable").asBoolean();
                                                // The method only returns normally once all ten keys
                                                // have been applied.
                                                return;
                                            } else {
                                                // If this helper returns instead of throwing, throw
                                                // null still ends the branch with a
                                                // NullPointerException.
                                                Checks.throwUninitializedPropertyAccessException("remoteConfig");
                                                throw null;
                                            }
                                        } else {
                                            Checks.throwUninitializedPropertyAccessException("remoteConfig");
                                            throw null;
                                        }
                                    } else {
                                        Checks.throwUninitializedPropertyAccessException("remoteConfig");
                                        throw null;
                                    }
                                } else {
                                    Checks.throwUninitializedPropertyAccessException("remoteConfig");
                                    throw null;
                                }
                            } else {
                                Checks.throwUninitializedPropertyAccessException("remoteConfig");
                                throw null;
                            }
                        } else {
                            Checks.throwUninitializedPropertyAccessException("remoteConfig");
                            throw null;
                        }
                    } else {
                        Checks.throwUninitializedPropertyAccessException("remoteConfig");
                        throw null;
                    }
                } else {
                    Checks.throwUninitializedPropertyAccessException("remoteConfig");
                    throw null;
                }
            } else {
                Checks.throwUninitializedPropertyAccessException("remoteConfig");
                throw null;
            }
        } else {
            Checks.throwUninitializedPropertyAccessException("remoteConfig");
            throw null;
        }
    }

    /**
     * Copies the outcome of task into the TaskSource receiver: its result on success, otherwise
     * its exception.
     */
    @Override
    public final Object completeTask(Task task) {
        TaskSource source = (TaskSource) this.receiver;
        ExecutorService executor = TaskExecutors.executor;
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else {
            Exception exc = task.getException();
            // A failed task with no exception throws here, and the source is then never completed.
            Objects.requireNonNull(exc);
            source.setException(exc);
        }
        // Always returns null; the value that matters is what was put into the source.
        return null;
    }

    /**
     * The request is cast but never used, so a non-Request argument still throws
     * ClassCastException. The returned task is already complete and always carries the receiver.
     */
    @Override
    public final Task createRequest(Object obj) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.receiver;
        Request request = (Request) obj;
        int[] codes = com.google.firebase.remoteconfig.internal.a_2.j;
        return Tasks.forResult(response);
    }

    /**
     * Hands back the object given to the constructor, without looking at the container.
     */
    @Override
    public final Object getTarget(Container container) {
        return this.receiver;
    }

    /**
     * Each call takes whatever the queue's drain returns at that moment.
     */
    @Override
    public final Object getValue() {
        return ((EventQueue) this.receiver).drain();
    }
}
