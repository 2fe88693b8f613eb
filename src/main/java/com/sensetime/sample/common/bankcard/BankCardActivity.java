/*
 * Scans bank cards from the camera preview. After the superclass's onPostCreate, BankCardApi is
 * set up with the license file, the model file and the listener. Each preview frame is then passed
 * to it with the preview size, the overlay mask rectangle mapped into camera coordinates, and the
 * rotation. The listener ends the activity: on success it returns the card fields, plus a saved
 * image path when there is an image, and on error it returns a result code mapped from the SDK
 * code.
 */
package com.sensetime.sample.common.bankcard;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import java.io.File;

import com.sensetime.sample.common.idcard.ActivityUtils;
import com.sensetime.senseid.sdk.ocr.bank.BankCardApi;
import com.sensetime.senseid.sdk.ocr.bank.BankCardInfo;
import com.sensetime.senseid.sdk.ocr.bank.OnBankCardScanListener;
import com.sensetime.senseid.sdk.ocr.common.type.ResultCode;
import com.sensetime.senseid.sdk.ocr.common.util.ImageUtil;

public class BankCardActivity extends AbstractBankCardActivity {

    private OnBankCardScanListener mListener = new OnBankCardScanListener() {
        @Override
        public void onSuccess(BankCardInfo info) {
            // With null info the activity finishes without setResult, so the caller gets
            // Activity's default RESULT_CANCELED.
            if (info != null) {
                Intent intent = new Intent();
                String cardNumber = info.getCardNumber();
                String bankName = info.getBankName();
                String bankId = info.getBankId();
                String cardName = info.getCardName();
                String cardType = info.getCardType();

                intent.putExtra("extra_card_number", cardNumber);
                intent.putExtra("extra_bank_name", bankName);
                intent.putExtra("extra_bank_id", bankId);
                intent.putExtra("extra_card_name", cardName);
                intent.putExtra("extra_card_type", cardType);

                if (info.getResultImage() != null) {
                    File resultDir = new File(BankCardActivity.this.getFilesDir(), "sensetime/bankcard");
                    resultDir.mkdirs();
                    // The file name is fixed, so each scan overwrites the previous image in the
                    // app's files directory.
                    String resultImage = new File(resultDir, "bankcard.jpg").getAbsolutePath();
                    ImageUtil.saveBitmapToFile(info.getResultImage(), resultImage);
                    // Present only when the SDK supplied an image; callers must allow for the
                    // extra being absent.
                    intent.putExtra("extra_card_result_image", resultImage);
                }
                BankCardActivity.this.setResult(RESULT_OK, intent);
            }
            BankCardActivity.this.finish();
        }

        @Override
        public void onError(ResultCode errorCode) {
            // No intent data is returned on error, only the converted result code.
            BankCardActivity.this.setResult(ActivityUtils.convertResultCode(errorCode));
            BankCardActivity.this.finish();
        }
    };

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        BankCardApi.init(FILES_PATH + LICENSE_FILE_NAME,
                FILES_PATH + "SenseID_Ocr_Bankcard.model",
                mListener);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The mask bounds are in view coordinates; converting them to preview coordinates makes
        // the scan region line up with the raw frame bytes.
        BankCardApi.inputScanImage(data, mCamera.getPreviewSize(),
                mCameraPreview.convertViewRectToCameraPreview(mOverlayView.getMaskBounds()),
                mCamera.getRotationDegrees());
    }
}
