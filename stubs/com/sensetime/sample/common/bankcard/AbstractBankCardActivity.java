// Stand-in for the SenseTime OCR sample's bankcard.AbstractBankCardActivity (vendor sample module,
// not served): the bank-card scan screen's base. It copies the licence asset to FILES_PATH, shows
// the camera preview under the scan mask and hands each preview frame to onPreviewFrame.
package com.sensetime.sample.common.bankcard;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.sensetime.liveness.motion.ui.camera.SenseCamera;
import com.sensetime.liveness.motion.ui.camera.SenseCameraPreview;
import com.sensetime.liveness.motion.util.FileUtil;
import com.sensetime.liveness.motion.view.AbstractOverlayView;

public abstract class AbstractBankCardActivity extends Activity implements Camera.PreviewCallback {
    public static final String LICENSE_FILE_NAME = "SenseID_OCR.lic";
    protected static String FILES_PATH;

    protected SenseCamera mCamera;
    protected SenseCameraPreview mCameraPreview;
    protected AbstractOverlayView mOverlayView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FILES_PATH = getFilesDir().getAbsolutePath() + "/sensetime/";
        FileUtil.copyAssetsToFile(this, LICENSE_FILE_NAME, FILES_PATH);
        FrameLayout root = new FrameLayout(this);
        mCameraPreview = new SenseCameraPreview(this, null);
        mOverlayView = new AbstractOverlayView(this, null);
        root.addView(mCameraPreview);
        root.addView(mOverlayView);
        setContentView(root);
        mCamera = new SenseCamera.Builder(this).setFacing(0).setRequestedPreviewSize(1280, 960).build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCameraPreview.start(mCamera);
    }

    @Override
    protected void onPause() {
        mCameraPreview.stop();
        super.onPause();
    }
}
