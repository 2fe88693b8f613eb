// Stand-in for the SenseTime OCR sample's idcard.ActivityUtils (vendor sample module, not served):
// turns an OCR result code into the activity result code the caller receives.
package com.sensetime.sample.common.idcard;

import android.app.Activity;

import com.sensetime.senseid.sdk.ocr.common.type.ResultCode;

public final class ActivityUtils {
    /** Result codes start after Activity.RESULT_FIRST_USER so they never read as OK or cancelled. */
    public static int convertResultCode(ResultCode resultCode) {
        return Activity.RESULT_FIRST_USER + resultCode.ordinal();
    }

    private ActivityUtils() {
    }
}
