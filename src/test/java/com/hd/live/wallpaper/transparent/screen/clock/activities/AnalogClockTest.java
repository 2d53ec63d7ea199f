/*
 * Covers the clock wallpapers menu, the analog theme picker and the analog wallpaper engine under
 * Robolectric with native graphics, so drawFrame paints real pixels into a Bitmap. Menu tests
 * click views, then read the next started activity or the permission requested. The picker test
 * pages a ViewPager and checks the stored theme and the live wallpaper chooser intent. Engine
 * tests compare rendered frames and read the main looper's schedule to see when redraws are
 * posted.
 */
package com.hd.live.wallpaper.transparent.screen.clock.activities;

import static com.hd.live.wallpaper.transparent.screen.clock.TestSupport.idle;
import static com.hd.live.wallpaper.transparent.screen.clock.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import ads.AdIds;

import com.google.android.gms.ads.nativead.NativeAdView;

import com.hd.live.wallpaper.transparent.screen.clock.R;
import com.hd.live.wallpaper.transparent.screen.clock.TestSupport;
import com.hd.live.wallpaper.transparent.screen.clock.analog_clock_wallpaper_services.AnalogClockWallpaperService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import prefs.ClockPreferences;

/** The clock wallpapers menu, the analog picker and the analog clock wallpaper (drawn for real). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnalogClockTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void menuOpensTheAnalogPickerAndTheDigitalOneOnlyWithLocation() {
        ClockWallPapers menu = Robolectric.buildActivity(ClockWallPapers.class).setup().get();
        // After reset every ad flag is false, and the test expects the native ad area to start
        // GONE.
        assertEquals(View.GONE, menu.findViewById(R.id.nativeview).getVisibility());
        menu.findViewById(R.id.analogclockLayout).performClick();
        assertEquals(Applyanalogwallpaper.class.getName(), nextStarted(menu));

        // Without location permission the tap only requests it and starts nothing; after granting
        // and two seconds of looper time, the same tap opens the digital clock.
        menu.findViewById(R.id.liveclockLayout).performClick();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(menu).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(nextStarted(menu));
        shadowOf(menu.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        menu.findViewById(R.id.liveclockLayout).performClick();
        assertEquals(ApplyDigitalClock.class.getName(), nextStarted(menu));
    }

    @Test
    public void backShowsTheInterstitialBeforeClosingAndTheNativeAdFillsItsSlot() {
        // Set before the menu is built so that its setup already sees both ad kinds enabled with
        // their unit ids.
        AdIds.liveWallpaperInterstitialEnabled = true;
        AdIds.interstitialAdId = "inter";
        AdIds.nativeLiveClockEnabled = true;
        AdIds.nativeAdId = "native";
        ClockWallPapers menu = Robolectric.buildActivity(ClockWallPapers.class).setup().get();
        idle();
        assertEquals(1, ((ViewGroup) menu.findViewById(R.id.fl_adplaceholder)).getChildCount());
        assertEquals("Ad unit native", menu.getCurrentNativeAd().getHeadline());
        assertEquals("an ad without a call to action hides the button", View.INVISIBLE,
                ((NativeAdView) ((ViewGroup) menu.findViewById(R.id.fl_adplaceholder)).getChildAt(0)).getCallToActionView().getVisibility());

        // With the interstitial enabled, back does not finish at once; the menu finishes only
        // after the steps queued within one second of looper time run.
        menu.findViewById(R.id.back).performClick();
        assertFalse(menu.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void backClosesTheMenuThatWasCreatedOffline() {
        AdIds.liveWallpaperInterstitialEnabled = true;
        // Offline while created, online again before the click; back must still finish
        // immediately, with no delay.
        TestSupport.offline();
        ClockWallPapers menu = Robolectric.buildActivity(ClockWallPapers.class).setup().get();
        TestSupport.online();
        menu.findViewById(R.id.back).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void pickerPagesThroughTwentyThemesAndAppliesTheTappedOne() {
        Applyanalogwallpaper picker = Robolectric.buildActivity(Applyanalogwallpaper.class).setup().get();
        // Two next taps reach page 2 and the static CURRENT_PAGE follows; previous steps back one,
        // and pager and CURRENT_PAGE both read 1.
        picker.binding.nextButton.performClick();
        picker.binding.nextButton.performClick();
        assertEquals(2, Applyanalogwallpaper.CURRENT_PAGE);
        picker.binding.previous.performClick();
        assertEquals(1, picker.binding.viewPager.getCurrentItem());
        assertEquals(1, Applyanalogwallpaper.CURRENT_PAGE);

        // Page 19 is the last of twenty; a next tap there hides the button and leaves the pager on
        // 19.
        picker.binding.viewPager.setCurrentItem(19);
        picker.binding.nextButton.performClick();
        assertEquals(View.INVISIBLE, picker.binding.nextButton.getVisibility());
        assertEquals(19, picker.binding.viewPager.getCurrentItem());

        // instantiateItem builds page 19 directly so its image can be clicked without scrolling.
        // The tap stores theme 19 and opens the system live wallpaper chooser preset to
        // AnalogClockWallpaperService.
        View page = (View) picker.binding.viewPager.getAdapter().instantiateItem(picker.binding.viewPager, 19);
        page.findViewById(R.id.image_view).performClick();
        assertEquals(19, new ClockPreferences(picker).getSelectedTheme());
        Intent chooser = shadowOf(picker).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(AnalogClockWallpaperService.class.getName(),
                ((ComponentName) chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)).getClassName());
        picker.binding.back.performClick();
        assertTrue(picker.isFinishing());
    }

    private static Bitmap frame(AnalogClockWallpaperService.ClockEngine engine) {
        // 120 by 200 matches the size given to onSurfaceChanged, so frames are drawn at the size
        // the engine was told.
        Bitmap bitmap = Bitmap.createBitmap(120, 200, Bitmap.Config.ARGB_8888);
        engine.drawFrame(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void engineDrawsTheStoredThemeWithHandsAtTheCurrentTime() throws Exception {
        AnalogClockWallpaperService service = Robolectric.setupService(AnalogClockWallpaperService.class);
        AnalogClockWallpaperService.ClockEngine engine = (AnalogClockWallpaperService.ClockEngine) service.onCreateEngine();
        engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 120, 200);
        Bitmap first = frame(engine);
        // Any non-zero ARGB value passes; only a fully transparent pixel reads as 0.
        assertTrue("the background reaches the corners", first.getPixel(1, 1) != 0);
        // Changing the stored theme must show on the next frame without recreating the engine.
        new ClockPreferences(service).setSelectedTheme(7);
        Bitmap other = frame(engine);
        assertFalse("another theme", first.sameAs(other));
        // Polls every 50 ms until the wall-clock second changes, so the next frame must differ if
        // the second hand follows the current time.
        long second = System.currentTimeMillis() / 1000;
        while (System.currentTimeMillis() / 1000 == second) {
            Thread.sleep(50);
        }
        assertFalse("the second hand moved", other.sameAs(frame(engine)));
    }

    @Test
    public void tickerPostsFramesOnlyWhileVisible() {
        AnalogClockWallpaperService service = Robolectric.setupService(AnalogClockWallpaperService.class);
        AnalogClockWallpaperService.ClockEngine engine = (AnalogClockWallpaperService.ClockEngine) service.onCreateEngine();
        idle();
        // After idling, the next redraw sits one second ahead: next scheduled time minus current
        // uptime gives 1000 ms.
        assertEquals(Duration.ofMillis(1000), shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime()
                .minusMillis(android.os.SystemClock.uptimeMillis()));
        // Hiding removes the pending tick, and with nothing scheduled the shadow reports
        // Duration.ZERO.
        engine.onVisibilityChanged(false);
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        engine.onVisibilityChanged(true);
        idle();
        assertNotNull(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        // Destroying the surface must also stop the ticker, even while the engine is visible.
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        idle();
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
