// Stand-in for SenseTime's model.ResultCode (face SDK, not served): the result codes the SDK reports.
package com.sensetime.ssidmobile.sdk.liveness.interactive.model;

public @interface ResultCode {
    int STID_E_LICENSE_INVALID = 1;
    int STID_E_LICENSE_FILE_NOT_FOUND = 2;
}
