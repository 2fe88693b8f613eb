// Stand-in for the Baidu OCR UI library's camera screen (com.baidu.ocr.ui.camera.CameraActivity),
// not served by any registry: takes one picture with the back camera, writes the JPEG to the
// "outputFilePath" extra and answers RESULT_OK (RESULT_CANCELED when no camera or file).
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;

public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String CONTENT_TYPE_BANK_CARD = "bankCard";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String path = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        final Camera camera = path == null || Camera.getNumberOfCameras() == 0 ? null : Camera.open();
        if (camera == null) {
            finish();
            return;
        }
        camera.startPreview();
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera c) {
                try (FileOutputStream out = new FileOutputStream(path)) {
                    out.write(data);
                    setResult(RESULT_OK);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                camera.release();
                finish();
            }
        });
    }
}
