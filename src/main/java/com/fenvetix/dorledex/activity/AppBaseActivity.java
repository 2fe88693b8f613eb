package com.fenvetix.dorledex.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.belrivio.common.ui.component.NavigationBar;
import com.fenvetix.dorledex.R;
import com.fenvetix.library.util.ToastUtil;
import com.fenvetix.lklbase.utils.LklPreferences;
import com.sensetime.liveness.motion.LivenessActivity;

/**
 * Base of the old screens under activity/: the old generation's base activity (navigation bar,
 * loading dialog, preferences) with the members these screens call. MethodUtil finds
 * showProgressWithNoMsg and hideProgressDialog here by name.
 */
public abstract class AppBaseActivity extends com.belrivio.common.ui.activity.AppBaseActivity {
    public AppBaseActivity context;
    public Context mContext;
    public LklPreferences lklPreferences;
    /** Whether the face check has passed (screens read "00" saved under "faceAuth"), and the tag a failed one is reported under. */
    public boolean faceAuth;
    public String faceSubmitTag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mContext = this;
        lklPreferences = LklPreferences.getInstance();
    }

    public void saveFaceStatus(boolean passed) {
        faceAuth = passed;
        lklPreferences.putString("faceAuth", passed ? "00" : "01");
    }

    /**
     * Starts the face check (request code 110) once the camera may be used; asks for the camera first.
     */
    public void checkFaceCameraPermission(String idCardNo, String realName) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 110);
            return;
        }
        LivenessActivity.startLiveness(this, "{\"idCardNo\":\"" + idCardNo + "\",\"realName\":\"" + realName + "\"}", 110);
    }

    public NavigationBar getNavigationBar() {
        return navigationBar;
    }

    /** Colours the status-bar strip above the navigation bar (set after setContentView). */
    public void setBarColour(int colour) {
        if (statusBarView != null) {
            statusBarView.setBackgroundColor(colour);
        }
    }

    /** Finds the screen's views after setContentView; screens override it and call it themselves. */
    protected void initUI() {
    }

    public void showProgressWithNoMsg() {
        showLoadingDialog("");
    }

    public void showProgressDialog(String message) {
        showLoadingDialog(message);
    }

    public void hideProgressDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void toast(int resId) {
        ToastUtil.showToast(this, resId);
    }

    public void toast(String message) {
        ToastUtil.showToast(this, message);
    }

    public void toastInternetError() {
        ToastUtil.showToast(this, R.string.socket_fail);
    }
}
