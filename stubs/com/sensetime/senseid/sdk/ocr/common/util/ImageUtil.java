// Stand-in for SenseTime's com.sensetime.senseid.sdk.ocr.common.util.ImageUtil (OCR SDK, not
// served): saves a bitmap as a JPEG file.
package com.sensetime.senseid.sdk.ocr.common.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageUtil {
    public static boolean saveBitmapToFile(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }

    private ImageUtil() {
    }
}
