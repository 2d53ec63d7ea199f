/*
 * Covers the splash activity, the permission screen after it, and how remote settings reach AdIds.
 * Each test points the remoteconfig.file system property at a fresh temporary properties file that
 * the remote config fetch reads, and writeConfig replaces that file's contents. The splash shows
 * its start button once the interstitial loads, or at once when offline. The button goes to the
 * permission screen until a permission flag is stored, and goes home after that.
 */
package com.hd.live.wallpaper.transparent.screen.clock.activities;

import static com.hd.live.wallpaper.transparent.screen.clock.TestSupport.idle;
import static com.hd.live.wallpaper.transparent.screen.clock.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import ads.AdIds;
import ads.AdManager;

import com.hd.live.wallpaper.transparent.screen.clock.R;
import com.hd.live.wallpaper.transparent.screen.clock.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import prefs.ClockPreferences;

/** Splash screen, permission screen and the remote ad settings. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private File config;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        config = File.createTempFile("remote", ".properties");
        // Set before any activity is built, so the first fetch already reads this file.
        System.setProperty("remoteconfig.file", config.getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty("remoteconfig.file");
        // Also runs when a test has already deleted the file, in which case delete just returns
        // false.
        config.delete();
    }

    private void writeConfig(String text) throws Exception {
        Files.write(config.toPath(), text.getBytes("UTF-8"));
    }

    @Test
    public void onlineStartShowsTheInterstitialThenOpensThePermissionScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View start = activity.findViewById(R.id.buttonstart);
        idle();
        // After idling, the loaded interstitial has replaced the spinner with the start button.
        assertEquals("start shows once the ad is ready", View.VISIBLE, start.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertTrue(AdManager.instance.interstitialAd != null);

        start.performClick();
        // The click first shows AdManager's dialog and starts nothing. One second later the
        // permission screen starts, the interstitial field is cleared and the dialog is gone.
        assertTrue(AdManager.dialog.isShowing());
        assertNull(nextStarted(activity));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MainPermissionsActivity.class.getName(), nextStarted(activity));
        assertNull("the shown ad is cleared", AdManager.instance.interstitialAd);
        assertFalse(AdManager.dialog.isShowing());
    }

    @Test
    public void theAppOpenObserverLogsStartWhenTheLauncherActivityStarts() throws Exception {
        // Providers are installed before the activity is built, and the test then expects a start
        // entry under the global_scope_ tag.
        TestSupport.installProviders();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(ShadowLog.getLogsForTag("global_scope_").stream().anyMatch(log -> log.msg.equals("start")));
    }

    @Test
    public void offlineStartShowsTheButtonAtOnceAndGoesHomeOncePermissionIsStored() {
        TestSupport.offline();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No AdManager instance is made offline, so even after the network returns there is no ad,
        // and the button keeps going straight on.
        assertNull("no ad is loaded offline", AdManager.instance);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonstart).getVisibility());
        activity.findViewById(R.id.buttonstart).performClick();
        assertEquals(MainPermissionsActivity.class.getName(), nextStarted(activity));

        MainPermissionsActivity permissions = Robolectric.buildActivity(MainPermissionsActivity.class).setup().get();
        permissions.findViewById(R.id.allowbutton).performClick();
        // Allow stores permission as true and opens home. From then on, the splash start button
        // skips the permission screen.
        assertTrue(new ClockPreferences(permissions).sharedPreferences.getBoolean("permission", false));
        assertEquals(HomeScreen.class.getName(), nextStarted(permissions));

        activity.findViewById(R.id.buttonstart).performClick();
        assertEquals(HomeScreen.class.getName(), nextStarted(activity));

        TestSupport.online();
        activity.findViewById(R.id.buttonstart).performClick();
        assertEquals("online, but no ad manager was made", HomeScreen.class.getName(), nextStarted(activity));
    }

    @Test
    public void privacyLinkOpensAViewIntent() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.privacyPolicytext).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Checks only the action and that the link is https, not the address itself.
        assertTrue(intent.getData().toString().startsWith("https://"));
    }

    @Test
    public void remoteValuesLandInAdIds() throws Exception {
        // Keys map one to one onto AdIds fields, and a flag whose key is absent stays false.
        writeConfig("key_admob_interstitial_ad_id=inter-1\nkey_admob_native_ad_id=native-1\nkey_admob_banner_ad_id=banner-1\n"
                + "key_admob_banner_ad_enable=true\nkey_admob_native_ad_main_menu_enable=false\n"
                + "key_admob_native_ad_live_clock_wallpapers_enable=true\n");
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertEquals("inter-1", AdIds.interstitialAdId);
        assertEquals("native-1", AdIds.nativeAdId);
        assertEquals("banner-1", AdIds.bannerAdId);
        assertTrue(AdIds.bannerAdEnabled);
        assertFalse(AdIds.nativeMainMenuEnabled);
        assertTrue(AdIds.nativeLiveClockEnabled);
        assertFalse("absent key", AdIds.nativeExitScreenEnabled);
    }

    @Test
    public void aFailedOrEarlyFetchLeavesAdIdsAsTheyWere() throws Exception {
        writeConfig("key_admob_native_ad_id=first\nkey_admob_banner_ad_enable=true\n");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertEquals("first", AdIds.nativeAdId);

        writeConfig("key_admob_native_ad_id=second\n");
        // Pause and resume trigger another fetch. One inside the minimum fetch interval is
        // skipped, so second never lands.
        controller.pause().resume();
        idle();
        assertEquals("inside the minimum fetch interval nothing is fetched", "first", AdIds.nativeAdId);

        // With the file gone and the clock moved 3601 s on, the next fetch fails, and AdIds must
        // keep every value from the first fetch.
        config.delete();
        ShadowLooper.idleMainLooper(3601, TimeUnit.SECONDS);
        controller.pause().resume();
        idle();
        assertEquals("first", AdIds.nativeAdId);
        assertTrue(AdIds.bannerAdEnabled);
    }
}
