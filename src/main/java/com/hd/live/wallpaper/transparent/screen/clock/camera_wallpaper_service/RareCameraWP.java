/*
 * Concrete service that points the shared camera engine at the back-facing camera.
 */
package com.hd.live.wallpaper.transparent.screen.clock.camera_wallpaper_service;

import android.hardware.Camera;

/** Live wallpaper showing the rear camera's preview. */
public class RareCameraWP extends CameraWallpaperService {
    @Override
    protected int facing() {
        return Camera.CameraInfo.CAMERA_FACING_BACK;
    }
}
