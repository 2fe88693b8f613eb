// Stand-in for SenseTime's com.sensetime.senseid.sdk.ocr.common.type.ResultCode (OCR SDK, not
// served): the outcomes the OCR SDK reports.
package com.sensetime.senseid.sdk.ocr.common.type;

public enum ResultCode {
    OK,
    STID_E_LICENSE_INVALID,
    STID_E_LICENSE_FILE_NOT_FOUND,
    STID_E_MODEL_FILE_NOT_FOUND,
    STID_E_CALL_API_IN_WRONG_STATE
}
