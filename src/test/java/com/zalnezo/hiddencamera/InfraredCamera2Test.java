/*
 * Robolectric tests for the camera2 preview activity. The first test grants the camera permission
 * and registers one camera with a 1280x720 output. It builds the activity, hands its TextureView a
 * surface and polls until the activity's capture session has a repeating request aimed at that
 * surface. It then checks that destroying the surface closes the device and that pausing ends the
 * "preview" thread. The second test builds the activity without the permission and expects a
 * request with code 422 and finishing. The two shadows let the session flow finish: one supplies a
 * looper handler for a null one, the other records the repeating request.
 */
package com.zalnezo.hiddencamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.impl.CameraCaptureSessionImpl;
import android.hardware.camera2.impl.CameraDeviceImpl;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraDeviceImpl;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {InfraredCamera2Test.DeviceShadow.class, InfraredCamera2Test.SessionShadow.class})
public class InfraredCamera2Test {

    /** As on a device, a null handler delivers the session callbacks on the calling thread's looper. */
    @Implements(CameraDeviceImpl.class)
    public static class DeviceShadow extends ShadowCameraDeviceImpl {
        @Implementation
        @Override
        protected void createCaptureSession(List<Surface> outputs, CameraCaptureSession.StateCallback callback,
                Handler handler) throws CameraAccessException {
            // Myself.myLooper() is the looper of whichever thread calls in; a non-null handler
            // passes through unchanged.
            super.createCaptureSession(outputs, callback, handler != null ? handler : new Handler(Looper.myLooper()));
        }
    }

    /** Keeps the repeating request, which the stock shadow drops. */
    @Implements(CameraCaptureSessionImpl.class)
    public static class SessionShadow extends ShadowCameraCaptureSessionImpl {
        /**
         * Stays null until the activity starts a repeating request; the test polls this field
         * through the shadow.
         */
        CaptureRequest repeatingRequest;

        @Implementation
        @Override
        protected int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback listener,
                Handler handler) {
            // Only the request is kept; the callback and handler are ignored, so no capture
            // results are ever delivered.
            repeatingRequest = request;
            // Any value serves as the sequence id here, since nothing in the tests reads it.
            return 1;
        }
    }

    @Test
    public void previewsTheFirstCameraOnTheSurfaceClosesItWithTheSurfaceAndEndsThePreviewThreadOnPause() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // Granted before setup so that onCreate does not request the permission and finish, the
        // path the second test covers.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        // The only output size is 1280x720, the same size later passed to
        // onSurfaceTextureAvailable.
        shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(new Size(1280, 720)).build());
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        // Camera "0" is the sole registered camera, so it is the first camera the activity can
        // open.
        shadowOf(cameraManager).addCamera("0", characteristics);

        ActivityController<InfraredCamera2> controller = Robolectric.buildActivity(InfraredCamera2.class).setup();
        InfraredCamera2 activity = controller.get();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getColor(R.color.infra), activity.getWindow().getStatusBarColor());
        // thread() throws AssertionError if setup started no thread named "preview".
        Thread previewThread = thread("preview");
        assertTrue(previewThread.isAlive());

        TextureView texture = activity.findViewById(R.id.camera);
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        texture.setSurfaceTexture(surfaceTexture);
        // The listener is invoked by hand with the surface and the configured output size.
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(surfaceTexture, 1280, 720);

        CaptureRequest request = null;
        // At most 300 rounds, each draining the main looper. While no session exists, a round
        // sleeps 10 ms, so waiting for a session lasts about 3 seconds before assertNotNull fails.
        for (int i = 0; i < 300 && request == null; i++) {
            ShadowLooper.idleMainLooper();
            CameraCaptureSession session = ReflectionHelpers.getField(activity, "captureSession");
            if (session != null) {
                request = ((SessionShadow) Shadow.extract(session)).repeatingRequest;
            } else {
                Thread.sleep(10);
            }
        }
        assertNotNull(request);
        // The shadow of the first target must wrap the exact SurfaceTexture given to the listener.
        Surface target = request.getTargets().iterator().next();
        assertSame(surfaceTexture, shadowOf(target).getSurfaceTexture());

        // Read before the surface is destroyed, so the device can still be probed afterwards.
        CameraDevice device = ReflectionHelpers.getField(activity, "mCameraDevice");
        assertTrue(texture.getSurfaceTextureListener().onSurfaceTextureDestroyed(surfaceTexture));
        // A closed device rejects new requests with IllegalStateException, which is how closing is
        // observed.
        assertThrows(IllegalStateException.class, () -> device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW));

        controller.pause();
        // By the time pause returns, the preview thread must have ended.
        assertFalse(previewThread.isAlive());
    }

    @Test
    public void requestsTheCameraPermissionAndFinishesWithoutIt() {
        // Only create() runs and no permission is granted.
        InfraredCamera2 activity = Robolectric.buildActivity(InfraredCamera2.class).create().get();

        assertTrue(activity.isFinishing());
        assertEquals(422, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    // Scans every live thread and returns the first one with the name, or throws AssertionError
    // when none matches.
    private static Thread thread(String name) {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals(name)) {
                return thread;
            }
        }
        throw new AssertionError("no thread " + name);
    }
}
