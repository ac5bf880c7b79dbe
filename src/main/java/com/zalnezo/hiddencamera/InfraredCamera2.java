/*
 * Shows a live preview from the first listed camera through the camera2 API, checks the runtime
 * CAMERA permission and loads a banner ad. On API 23 and above, onCreate registers the surface
 * listener only if the permission is already held; otherwise it finishes. Once the surface exists,
 * setupCamera picks a camera ID and startCamera opens that camera asynchronously.
 * stateCallback.onOpened stores the device, and previewThread hands createCameraPreview to the
 * main-thread handler, which builds a repeating preview request into the texture surface. onResume
 * and onPause start and stop a HandlerThread whose handler is passed to the repeating request, and
 * destroying the surface closes the device.
 */
package com.zalnezo.hiddencamera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Arrays;

public class InfraredCamera2 extends AppCompatActivity {

    private static final String TAG = "InfraredCamera2";

    //Camera Instance
    private CameraManager mCameraManager;
    /**
     * Set by setupCamera and read by startCamera, so setupCamera must run first.
     */
    private String cameraId;
    /**
     * Non-null only from onOpened until the device is closed on disconnect, on error or on surface
     * destruction; onConfigured checks this before streaming.
     */
    private CameraDevice mCameraDevice;

    //camera capture instance
    private CaptureRequest.Builder cameraPreview;
    private CameraCaptureSession captureSession;

    //TextureView Instance
    private TextureView myTexture;
    private Size mPreviewSize;

    //thread
    private HandlerThread handlerThread;
    /**
     * Null whenever the background thread is stopped; it is handed to setRepeatingRequest.
     */
    private Handler handler;
    /**
     * The no-argument Handler binds to the looper of the thread running the field initialiser, the
     * main thread for an activity, so posted work runs on the UI thread.
     */
    private Handler previewHandler = new Handler();

