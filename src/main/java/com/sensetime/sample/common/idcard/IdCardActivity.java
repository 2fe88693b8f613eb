/*
 * Runs an ID card scan and returns the recognized fields to the calling activity. After the base
 * class has set up its views, onPostCreate starts IdCardApi with a license file, a model file and
 * the listener. The listener then drives everything else. A single scanned side only updates the
 * tips text. A finished scan packs text fields, saved card images and field rectangles into a
 * result Intent and closes the screen. An error closes the screen with a mapped result code and no
 * data.
 */
package com.sensetime.sample.common.idcard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.File;

import com.sensetime.senseid.sdk.ocr.common.type.ResultCode;
import com.sensetime.senseid.sdk.ocr.common.util.ImageUtil;
import com.sensetime.senseid.sdk.ocr.id.IdCardApi;
import com.sensetime.senseid.sdk.ocr.id.IdCardInfo;
import com.sensetime.senseid.sdk.ocr.id.OnIdCardScanListener;

public class IdCardActivity extends AbstractIdCardActivity {
    /**
     * Model file loaded from FILES_PATH together with the license when the API is initialized.
     */
    private static final String SOURCE_DETECT_MODEL_FILE_NAME ="SenseID_Ocr_Idcard_Hack_1.0.0.model";

    private OnIdCardScanListener mListener = new OnIdCardScanListener() {

        @Override
        public void onError(ResultCode resultCode) {
            // The caller receives only the code from ActivityUtils.convertResultCode, with no
            // Intent extras.
            setResult(ActivityUtils.convertResultCode(resultCode));
            finish();
        }

        @Override
        public void onOneSideSuccess(final IdCardInfo idCardInfo) {
            // Shows the success text right away, then replaces it 1000 ms later with a prompt for
            // the other side: side 1 (front done) asks for the back, any other side asks for the
            // front.
            mTipsView.post(new Runnable() {
                @Override
                public void run() {
                    mTipsView.setText(R.string.scan_success);
                }
            });
            mTipsView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTipsView.setText(idCardInfo.getSide() == 1 ? R.string.scan_tip_back : R.string.scan_tip_front);
                }
            }, 1000);
        }

        @Override
        public void onSuccess(IdCardInfo idCardInfo) {
            idCardInfo.toString();
            Intent intent = new Intent();
            intent.putExtra("extra_card_side", idCardInfo.getSide());
            // side 1: front, 2: back, 0: both sides
            if (idCardInfo.getSide() == 2 ||
                    idCardInfo.getSide() == 0) {
                intent.putExtra("extra_authority", idCardInfo.getAuthority());
                intent.putExtra("extra_timelimit", idCardInfo.getTimeLimit());
                intent.putExtra("extra_back_image_source", idCardInfo.getBackImageType().name());
                // The back image is saved and its path passed on only when the SDK returned a
                // bitmap; the image source name is sent either way.
                if (idCardInfo.getBackImage() != null) {
                    String path = getResultImagePath("back.jpg");
                    ImageUtil.saveBitmapToFile(idCardInfo.getBackImage(), path);
                    intent.putExtra("extra_back_result_image", path);
                }
            }
            if (idCardInfo.getSide() == 1 ||
                    idCardInfo.getSide() == 0) {
                intent.putExtra("extra_name", idCardInfo.getName());
                intent.putExtra("extra_sex", idCardInfo.getGender());
                intent.putExtra("extra_nation", idCardInfo.getNation());
                // The birthday is sent only when year, month and day are all non-empty, and the
                // parts are joined without padding, so "1990", "5", "3" becomes "1990-5-3".
                if (!TextUtils.isEmpty(idCardInfo.getBirthdayYear()) && !TextUtils.isEmpty(idCardInfo.getBirthdayMonth())
                        && !TextUtils.isEmpty(idCardInfo.getBirthdayDay())) {
                    intent.putExtra("extra_birthday", idCardInfo.getBirthdayYear() + "-" + idCardInfo.getBirthdayMonth() + "-" + idCardInfo.getBirthdayDay());
                }
                intent.putExtra("extra_address", idCardInfo.getAddress());
                intent.putExtra("extra_number", idCardInfo.getNumber());
                intent.putExtra("extra_front_image_source", idCardInfo.getFrontImageType().name());
                if (idCardInfo.getFrontImage() != null) {
                    String path = getResultImagePath("front.jpg");
                    ImageUtil.saveBitmapToFile(idCardInfo.getFrontImage(), path);
                    intent.putExtra("extra_front_result_image", path);
                }
                intent.putExtra("extra_is_only_name", mOnlyNameNumber);
                // Name, number and photo rectangles go in through a Bundle so they travel as
                // Parcelables next to the plain extras.
                Bundle bundle = new Bundle();
                bundle.putParcelable("extra_name_rect", idCardInfo.getNameRect());
                bundle.putParcelable("extra_number_rect", idCardInfo.getNumberRect());
                bundle.putParcelable("extra_photo_rect", idCardInfo.getPhotoRect());
                intent.putExtras(bundle);
            }
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Uses the path prefix and license name from the base class; mListener receives all scan
        // results from here on.
        IdCardApi.init(FILES_PATH + LICENSE_FILE_NAME, FILES_PATH + SOURCE_DETECT_MODEL_FILE_NAME, mListener);
    }

    /**
     * Creates the sensetime/idcard folder under the app's private files directory if needed, and
     * returns an absolute path there for a fixed file name.
     */
    private String getResultImagePath(String fileName) {
        File dir = new File(getFilesDir(), "sensetime/idcard");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName).getAbsolutePath();
    }
}
