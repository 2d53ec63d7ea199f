/*
 * Robolectric runs this shadow in place of GifViewUtils.setResource. It always returns false
 * without touching the view, so no GIF resource is ever decoded during tests.
 */
package com.hd.live.wallpaper.transparent.screen.clock;

import android.widget.ImageView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in for the GIF decoder (see README). GifDrawable needs libpl_droidsonroids_gif.so, which cannot load on a JVM: make GifImageView behave like ImageView. */
@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class ShadowGifViewUtils {
    @Implementation
    protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
        return false;
    }
}
