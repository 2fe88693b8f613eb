// Stand-in for the SenseTime liveness sample's ActivityUtils (vendor sample module, not served):
// turns an SDK result code into the activity result code the caller receives.
package com.sensetime.liveness.motion;

import android.app.Activity;

public final class ActivityUtils {
    /** Result codes start after Activity.RESULT_FIRST_USER so they never read as OK or cancelled. */
    public static int convertResultCode(int sdkCode) {
        return Activity.RESULT_FIRST_USER + sdkCode;
    }

    private ActivityUtils() {
    }
}
