/*
 * Each engine holds at most one camera: visibility changes turn the preview on or off, and losing
 * the surface or tearing down the engine releases it as well. startPreview scans the device
 * cameras for the first one whose facing matches the subclass's facing(), opens it and streams
 * into the wallpaper surface.
 */
package com.hd.live.wallpaper.transparent.screen.clock.camera_wallpaper_service;

import android.hardware.Camera;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Live wallpaper that shows a camera's preview on the wallpaper surface while it is visible, and
 * releases the camera when hidden or destroyed. Subclasses pick the camera's facing.
 */
public abstract class CameraWallpaperService extends WallpaperService {
    /** Camera.CameraInfo.CAMERA_FACING_BACK or CAMERA_FACING_FRONT. */
    protected abstract int facing();

    @Override
    public Engine onCreateEngine() {
        return new CameraEngine();
    }

    public final class CameraEngine extends Engine {
        /**
         * Null whenever no camera is held; startPreview and releaseCamera both test it.
         */
        public Camera camera;

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                startPreview();
            } else {
                releaseCamera();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            releaseCamera();
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onDestroy() {
            releaseCamera();
            super.onDestroy();
        }

        private void startPreview() {
            if (camera != null) {
                // A preview is already running, so repeated visible events must not open a second
                // camera.
                return;
            }
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
                Camera.getCameraInfo(id, info);
                if (info.facing == facing()) {
                    try {
                        // The preview display must be set before startPreview; Camera.open throws
                        // a RuntimeException if the camera is busy.
                        camera = Camera.open(id);
                        camera.setPreviewDisplay(getSurfaceHolder());
                        camera.startPreview();
                    } catch (IOException | RuntimeException e) {
                        Log.e("CameraWallpaper", "Camera preview failed", e);
                        // Releasing on failure leaves camera null, so the next visible event tries
                        // again.
                        releaseCamera();
                    }
                    // Only the first matching camera is tried; if no camera matches, camera stays
                    // null.
                    return;
                }
            }
        }

        private void releaseCamera() {
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        }
    }
}
