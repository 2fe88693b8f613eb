// Stand-in for SenseTime's bank.OnBankCardScanListener (OCR SDK, not served).
package com.sensetime.senseid.sdk.ocr.bank;

import com.sensetime.senseid.sdk.ocr.common.type.ResultCode;

public interface OnBankCardScanListener {
    void onSuccess(BankCardInfo info);

    void onError(ResultCode errorCode);
}
