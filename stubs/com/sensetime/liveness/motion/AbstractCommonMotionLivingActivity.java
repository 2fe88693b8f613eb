// Stand-in for the SenseTime liveness sample's AbstractCommonMotionLivingActivity (vendor sample
// module, not served): the base of the liveness screen. It holds the detector, the views and the
// motion sequence, starts and stops the camera preview with the screen, gives the texts of motions
// and error codes, and checks the runtime permissions.
package com.sensetime.liveness.motion;

import android.content.pm.PackageManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.sensetime.liveness.motion.type.StepBean;
import com.sensetime.liveness.motion.ui.camera.SenseCamera;
import com.sensetime.liveness.motion.ui.camera.SenseCameraPreview;
import com.sensetime.liveness.motion.view.AbstractOverlayView;
import com.sensetime.ssidmobile.sdk.liveness.interactive.STInteractiveLivenessDetector;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractCommonMotionLivingActivity extends FragmentActivity {
    private static final String[] MOTIONS = {"请眨眼", "请张嘴", "请摇头", "请点头"};

    protected STInteractiveLivenessDetector mDetector;
    protected int mFaceOrientation;
    protected SenseCamera mSenseCamera;
    protected SenseCameraPreview mCameraPreviewView;
    protected AbstractOverlayView mOverlayView;
    protected TextView mTipsView;
    protected TextView layout_motions_hint;
    protected int[] mSequences = {1, 2, 3, 4};
    protected final List<StepBean> mCurrentStepBeans = new ArrayList<>();
    protected int mCurrentMotionIndex = -1;
    protected boolean mIsVoiceOn = true;
    protected boolean mStartInputData;

    public abstract void changeHint(int resId);

    public abstract void rebegin(int errorCode);

    @Override
    protected void onResume() {
        super.onResume();
        if (mCameraPreviewView != null && mSenseCamera != null) {
            mCameraPreviewView.start(mSenseCamera);
        }
    }

    @Override
    protected void onPause() {
        if (mCameraPreviewView != null) {
            mCameraPreviewView.stop();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mDetector != null) {
            mDetector.cancel();
            mDetector = null;
        }
        super.onDestroy();
    }

    /** Motion codes 1 to 4 are blink, mouth, yaw and nod. */
    protected String getDescription(int motion) {
        return motion >= 1 && motion <= MOTIONS.length ? MOTIONS[motion - 1] : "";
    }

    protected String getErrorNotice(int code) {
        return "检测失败(" + code + ")";
    }

    protected void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected boolean checkPermission(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