    //for Permission
    private Boolean permissionGranted = false;
    /**
     * Request code that onRequestPermissionsResult matches against.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 422;

    //ad instance
    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infrared_camera2);

        //light status bar with the screen's color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(getApplicationContext().getResources().getColor(R.color.infra));
        }

        init();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When permission is missing, checkPermission shows the request dialog and returns
            // false, so this instance finishes; the preview starts only on a launch where
            // permission is already held.
            if (checkPermission()) {
                myTexture.setSurfaceTextureListener(surfaceTextureListener);

            } else {
                finish();
            }
        } else {
            // Below API 23, permissions are granted at install time, so no check is made.
            myTexture.setSurfaceTextureListener(surfaceTextureListener);
        }

    }

    private void init() {
        myTexture = findViewById(R.id.camera);

        //initialize ads
        mAdView=findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();//load ad
        mAdView.loadAd(adRequest);

    }

    private void setupCamera() {
        Log.d(TAG, "setupCamera: ");

        // Both the manager and cameraId are stored for startCamera.
        mCameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {

            //setup the camera Id
            cameraId = mCameraManager.getCameraIdList()[0];//in the case of first camera

            //check the resolution of the camera and store in Size object
            CameraCharacteristics cameraCharacteristics = mCameraManager.getCameraCharacteristics(cameraId);
            StreamConfigurationMap map = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            mPreviewSize = map.getOutputSizes(SurfaceTexture.class)[0];


        } catch (CameraAccessException e) {
            e.printStackTrace();
            Log.d(TAG, "setupCamera: " + e.getMessage());
        }
    }

    private void startCamera() {
        try {

            Log.d(TAG, "startCamera: after check permission");
            // openCamera needs the CAMERA permission, so without it the method returns silently.
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                return;
            }
            // The null handler delivers stateCallback on the calling thread's looper, the main
            // thread here, since the surface listener calls this.
            mCameraManager.openCamera(cameraId, stateCallback, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
            Log.d(TAG, "startCamera: " + e.getMessage());
        }
    }

    private void createCameraPreview() {

        //add surfaceTexture in textureView and add it in Surface Object
        myTexture.getSurfaceTexture().setDefaultBufferSize(1280, 720);
        SurfaceTexture surfaceTexture = myTexture.getSurfaceTexture();
        Surface surface = new Surface(surfaceTexture);

        try {
            //try to display camera in surface let setup builder
            cameraPreview = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            // A request target must also be among the session's output surfaces, which is why the
            // same surface is passed to createCaptureSession.
            cameraPreview.addTarget(surface);


            mCameraDevice.createCaptureSession(Arrays.asList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession cameraCaptureSession) {
                    // The device may close before configuration finishes; streaming is then
                    // skipped.
                    if (mCameraDevice == null) {
                        return;
                    }

                    //after callback triggered let setup preview frequently
                    // when we are ready
                    captureSession = cameraCaptureSession;
                    try {
                        // The repeating request keeps sending preview frames until the session or
                        // device closes.
                        captureSession.setRepeatingRequest(cameraPreview.build(), null, handler);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {

                }
            }, null);

        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }


    //camera state callbacks: opened, disconnected, error
    private CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            Log.d(TAG, "onOpened: open Camera");
            mCameraDevice = camera;
            // Creating the session is deferred to previewThread rather than done inside this
            // callback.
            previewThread();
        }

        @Override
        public void onDisconnected(CameraDevice camera) {

            camera.close();
            mCameraDevice = null;

        }

        @Override
        public void onError(CameraDevice camera, int i) {

            camera.close();
            mCameraDevice = null;

        }
    };

    //posts the preview creation from a worker thread to previewHandler
    private void previewThread() {

        // The worker thread only posts the task, so createCameraPreview itself runs on
        // previewHandler's thread, the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                previewHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        createCameraPreview();
                    }
                });
            }
        }).start();
    }



    //stop and start the background thread with the activity lifecycle
    @Override
    protected void onPause() {
        super.onPause();


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Uses the same condition as onResume, so it only stops a thread that onResume
            // started.
            if (checkPermission()) {
                stopBackgroundThread();
            }
        } else {
            stopBackgroundThread();

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkPermission()) {
                // The background handler exists before the listener can trigger camera startup.
                startBackgroundThread();

                if (!myTexture.isAvailable()) {
                    myTexture.setSurfaceTextureListener(surfaceTextureListener);
                }
            }
        } else {
            startBackgroundThread();

            if (!myTexture.isAvailable()) {
                myTexture.setSurfaceTextureListener(surfaceTextureListener);
            }
        }
    }

    private void startBackgroundThread() {
        handlerThread = new HandlerThread("preview");
        handlerThread.start();
        // getLooper blocks until the new thread has prepared its looper, so handler is never built
        // on a missing looper.
        handler = new Handler(handlerThread.getLooper());
    }

    private void stopBackgroundThread() {
        // quitSafely lets queued messages finish before the looper exits, and join waits for the
        // thread to end before the fields are cleared.
        handlerThread.quitSafely();

        try {
            handlerThread.join();
        } catch (InterruptedException e) {

            e.printStackTrace();
        }

        handlerThread = null;
        handler = null;
    }


    // initializing the SurfaceTextureListener
    private TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // setupCamera must run before startCamera, because it sets mCameraManager and
            // cameraId.
            setupCamera();
            startCamera();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {

            // Returning true lets the TextureView release the SurfaceTexture. Closing the camera
            // device also closes its capture session.
            if (mCameraDevice != null) {
                mCameraDevice.close();
                // Clearing the field makes a late onConfigured return early instead of using a
                // closed device.
                mCameraDevice = null;
            }
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    };

    //for permissions
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result is read, because just one permission is requested; any other
        // outcome leaves the flag false.
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = true;

        } else {
            permissionGranted = false;

        }
    }

    /**
     * Returns true when the permission is held; otherwise it starts a request and returns the flag
     * as it stands, which an earlier result may have set.
     */
    private Boolean checkPermission() {
        // Check Permission for Camera
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
        }
        return permissionGranted;
    }
}
