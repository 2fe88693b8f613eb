/*
 * Static helpers that turn camera frames and images into JPEG data, either written to a file or
 * returned as a Base64 data-URI string, and that record the image size or saved path in a
 * caller-supplied JSONObject. Each doImage overload differs in its input (a file path, a Bitmap,
 * or a path plus target width), and the JSON calls are wrapped so that their failures are ignored.
 * doBankCardNumber strips the spaces from a grouped card number.
 */
package com.sensetime.sample.common.idcard;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.util.Base64;

import app.common.presenter.StringUtil2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;

public class OcrUtils {
    public final String StringR = "StringR";
    public final String StringS = "StringS";
    public final String PicR = "PicR";

    public int[] resultBitmapArray;
    // 银行卡
    public String cardNumber = null;
    public String bankName = null;
    public String bankCode = null;
    public String cardName = null;
    public String cardType = null;

    public OcrUtils() {
    }

    /**
     * psize is the JPEG quality (0–100); NO_WRAP yields one line of Base64 with no line breaks.
     */
    public static String bitmaptoString(Bitmap bitmap, int psize) {
        // 将Bitmap转换成字符串
        String string = null;
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, psize, bStream);
        byte[] bytes = bStream.toByteArray();
        string = Base64.encodeToString(bytes, Base64.NO_WRAP);
        return string;
    }

    /**
     * Decodes the file at full size, records width and height as integers, and returns the JPEG at
     * quality 100 with the data-URI prefix.
     */
    public static String doImage(String path, JSONObject params) {
        String path2 = "";

        Bitmap bitmap = BitmapFactory.decodeFile(path);
        try {

            params.put("width", bitmap.getWidth());
            params.put("height", bitmap.getHeight());

        } catch (Exception e) {
        }
        path2 = StringUtil2.newStringBuilderStr("data:image/png;base64,").append(
                OcrUtils.bitmaptoString(bitmap, 100)).toString();

        return path2;
    }

    /**
     * Splits on single spaces and joins up to five pieces, so "6222 0200 1234 5678" becomes
     * "6222020012345678"; with six or more pieces the input is only trimmed.
     */
    public String doBankCardNumber(String str) {
        String result = str;
        String[] arrays = str.split(" ");

        switch (arrays.length) {
            case 1:
                result = arrays[0];
                break;
            case 2:
                result = arrays[0] + arrays[1];
                break;
            case 3:
                result = arrays[0] + arrays[1] + arrays[2];
                break;
            case 4:
                result = arrays[0] + arrays[1] + arrays[2] + arrays[3];
                break;
            case 5:
                result = arrays[0] + arrays[1] + arrays[2] + arrays[3] + arrays[4];
                break;

            default:
                break;
        }
        result = (result).trim();
        return result;
    }

    /**
     * Compresses the whole width × height frame to JPEG and writes it to filename. saveDir is only
     * created, not joined with filename. "origimagepath" is set only after the write succeeds, and
     * errors are printed rather than thrown.
     */
    public static void saveFullPic(String saveDir, byte[] data, String filename, int mFormat, Camera.Size size, JSONObject params, int quality) {
        File file = new File(saveDir);
        if (!file.exists()) {
            file.mkdirs();
        }

        YuvImage localYuvImage = new YuvImage(data, mFormat,
                size.width, size.height, null);
        java.io.ByteArrayOutputStream outputstream = new java.io.ByteArrayOutputStream();
        Rect rect = new Rect(0, 0,
                size.width, size.height);

        localYuvImage.compressToJpeg(rect, quality,
                outputstream);


        FileOutputStream outSteam = null;
        try {
            outSteam = new FileOutputStream(filename);

            outSteam.write(outputstream.toByteArray());
            outSteam.close();
            outputstream.close();

            params.put("origimagepath", filename);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the stream a second time in case an exception skipped the close in the try
            // block.
            if (outSteam != null) {
                try {
                    outSteam.close();
                } catch (java.io.IOException e) {
                }
            }
        }
    }

    /**
     * Returns null for a null bitmap; unlike the other overloads it stores width and height as
     * strings.
     */
    public static String doImage(Bitmap bitmap, JSONObject params) {
        String path2 = "";
        if (bitmap == null) {
            return null;
        }
        try {
            params.put("width", "" + bitmap.getWidth());
            params.put("height", "" + bitmap.getHeight());
        } catch (Exception e) {
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        String ret = Base64.encodeToString(byteArray, Base64.NO_WRAP);
        path2 = StringUtil2.newStringBuilderStr("data:image/png;base64,").append(
                ret).toString();
        return path2;
    }

    public static String doImage(String path, float width, JSONObject params) {
        String path2 = "";
        // The target width never drops below 600, so a 1200 px wide image asked for at 300 is
        // scaled by 600/1200 = 0.5 in both directions; narrower sources are enlarged.
        if (width < 600) {
            width = 600;
        }

        Bitmap mBitmap1 = BitmapFactory.decodeFile(path);
        int mBitw = mBitmap1.getWidth();
        int mBith = mBitmap1.getHeight();
        float scaleWidth = ((float) width / mBitw);
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap bitmap = Bitmap.createBitmap(mBitmap1, 0, 0, mBitw, mBith,
                matrix, true);

        // params may be null here, in which case the size is just not recorded; the result is
        // encoded at quality 70.
        if (params != null) {
            try {
                params.put("width", bitmap.getWidth());
                params.put("height", bitmap.getHeight());
            } catch (Exception e) {
            }
        }

        path2 = StringUtil2.newStringBuilderStr("data:image/png;base64,").append(
                OcrUtils.bitmaptoString(bitmap, 70)).toString();

        return path2;
    }

}
