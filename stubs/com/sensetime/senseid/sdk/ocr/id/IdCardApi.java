// Stand-in for SenseTime's id.IdCardApi (OCR SDK, not served). init runs the SDK's licence check:
// without a licence file it reports STID_E_LICENSE_FILE_NOT_FOUND, and a licence file present cannot
// be verified without the vendor's library, so it reports STID_E_LICENSE_INVALID.
package com.sensetime.senseid.sdk.ocr.id;

import com.sensetime.senseid.sdk.ocr.common.type.ResultCode;

import java.io.File;

public final class IdCardApi {
    public static void init(String licensePath, String modelPath, OnIdCardScanListener listener) {
        if (licensePath == null || !new File(licensePath).isFile()) {
            listener.onError(ResultCode.STID_E_LICENSE_FILE_NOT_FOUND);
            return;
        }
        listener.onError(ResultCode.STID_E_LICENSE_INVALID);
    }

    private IdCardApi() {
    }
}
