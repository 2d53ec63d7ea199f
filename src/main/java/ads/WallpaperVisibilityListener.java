/*
 * Single-method callback that reports a banner's load outcome as a boolean.
 */
package ads;

/** Told whether a banner loaded (true) or failed (false). */
public interface WallpaperVisibilityListener {
    void applyVisibility(boolean visible);
}
