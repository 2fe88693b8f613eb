// Stand-in for the SenseTime liveness sample's util.ImageUtils (vendor sample module, not served):
// scales a JPEG to a width and encodes a bitmap as base64 JPEG.
package com.sensetime.liveness.motion.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public final class ImageUtils {
    public static Bitmap getRightSizeOfBitmap2(byte[] jpeg, int width) {
        if (jpeg == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (bitmap == null || width <= 0 || bitmap.getWidth() <= width) {
            return bitmap;
        }
        int height = bitmap.getHeight() * width / bitmap.getWidth();
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static String base64(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    private ImageUtils() {
    }
}
