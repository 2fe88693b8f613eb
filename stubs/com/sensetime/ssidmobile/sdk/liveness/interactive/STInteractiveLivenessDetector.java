// Stand-in for SenseTime's STInteractiveLivenessDetector (face SDK, not served). initWithConfig runs
// the SDK's licence check first: without a licence file it refuses, and a licence file present
// cannot be verified without the vendor's library, so it refuses as well; no detector is ever
// initialised and the motion steps stay unreached. The setters keep their values for start().
package com.sensetime.ssidmobile.sdk.liveness.interactive;

import android.content.Context;
import android.graphics.Rect;

import com.sensetime.ssidmobile.sdk.liveness.interactive.model.ResultCode;
import com.sensetime.ssidmobile.sdk.liveness.interactive.model.config.InteractiveConfig;

import java.io.File;

public class STInteractiveLivenessDetector {
    private OnInteractiveLivenessListener listener;
    private boolean initialised;
    private boolean running;
    private int orientation;
    private Rect targetRect;
    private int[] motionTypes;

    public void initWithConfig(Context context, InteractiveConfig config, OnInteractiveLivenessListener listener)
            throws STException {
        String licensePath = config == null ? null : config.getLicensePath();
        if (licensePath == null || !new File(licensePath).isFile()) {
            throw new STException(ResultCode.STID_E_LICENSE_FILE_NOT_FOUND, "license file not found");
        }
        throw new STException(ResultCode.STID_E_LICENSE_INVALID, "license invalid");
    }

    private void checkInitialised() {
        if (!initialised) {
            throw new IllegalStateException("detector not initialised");
        }
    }

    public void setOrientation(int orientation) {
        checkInitialised();
        this.orientation = orientation;
    }

    public void setTargetRect(Rect rect) {
        checkInitialised();
        this.targetRect = rect;
    }

    public void setDetectMotionTypes(int[] motionTypes) {
        checkInitialised();
        this.motionTypes = motionTypes;
    }

    public void start() {
        checkInitialised();
        running = true;
    }

    public void input(byte[] data, int width, int height) {
        checkInitialised();
    }

    public void cancel() {
        running = false;
    }

    public String getVersion() {
        return "stand-in";
    }
}
