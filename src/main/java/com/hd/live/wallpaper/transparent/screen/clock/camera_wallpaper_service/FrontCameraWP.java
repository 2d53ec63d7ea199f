/*
 * Concrete camera wallpaper whose only choice is the front-facing camera for the shared engine.
 */
package com.hd.live.wallpaper.transparent.screen.clock.camera_wallpaper_service;

import android.hardware.Camera;

/** Live wallpaper showing the front camera's preview. */
public class FrontCameraWP extends CameraWallpaperService {
    @Override
    protected int facing() {
        return Camera.CameraInfo.CAMERA_FACING_FRONT;
    }
}
