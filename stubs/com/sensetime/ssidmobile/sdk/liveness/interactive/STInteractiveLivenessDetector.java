// Stand-in for SenseTime's STInteractiveLivenessDetector (face SDK, not served). initWithConfig runs
// the SDK's licence check first: without a licence file it refuses, and a licence file present
// cannot be verified without the vendor's library, so it refuses as well. No detector is ever
// initialised, so the calls that drive the motion steps are ignored, as the SDK ignores them before
// init.
package com.sensetime.ssidmobile.sdk.liveness.interactive;

import android.content.Context;
import android.graphics.Rect;

import com.sensetime.ssidmobile.sdk.liveness.interactive.model.ResultCode;
import com.sensetime.ssidmobile.sdk.liveness.interactive.model.config.InteractiveConfig;

import java.io.File;

public class STInteractiveLivenessDetector {

    public void initWithConfig(Context context, InteractiveConfig config, OnInteractiveLivenessListener listener)
            throws STException {
        String licensePath = config == null ? null : config.getLicensePath();
        if (licensePath == null || !new File(licensePath).isFile()) {
            throw new STException(ResultCode.STID_E_LICENSE_FILE_NOT_FOUND, "license file not found");
        }
        throw new STException(ResultCode.STID_E_LICENSE_INVALID, "license invalid");
    }

    public void setOrientation(int orientation) {
    }

    public void setTargetRect(Rect rect) {
    }

    public void setDetectMotionTypes(int[] motionTypes) {
    }

    public void start() {
    }

    public void cancel() {
    }

    public String getVersion() {
        return "stand-in";
    }
}
