/*
 * Host fix, not app code: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class
 * in its method signatures, so WallpaperManager cannot load on the SDK 35 class path without it
 * (Robolectric issue 11520). It only has to exist; nothing uses it on SDK 35.
 */
package android.app.wallpaper;

/**
 * Final, with no members beyond the implicit public constructor, so nothing can extend it or rely
 * on any behaviour.
 */
public final class WallpaperDescription {
}
