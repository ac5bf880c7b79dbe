/*
 * Shows a live full-screen preview from the device camera in a TextureView, using the older
 * android.hardware.Camera API, and loads a banner ad. onCreate inflates the layout, init looks up
 * the views and starts the ad request, and then the surface listener is registered. When the
 * texture's surface becomes available, cam opens the camera, configures it and streams the preview
 * into that surface. When the surface is destroyed, the camera is released. onResume registers the
 * listener again whenever the surface is not ready.
 */
package com.zalnezo.hiddencamera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.List;

public class InfraredCamera extends AppCompatActivity {

    //camera class Instance
    private Camera mCamera;

    //texture View Instance
    private TextureView myTexture;
    private AdView mAdView;

    //Log tag
    private static final String TAG = "InfraredCamera";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infrared_camera);

        //light status bar with the screen's color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and the matching status bar colour need API 23,
            // which is why both sit behind the M check.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(getApplicationContext().getResources().getColor(R.color.infra));
        }

        // init must run first because it assigns myTexture, and the next line dereferences it.
        init();
        myTexture.setSurfaceTextureListener(surfaceTextureListener);


    }

    private void init() {
        myTexture = findViewById(R.id.camera);

        //initialize ads
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();//load ad
        mAdView.loadAd(adRequest);

    }


    @Override
    protected void onResume() {
        super.onResume();

        //if user comes back after pausing the surfaceTexture
        if (!myTexture.isAvailable()) {
            // Only runs when the surface isn't ready yet, so the listener opens the camera once it
            // arrives; an already available surface opens nothing here.
            myTexture.setSurfaceTextureListener(surfaceTextureListener);
        }
    }

    // initializing the SurfaceTextureListener
    private TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            cam(surface);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // mCamera is still null if cam never ran or if Camera.open returned null, so the check
            // avoids releasing nothing.
            if (mCamera != null) {
                mCamera.release();
            }
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    };

    private void cam(SurfaceTexture surfaceTexture) {
        try {
            // Camera.open() with no argument opens the first back-facing camera and returns null
            // when there is none; the next call would then throw, and the outer catch logs it.
            mCamera = Camera.open();
            mCamera.setDisplayOrientation(90);//rotate preview for portrait

            //get window manager to get the height and width of the device
            DisplayMetrics displaymetrics = new DisplayMetrics();
            // The display size in pixels becomes the TextureView size below, for example 1080 by
            // 2340 on a phone of that resolution.
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int height = displaymetrics.heightPixels;
            int width = displaymetrics.widthPixels;

            Camera.Parameters parameters = mCamera.getParameters();
            List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
            // Takes whatever size the list puts first; it is not matched against the screen size
            // computed above.
            Camera.Size previewSize = previewSizes.get(0);
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            // The focus mode is set only when it is listed as supported, because setParameters
            // rejects unsupported values.
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            mCamera.setParameters(parameters);

            // Gravity.CENTER in FrameLayout.LayoutParams only takes effect when the view's parent
            // is a FrameLayout.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.CENTER);
            myTexture.setLayoutParams(params);
            try {
                mCamera.setPreviewTexture(surfaceTexture);

            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
            // Still runs after a caught IOException, because the inner catch lets execution
            // continue.
            mCamera.startPreview();

        } catch (Exception e) {
            // Any other failure, such as the camera being held by another app, is only logged, and
            // no preview appears.
            Log.d(TAG, "cam: " + e.getMessage());
        }
    }

}
