package com.fenvetix.appcomponent.ocrManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.AppHelpers;

import androidx.annotation.Nullable;

import com.fenvetix.appcomponent.ocrManager.ui.camera.CameraActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OCRActivity extends Activity {

    /**
     * 输出图片地址
     */
    public String outputPath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 102 is the ID card capture and 111 the bank card capture; both report the
        // same outputPath. A cancelled capture or any other result skips the listener and just
        // finishes.
        if ((requestCode == 102 && resultCode == Activity.RESULT_OK) || (requestCode == 111 && resultCode == Activity.RESULT_OK)) {
            String path = outputPath;
            if (AppHelpers.ocrResultListener != null) {
                AppHelpers.ocrResultListener.onResult("resLocal://" + path);

                //用完后置为null
                AppHelpers.ocrResultListener = null;
            }
        }
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the target path if the activity is destroyed while the camera is open, so the
        // later result still reports it.
        outState.putString("outputPath", outputPath);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            outputPath = savedInstanceState.getString("outputPath");
            // The camera was already launched before recreation, so returning here avoids starting
            // a second capture.
            return;
        }

        String type = "idCard";
        boolean isFront = true;
        Intent lastIntent = getIntent();
        if (lastIntent != null) {
            // A missing "type" extra yields null, which does not equal "idCard", so that case
            // takes the bank card branch.
            type = lastIntent.getStringExtra("type");
            isFront = lastIntent.getBooleanExtra("isFront", true);
        }

        if ("idCard".equals(type)) {
            Intent intent = new Intent(this, CameraActivity.class);
            outputPath = createImageFile().getAbsolutePath();
            intent.putExtra("outputFilePath", outputPath);
            if (isFront) {
                intent.putExtra("contentType", "IDCardFront");
            } else {
                intent.putExtra("contentType", "IDCardBack");
            }
            startActivityForResult(intent, 102);
        } else {
            Intent intent = new Intent(this, CameraActivity.class);
            outputPath = createImageFile().getAbsolutePath();
            intent.putExtra("outputFilePath", outputPath);
            intent.putExtra("contentType", "bankCard");
            startActivityForResult(intent, 111);
            
        }


    }

    public File createImageFile() {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        StringBuilder sb = new StringBuilder();
        sb.append("img_").append(timeStamp).append(".jpg");
        String imageFileName = sb.toString();
        File storageDir = getExternalCacheDir();
        return new File(storageDir, imageFileName);
    }
}
