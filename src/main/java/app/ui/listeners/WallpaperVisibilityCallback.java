/*
 * Receives a visibility flag through WallpaperVisibilityListener. When the flag is true, it hides
 * the rain-drop screen's overlay view with GONE; false leaves the overlay as it is, so nothing
 * here shows it again.
 */
package app.ui.listeners;

import android.view.View;

import ads.WallpaperVisibilityListener;
import com.hd.live.wallpaper.transparent.screen.clock.activities.RainDropWallpaper;

public final class WallpaperVisibilityCallback implements WallpaperVisibilityListener
{
    public final RainDropWallpaper wallpaper;

    public WallpaperVisibilityCallback(RainDropWallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    @Override
    public final void applyVisibility(boolean visible) {
        if (visible) {
            View view = wallpaper.overlayView;
            view.setVisibility(View.GONE);
        }
    }
}
