// Stand-in for SenseTime's id.OnIdCardScanListener (OCR SDK, not served).
package com.sensetime.senseid.sdk.ocr.id;

import com.sensetime.senseid.sdk.ocr.common.type.ResultCode;

public interface OnIdCardScanListener {
    void onError(ResultCode resultCode);

    void onOneSideSuccess(IdCardInfo idCardInfo);

    void onSuccess(IdCardInfo idCardInfo);
}
