/*
 * Exercises the home menu activity through its views and callbacks. start builds the activity and
 * sets the home field the other helpers read. chooserTarget checks that the next started activity
 * is the change live wallpaper screen and returns the service class it preselects. settle pumps
 * the drawer animation. Camera tiles go through a permission request, and the tests feed the
 * result back by calling onRequestPermissionsResult. The ad tests set AdIds flags and ids before
 * start or before a back press, so the code that reads them sees the new values.
 */
package com.hd.live.wallpaper.transparent.screen.clock.activities;

import static com.hd.live.wallpaper.transparent.screen.clock.TestSupport.idle;
import static com.hd.live.wallpaper.transparent.screen.clock.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;

import ads.AdIds;

import com.hd.live.wallpaper.transparent.screen.clock.R;
import com.hd.live.wallpaper.transparent.screen.clock.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import prefs.ClockPreferences;

/** The home menu: drawer, theme toggle, tiles, camera permissions, exit dialog and native ads. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Set by start and read by the helpers, so start must run first in each test.
     */
    private HomeScreen home;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    private HomeScreen start() {
        home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        idle();
        return home;
    }

    private String chooserTarget() {
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        // The component extra names the wallpaper service the chooser preselects. Tests compare
        // only its class name, often by suffix.
        return ((ComponentName) intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)).getClassName();
    }

    /** Robolectric draws no frames: run the drawer's slide animation by hand. */
    private void settle() {
        // Five rounds of 300 ms give the drawer 1.5 s of looper time. Calling computeScroll after
        // each round moves the drawer toward its target, since no frame callback would.
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            home.getNavDrawer().computeScroll();
        }
    }

    @Test
    public void drawerButtonOpensAndClosesTheDrawerAndHeaderLinksOpenViews() {
        start();
        home.findViewById(R.id.drawerbuttonss).performClick();
        settle();
        assertTrue(home.getNavDrawer().isDrawerOpen(Gravity.START));
        home.findViewById(R.id.drawerbuttonss).performClick();
        settle();
        assertFalse(home.getNavDrawer().isDrawerOpen(Gravity.START));

        for (int id : new int[] {R.id.moreapps, R.id.rateus, R.id.pivacypolicy}) {
            // Opens without animation so each link is clickable at once. Each link must start a
            // view intent and leave the drawer closed.
            home.getNavDrawer().openDrawer(Gravity.START, false);
            home.findViewById(id).performClick();
            settle();
            assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
            assertFalse(home.getNavDrawer().isDrawerOpen(Gravity.START));
        }
    }

    @Test
    public void themeToggleFlipsAndStoresNightMode() {
        start();
        ClockPreferences prefs = new ClockPreferences(home);
        home.getThemechange().performClick();
        assertTrue(prefs.isDarkMode());
        assertTrue(prefs.preferences.getBoolean("toggle", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Moves the looper a second on before toggling back, so any work queued by the first
        // toggle has run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.getThemechange().performClick();
        assertFalse(prefs.isDarkMode());
        assertFalse(prefs.preferences.getBoolean("toggle", true));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void tilesOpenTheirScreens() {
        start();
        home.getBinding().liveclockLayout.performClick();
        assertEquals(ClockWallPapers.class.getName(), nextStarted(home));
        home.getBinding().raindropsLayout.performClick();
        assertEquals(RainDropWallpaper.class.getName(), nextStarted(home));
        home.getBinding().settingicon.performClick();
        assertEquals(SettingsActivity.class.getName(), nextStarted(home));
    }

    @Test
    public void transparentScreenShowsTheInterstitialThenAsksForTheCamera() {
        // With the interstitial enabled, the click first shows the ad. The camera permission is
        // requested only after a second of looper time.
        AdIds.transparentWallpaperInterstitialEnabled = true;
        AdIds.interstitialAdId = "inter";
        start();
        home.getBinding().transparenscreenLayout.performClick();
        assertNull(shadowOf(home).getLastRequestedPermission());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(188, shadowOf(home).getLastRequestedPermission().requestCode);

        // A denial shows the permission toast and opens nothing. After the grant, the same request
        // code opens the chooser on the rear camera service.
        home.onRequestPermissionsResult(188, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(home.getString(R.string.permission), ShadowToast.getTextOfLatestToast());
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home.onRequestPermissionsResult(188, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(chooserTarget().endsWith(".RareCameraWP"));
    }

    @Test
    public void mirrorWallAsksForTheCameraThenOpensTheFrontCameraChooser() {
        start();
        home.getBinding().mirrorwallLayout.performClick();
        // Request code 177 belongs to the mirror tile and 188 to the transparent one. Each grant
        // opens the chooser for its own camera service.
        assertEquals(177, shadowOf(home).getLastRequestedPermission().requestCode);
        home.onRequestPermissionsResult(177, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(chooserTarget().endsWith(".FrontCameraWP"));
        // With permission already held and the interstitial flag as reset left it, the transparent
        // tile skips both the request and the ad.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home.getBinding().transparenscreenLayout.performClick();
        assertTrue("ads off: straight to the chooser", chooserTarget().endsWith(".RareCameraWP"));
    }

    @Test
    public void transparentScreenCreatedOfflineOpensTheChooserOnceOnline() {
        AdIds.transparentWallpaperInterstitialEnabled = true;
        // The activity is created offline and the network returns before the click. The test
        // expects the chooser at once, with no ad shown.
        TestSupport.offline();
        start();
        TestSupport.online();
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home.getBinding().transparenscreenLayout.performClick();
        assertTrue(chooserTarget().endsWith(".RareCameraWP"));
    }

    @Test
    public void withoutTheChangeLiveWallpaperScreenEveryCameraEntryFallsBackToThePicker() {
        start();
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // checkActivities makes startActivity fail for intents nothing resolves. Only the generic
        // live wallpaper chooser is registered, so every call for the change screen must fall back
        // to it.
        shadowOf(home.getApplication()).checkActivities(true);
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "picker";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER), picker);
        // Three entries run: the mirror tile and the transparent tile with permission held, then a
        // granted 177 result. Each is expected to leave one picker intent.
        home.getBinding().mirrorwallLayout.performClick();
        home.getBinding().transparenscreenLayout.performClick();
        home.onRequestPermissionsResult(177, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});
        for (int i = 0; i < 3; i++) {
            assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, shadowOf(home).getNextStartedActivity().getAction());
        }
    }

    @Test
    public void backOpensTheExitDialogWithItsNativeAd() {
        // Only the exit-screen flag is on, so the main menu slot stays hidden while the exit
        // dialog gets an ad in its placeholder.
        AdIds.nativeExitScreenEnabled = true;
        AdIds.nativeAdId = "native";
        start();
        assertEquals("main slot hidden while its flag is off", View.GONE, home.getBinding().nativeview.getVisibility());
        home.onBackPressed();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(1, ((ViewGroup) dialog.findViewById(R.id.fl_adplaceholder)).getChildCount());
        // No dismisses the dialog and keeps the activity. With the flag turned off before the next
        // back press, the dialog hides its ad area, and yes finishes the activity.
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        AdIds.nativeExitScreenEnabled = false;
        home.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.nativeview).getVisibility());
        dialog.findViewById(R.id.btn_yes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void mainNativeSlotShowsAnAdWhenEnabled() {
        AdIds.nativeMainMenuEnabled = true;
        AdIds.nativeAdId = "native";
        start();
        assertEquals(View.VISIBLE, home.getBinding().nativeview.getVisibility());
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.fl_adplaceholder)).getChildCount());
        assertEquals(View.GONE, home.findViewById(R.id.loading_layout).getVisibility());
        // The headline is expected to name the configured ad id, which shows that the ad loaded
        // for that id filled the slot.
        assertEquals("Ad unit native", home.getCurrentNativeAd().getHeadline());
    }
}
