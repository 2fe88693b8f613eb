// Stand-in for SenseTime's OnInteractiveLivenessListener (face SDK, not served): what the detector
// reports while it runs the motion steps.
package com.sensetime.ssidmobile.sdk.liveness.interactive;

import com.sensetime.ssidmobile.sdk.liveness.interactive.model.InteractiveResult;
import com.sensetime.ssidmobile.sdk.liveness.interactive.model.Location;

public interface OnInteractiveLivenessListener {
    void onMotionSet(int motion, int motionIndex);

    void onFaceLocation(Location location);

    void onFaceCount(int count);

    void onStatusUpdate(int status);

    void onFailure(int code, InteractiveResult[] results);

    void onSuccess(InteractiveResult[] bestFrame);
}
