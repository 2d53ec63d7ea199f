/*
 * Each engine ticks once a second on its own Handler and redraws from scratch. On every frame it
 * re-reads preferences, clamps the theme index into THEMES, picks the text size and vertical
 * position from labels, and draws the time plus an optional battery line. onStartCommand records
 * the latest extras in service fields that every engine reads on its next frame.
 */
package com.hd.live.wallpaper.transparent.screen.clock.digital_clock_service;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.hd.live.wallpaper.transparent.screen.clock.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import prefs.ClockPreferences;

/**
 * Live wallpaper that draws the current time over the chosen digital theme, in the stored
 * "clockcolor", sized by "clocksize" and placed by "clockpos"; the extras that the settings
 * dialogs send (AppID = position, UserID = size) take the place of the stored values. The battery
 * level is drawn under the time when "Show Battery" is on.
 */
public class DigitalClockLiveWallpaperService extends WallpaperService {
    /**
     * Indexed by the stored digital theme; the index is clamped before use, so an out-of-range
     * value picks the first or last theme.
     */
    public static final int[] THEMES = {
        R.drawable.dtheme_1, R.drawable.dtheme_2, R.drawable.dtheme_3, R.drawable.dtheme_4,
        R.drawable.dtheme_5, R.drawable.dtheme_6, R.drawable.dtheme_7, R.drawable.dtheme_8,
        R.drawable.dtheme_9, R.drawable.dtheme_10, R.drawable.dtheme_11, R.drawable.dtheme_12,
        R.drawable.dtheme_13, R.drawable.dtheme_14, R.drawable.dtheme_15, R.drawable.dtheme_16,
        R.drawable.dtheme_17, R.drawable.dtheme_18, R.drawable.dtheme_19, R.drawable.dtheme_20,
    };

    /** The latest position ("Top", "Center", "Bottom") and size ("Small Size"...) sent by intent. */
    public String position;
    public String size;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A START_STICKY restart delivers a null intent, which leaves both fields as they were.
        if (intent != null) {
            // Checking hasExtra keeps an intent that carries only one extra from setting the other
            // field to null.
            if (intent.hasExtra("AppID")) {
                position = intent.getStringExtra("AppID");
            }
            if (intent.hasExtra("UserID")) {
                size = intent.getStringExtra("UserID");
            }
        }
        return START_STICKY;
    }

    @Override
    public Engine onCreateEngine() {
        return new DigitalEngine();
    }

    public final class DigitalEngine extends Engine implements Runnable {
        /**
         * Bound to the looper of the thread that builds the engine, so ticks run on that thread.
         */
        public final Handler handler = new Handler();
        public boolean visible;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            // Clearing pending ticks before posting keeps a single loop running even when
            // visibility flips repeatedly.
            handler.removeCallbacks(this);
            if (visible) {
                handler.post(this);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Clearing visible as well stops a tick that is already running from posting another.
            visible = false;
            handler.removeCallbacks(this);
        }

        /** One tick: draws a frame, then ticks again in a second while visible. */
        @Override
        public void run() {
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                try {
                    drawFrame(canvas);
                } finally {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            if (visible) {
                handler.postDelayed(this, 1000L);
            }
        }

        public void drawFrame(Canvas canvas) {
            // Built anew each frame, so a changed setting shows within a second.
            ClockPreferences preferences = new ClockPreferences(DigitalClockLiveWallpaperService.this);
            int width = canvas.getWidth();
            int height = canvas.getHeight();
            // Clamping example: a stored 25 draws index 19, the last theme, and -3 draws index 0.
            int theme = Math.max(0, Math.min(THEMES.length - 1, preferences.getDigitalTheme()));
            Drawable background = getResources().getDrawable(THEMES[theme], null);
            background.setBounds(0, 0, width, height);
            background.draw(canvas);

            // Values set by intent win over stored ones; the stored defaults are Medium Size and
            // Center.
            String sizeLabel = size != null ? size : preferences.preferences.getString("clocksize", "Medium Size");
            String positionLabel = position != null ? position : preferences.preferences.getString("clockpos", "Center");
            // Text size is a fraction of the width: on 1080 pixels, Small gives 129.6, Medium
            // 194.4 and Large 270; unknown labels count as Medium.
            float scale = "Small Size".equals(sizeLabel) ? 0.12f : "Large Size".equals(sizeLabel) ? 0.25f : 0.18f;
            // The baseline is a fraction of the height; unknown labels count as Center.
            float y = "Top".equals(positionLabel) ? 0.25f : "Bottom".equals(positionLabel) ? 0.8f : 0.5f;

            paint.setColor(preferences.preferences.getInt("clockcolor", Color.WHITE));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(width * scale);
            // Shown as 24-hour HH:mm in the device locale, so the text changes once a minute even
            // though the frame is redrawn every second.
            String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
            canvas.drawText(time, width / 2f, height * y, paint);

            if (preferences.isBatteryEnabled()) {
                // A null receiver reads the sticky battery broadcast without registering anything.
                Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                int level = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int levelScale = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                // Guards against a missing broadcast, a missing extra and a division by zero.
                if (level >= 0 && levelScale > 0) {
                    paint.setTextSize(width * scale / 3);
                    // The percentage is an integer: level 45 of scale 50 gives 90%. The line is
                    // drawn at a third of the time's text size, half a time-size below its
                    // baseline, which is 97.2 pixels at Medium on a 1080-pixel width.
                    canvas.drawText("Battery " + level * 100 / levelScale + "%", width / 2f, height * y + width * scale / 2, paint);
                }
            }
        }
    }
}
