// Stand-in for the SenseTime OCR sample's idcard.AbstractIdCardActivity (vendor sample module, not
// served): the ID-card scan screen. initLicense names the licence asset; the screen copies it to
// FILES_PATH and shows the preview with a tip. Opened itself, it starts the SDK, whose errors end the
// screen with the converted result code; a subclass (IdCardActivity) starts it with its own listener.
package com.sensetime.sample.common.idcard;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sensetime.liveness.motion.ui.camera.SenseCameraPreview;
import com.sensetime.liveness.motion.util.FileUtil;
import com.sensetime.senseid.sdk.ocr.common.type.ResultCode;
import com.sensetime.senseid.sdk.ocr.id.IdCardApi;
import com.sensetime.senseid.sdk.ocr.id.IdCardInfo;
import com.sensetime.senseid.sdk.ocr.id.OnIdCardScanListener;

public class AbstractIdCardActivity extends Activity {
    protected static String LICENSE_FILE_NAME = "SenseID_OCR.lic";
    protected static String FILES_PATH;

    protected TextView mTipsView;
    protected boolean mOnlyNameNumber;

    public static void initLicense(android.content.Context context, String licenseAssetName) {
        LICENSE_FILE_NAME = licenseAssetName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FILES_PATH = getFilesDir().getAbsolutePath() + "/sensetime/";
        FileUtil.copyAssetsToFile(this, LICENSE_FILE_NAME, FILES_PATH);
        FrameLayout root = new FrameLayout(this);
        root.addView(new SenseCameraPreview(this, null));
        mTipsView = new TextView(this);
        mTipsView.setText(getIntent().getIntExtra("flag", 1) == 2 ? R.string.scan_tip_back : R.string.scan_tip_front);
        root.addView(mTipsView);
        setContentView(root);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (getClass() != AbstractIdCardActivity.class) {
            return;
        }
        IdCardApi.init(FILES_PATH + LICENSE_FILE_NAME, FILES_PATH + "SenseID_Ocr_Idcard.model",
                new OnIdCardScanListener() {
                    @Override
                    public void onError(ResultCode resultCode) {
                        setResult(ActivityUtils.convertResultCode(resultCode));
                        finish();
                    }

                    @Override
                    public void onOneSideSuccess(IdCardInfo idCardInfo) {
                    }

                    @Override
                    public void onSuccess(IdCardInfo idCardInfo) {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
