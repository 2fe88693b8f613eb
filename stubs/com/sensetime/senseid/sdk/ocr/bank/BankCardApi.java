// Stand-in for SenseTime's bank.BankCardApi (OCR SDK, not served). init runs the SDK's licence
// check: without a licence file it reports STID_E_LICENSE_FILE_NOT_FOUND, and a licence file present
// cannot be verified without the vendor's library, so it reports STID_E_LICENSE_INVALID; the SDK
// then stays uninitialised and frames given to inputScanImage are dropped.
package com.sensetime.senseid.sdk.ocr.bank;

import android.graphics.Rect;
import android.util.Size;

import com.sensetime.senseid.sdk.ocr.common.type.ResultCode;

import java.io.File;

public final class BankCardApi {
    private static boolean initialised;

    public static void init(String licensePath, String modelPath, OnBankCardScanListener listener) {
        initialised = false;
        if (licensePath == null || !new File(licensePath).isFile()) {
            listener.onError(ResultCode.STID_E_LICENSE_FILE_NOT_FOUND);
            return;
        }
        listener.onError(ResultCode.STID_E_LICENSE_INVALID);
    }

    public static void inputScanImage(byte[] data, Size previewSize, Rect scanRect, int rotation) {
        if (!initialised) {
            return;
        }
    }

    private BankCardApi() {
    }
}
