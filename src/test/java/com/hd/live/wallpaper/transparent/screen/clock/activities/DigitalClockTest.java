/*
 * Drives the digital clock feature under Robolectric. The theme picker activity is paged with its
 * buttons, and a tapped page is checked against stored preferences and the live wallpaper chooser
 * intent. The wallpaper engine is called directly, and frame captures what it draws by recording
 * every text drawn on a canvas. Settings reach the engine either through preference writes or
 * through service start intents, and later frames of the same engine reflect them.
 */
package com.hd.live.wallpaper.transparent.screen.clock.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;

import com.hd.live.wallpaper.transparent.screen.clock.R;
import com.hd.live.wallpaper.transparent.screen.clock.digital_clock_service.DigitalClockLiveWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import prefs.ClockPreferences;

/** The digital picker and the digital clock wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class DigitalClockTest {
    @org.junit.Before
    public void setUp() throws Exception {
        com.hd.live.wallpaper.transparent.screen.clock.TestSupport.reset();
    }

    @Test
    public void pickerPagesThroughTwentyThemesAndAppliesTheTappedOne() {
        ApplyDigitalClock picker = Robolectric.buildActivity(ApplyDigitalClock.class).setup().get();
        // Next, next, previous leaves page 1, and the static CURRENT_PAGE is expected to track the
        // pager.
        picker.binding.nextButton.performClick();
        picker.binding.nextButton.performClick();
        picker.binding.previous.performClick();
        assertEquals(1, picker.binding.viewPager.getCurrentItem());
        assertEquals(1, ApplyDigitalClock.CURRENT_PAGE);
        // Page 19 is the last of the twenty, so next there hides the button instead of moving.
        picker.binding.viewPager.setCurrentItem(19);
        picker.binding.nextButton.performClick();
        assertEquals(View.INVISIBLE, picker.binding.nextButton.getVisibility());

        // Instantiating page 4 through the adapter builds its view without a layout pass, so its
        // image can be clicked directly. The tap stores 4 as the theme and starts the chooser
        // aimed at the digital clock service.
        View page = (View) picker.binding.viewPager.getAdapter().instantiateItem(picker.binding.viewPager, 4);
        page.findViewById(R.id.image_view).performClick();
        assertEquals(4, new ClockPreferences(picker).getDigitalTheme());
        Intent chooser = shadowOf(picker).getNextStartedActivity();
        assertEquals(DigitalClockLiveWallpaperService.class.getName(),
                ((ComponentName) chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)).getClassName());
        picker.binding.back.performClick();
        assertTrue(picker.isFinishing());
    }

    /** The texts a frame draws, with where and how. */
    private static final class Text {
        final String text;
        final float y;
        final float size;
        final int color;

        /**
         * Size and colour are copied out of the Paint when the text is drawn, so later changes to
         * a shared Paint cannot alter what was recorded.
         */
        Text(String text, float y, Paint paint) {
            this.text = text;
            this.y = y;
            this.size = paint.getTextSize();
            this.color = paint.getColor();
        }
    }

    /**
     * Runs one drawFrame on a 100 by 200 bitmap and returns the texts in draw order. Only the
     * String overload of drawText is overridden, so text drawn through other overloads is not
     * recorded.
     */
    private static List<Text> frame(DigitalClockLiveWallpaperService.DigitalEngine engine) {
        List<Text> texts = new ArrayList<>();
        engine.drawFrame(new Canvas(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(new Text(text, y, paint));
            }
        });
        return texts;
    }

    @Test
    public void wallpaperDrawsTheTimeWhereAndHowTheSettingsSay() {
        DigitalClockLiveWallpaperService service = Robolectric.setupService(DigitalClockLiveWallpaperService.class);
        DigitalClockLiveWallpaperService.DigitalEngine engine = (DigitalClockLiveWallpaperService.DigitalEngine) service.onCreateEngine();
        ClockPreferences prefs = new ClockPreferences(service);
        // Keys are written straight into the store the engine reads. With Top on a 200-high
        // canvas, the baseline is expected at 50.
        prefs.preferences.edit().putInt("clockcolor", 0xFF112233).putString("clockpos", "Top").commit();
        List<Text> stored = frame(engine);
        assertEquals(1, stored.size());
        assertTrue(stored.get(0).text.matches("\\d\\d:\\d\\d"));
        assertEquals(0xFF112233, stored.get(0).color);
        assertEquals(50f, stored.get(0).y, 0.01f);

        // The start intent carries the position under AppID and the size under UserID. Bottom
        // moves the baseline to 160, and Large Size raises the text size above the stored default.
        service.onStartCommand(new Intent().putExtra("AppID", "Bottom").putExtra("UserID", "Large Size"), 0, 1);
        Text moved = frame(engine).get(0);
        assertEquals(160f, moved.y, 0.01f);
        assertTrue("larger", moved.size > stored.get(0).size);
        service.onStartCommand(new Intent().putExtra("UserID", "Small Size"), 0, 2);
        assertTrue("smaller", frame(engine).get(0).size < stored.get(0).size);
    }

    @Test
    public void batteryLevelIsDrawnOnlyWhenEnabledAndTheEngineTicksWhileVisible() {
        DigitalClockLiveWallpaperService service = Robolectric.setupService(DigitalClockLiveWallpaperService.class);
        // Level 40 on scale 80 gives 40 × 100 / 80 = 50, which the second text must show as
        // Battery 50%.
        service.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra(BatteryManager.EXTRA_SCALE, 80));
        DigitalClockLiveWallpaperService.DigitalEngine engine = (DigitalClockLiveWallpaperService.DigitalEngine) service.onCreateEngine();
        // Battery text is off by default, so there is one text. The flag set afterwards applies to
        // the same engine on its next frame.
        assertEquals(1, frame(engine).size());
        new ClockPreferences(service).preferences.edit().putBoolean("Show Battery", true).commit();
        List<Text> texts = frame(engine);
        assertEquals("Battery 50%", texts.get(1).text);

        // While visible, the engine keeps a delayed redraw queued on the main looper. A next task
        // time of zero means nothing is queued, so hiding must cancel it.
        engine.onVisibilityChanged(true);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().compareTo(Duration.ZERO) > 0);
        engine.onVisibilityChanged(false);
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
