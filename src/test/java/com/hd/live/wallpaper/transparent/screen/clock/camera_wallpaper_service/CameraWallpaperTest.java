/*
 * Runs the rear and front camera live wallpapers on Robolectric's shadow camera. cameras registers
 * camera 0 facing back and camera 1 facing front before each test. engine builds a service of the
 * given type and returns its engine, which the tests drive through visibility and surface
 * callbacks. The engine opens and previews a camera only while visible, and releases it when
 * hidden or when its surface goes.
 */
package com.hd.live.wallpaper.transparent.screen.clock.camera_wallpaper_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

/** The rear and front camera live wallpapers on Robolectric's shadow camera. */
@RunWith(RobolectricTestRunner.class)
public class CameraWallpaperTest {
    @Before
    public void cameras() {
        // Clears cameras left by earlier tests, so ids 0 and 1 are the only ones.
        ShadowCamera.clearCameraInfo();
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            ShadowCamera.addCameraInfo(id, info);
        }
    }

    private static CameraWallpaperService.CameraEngine engine(Class<? extends CameraWallpaperService> type) {
        return (CameraWallpaperService.CameraEngine) Robolectric.setupService(type).onCreateEngine();
    }

    @Test
    public void rearWallpaperPreviewsTheBackCameraOnItsSurfaceWhileVisible() {
        CameraWallpaperService.CameraEngine engine = engine(RareCameraWP.class);
        engine.onVisibilityChanged(true);
        // Becoming visible opens camera 0, the back one, and previews onto the engine's own
        // surface holder.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        Camera camera = engine.camera;
        assertTrue(shadowOf(camera).isPreviewing());
        assertSame(engine.getSurfaceHolder(), shadowOf(camera).getPreviewDisplay());

        // Hiding clears the field as well as stopping and releasing the camera, so a later show
        // starts with no camera.
        engine.onVisibilityChanged(false);
        assertNull(engine.camera);
        assertTrue("hiding releases the camera", shadowOf(camera).isReleased());
        assertFalse(shadowOf(camera).isPreviewing());
    }

    @Test
    public void frontWallpaperPicksTheFrontCameraAndReleasesItWhenDestroyed() {
        CameraWallpaperService.CameraEngine engine = engine(FrontCameraWP.class);
        engine.onVisibilityChanged(true);
        // The front wallpaper picks id 1 by its facing. Destroying the surface releases it without
        // any visibility change.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        Camera camera = engine.camera;
        assertTrue(shadowOf(camera).isPreviewing());
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        assertTrue(shadowOf(camera).isReleased());
    }
}
