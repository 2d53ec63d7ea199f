/*
 * Runnable that drives the analog engine's redraw loop: each run draws at most one frame and
 * schedules the next one only while the engine reports itself visible, so hiding the wallpaper
 * ends the loop.
 */
package app.analog;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.hd.live.wallpaper.transparent.screen.clock.analog_clock_wallpaper_services.AnalogClockWallpaperService;

/**
 * One tick of the analog wallpaper: draws a frame on the engine's surface, then posts itself again
 * while the engine is visible.
 */
public final class FrameTicker implements Runnable {
    public static final long FRAME_DELAY_MS = 1000L;

    private final AnalogClockWallpaperService.ClockEngine engine;

    public FrameTicker(AnalogClockWallpaperService.ClockEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        SurfaceHolder holder = engine.getSurfaceHolder();
        // lockCanvas returns null when the surface is not ready; that frame is skipped, but
        // rescheduling still happens.
        Canvas canvas = holder.lockCanvas();
        if (canvas != null) {
            try {
                engine.drawFrame(canvas);
            } finally {
                holder.unlockCanvasAndPost(canvas);
            }
        }
        // Dropping any pending copy first keeps at most one tick queued.
        engine.handler.removeCallbacks(this);
        if (engine.visible) {
            engine.handler.postDelayed(this, FRAME_DELAY_MS);
        }
    }
}
