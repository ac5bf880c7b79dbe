/*
 * Robolectric test of the legacy Camera preview activity. After setup the status bar must use the
 * infra color. Handing the TextureView listener a 1080x1920 surface must start a preview rotated
 * 90 degrees at the first supported preview size. Destroying the surface must release the camera
 * without finishing the activity.
 */
package com.zalnezo.hiddencamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class InfraredCameraTest {

    @Test
    public void previewsOnceTheSurfaceIsAvailableAndReleasesWhenItIsDestroyed() {
        InfraredCamera activity = Robolectric.buildActivity(InfraredCamera.class).setup().get();
        assertEquals(activity.getColor(R.color.infra), activity.getWindow().getStatusBarColor());

        TextureView texture = activity.findViewById(R.id.camera);
        SurfaceTexture surface = new SurfaceTexture(0);
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 1080, 1920);

        // The opened camera is read from the activity's mCamera field by reflection.
        Camera camera = ReflectionHelpers.getField(activity, "mCamera");
        ShadowCamera shadowCamera = shadowOf(camera);
        assertTrue(shadowCamera.isPreviewing());
        assertEquals(90, shadowCamera.getDisplayOrientation());
        Camera.Parameters parameters = camera.getParameters();
        // The activity is expected to pick the first entry of the supported preview sizes.
        assertEquals(parameters.getSupportedPreviewSizes().get(0), parameters.getPreviewSize());

        // Returning true tells the TextureView that the listener is done with the surface.
        assertTrue(texture.getSurfaceTextureListener().onSurfaceTextureDestroyed(surface));
        assertTrue(shadowCamera.isReleased());
        assertFalse(activity.isFinishing());
    }
}
