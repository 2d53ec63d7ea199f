/*
 * Covers the rain drop activity: its two-page pager and buttons, the banner slot whose overlay
 * stays until an ad loads, and the page tap that sets a bitmap wallpaper. The wallpaper is read
 * back through Robolectric's WallpaperManager shadow.
 */
package com.hd.live.wallpaper.transparent.screen.clock.activities;

import static com.hd.live.wallpaper.transparent.screen.clock.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.view.View;

import ads.AdIds;

import com.hd.live.wallpaper.transparent.screen.clock.R;
import com.hd.live.wallpaper.transparent.screen.clock.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rain drops screen: pages, banner and setting the wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class RainDropTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void nextStopsOnTheLastPageAndBackCloses() {
        RainDropWallpaper rain = Robolectric.buildActivity(RainDropWallpaper.class).setup().get();
        // There are two pages, so the second next stays on page 1 and hides the button.
        rain.binding.nextButton.performClick();
        assertEquals(1, rain.binding.viewPager.getCurrentItem());
        rain.binding.nextButton.performClick();
        assertEquals(View.INVISIBLE, rain.binding.nextButton.getVisibility());
        assertEquals(1, rain.binding.viewPager.getCurrentItem());
        rain.binding.back.performClick();
        assertTrue(rain.isFinishing());
    }

    @Test
    public void aLoadedBannerHidesTheOverlayAndAFailedOneKeepsIt() {
        // The flag and id are static and read when the activity is built, so they are set before
        // each build.
        AdIds.bannerAdEnabled = true;
        AdIds.bannerAdId = "banner";
        RainDropWallpaper loaded = Robolectric.buildActivity(RainDropWallpaper.class).setup().get();
        idle();
        assertEquals(1, loaded.binding.bannerContainer.getChildCount());
        assertEquals(View.GONE, loaded.overlayView.getVisibility());

        // Changing the id before the second build is expected to make that load fail, which leaves
        // the overlay up.
        AdIds.bannerAdId = "";
        RainDropWallpaper failed = Robolectric.buildActivity(RainDropWallpaper.class).setup().get();
        idle();
        assertEquals(View.VISIBLE, failed.overlayView.getVisibility());
    }

    @Test
    public void tappingAPageSetsItsImageAsTheWallpaper() {
        RainDropWallpaper rain = Robolectric.buildActivity(RainDropWallpaper.class).setup().get();
        WallpaperManager manager = WallpaperManager.getInstance(rain);
        // Each page sets its own image: page 0 gives a 40 by 80 bitmap and page 1 a 60 by 90 one.
        // Each is read from the system wallpaper slot after its tap.
        for (int page = 0; page < 2; page++) {
            View view = (View) rain.binding.viewPager.getAdapter().instantiateItem(rain.binding.viewPager, page);
            view.findViewById(R.id.image_views).performClick();
            Bitmap wallpaper = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
            assertEquals(page == 0 ? 40 : 60, wallpaper.getWidth());
            assertEquals(page == 0 ? 80 : 90, wallpaper.getHeight());
        }
    }
}
