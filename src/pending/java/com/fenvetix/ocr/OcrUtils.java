/*
 * Helpers for OCR card data and captured images: public fields hold recognized card details,
 * doBankCardNumber joins a spaced card number, and saveFullPic writes a camera YUV preview frame
 * to a JPEG file. doImage loads an image file, scales it to a target width and returns it as a
 * data URI, using bitmaptoString for the Base64 payload. For any type other than 1, doImage also
 * overwrites the source file with a 600-pixel-wide PNG before the final scaling.
 */
package com.fenvetix.ocr;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.util.Base64;

import com.fenvetix.ocr.passport.sdk.utils.BitmapUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;

public class OcrUtils {
    public final String StringR = "StringR";
    public final String StringS = "StringS";
    public final String PicR = "PicR";
    //主要信息
    public String cardNumber = null;
    public String bankName = null;
    public String bankCode = null;
    public int[] resultBitmapArray;

    //ID主要信息
    public String cardName = null;
    public String cardType = null;

    /**
     * Splits on single spaces and rejoins up to five pieces, so "6222 0212 3456" becomes
     * "622202123456". With six or more pieces no case matches, and the original string is only
     * trimmed. Consecutive or leading spaces produce empty pieces that still count toward the
     * five.
     */
    public String doBankCardNumber(String content) {
        String[] resultAll = content.split(" ");
        String resultString = content;
        int len = resultAll.length;
        switch (len) {
            case 1:
                resultString = resultAll[0];
                break;
            case 2:
                resultString = resultAll[0] + resultAll[1];
                break;
            case 3:
                resultString = resultAll[0] + resultAll[1] + resultAll[2];
                break;
            case 4:
                resultString = resultAll[0] + resultAll[1] + resultAll[2] + resultAll[3];
                break;
            case 5:
                resultString = resultAll[0] + resultAll[1] + resultAll[2] + resultAll[3] + resultAll[4];
                break;
        }
        resultString = resultString.trim();
        return resultString;
    }


    /**
     * save full image
     *
     * @param path        default path
     * @param data        preview data(yuv)
     * @param fullPath    fullImage path
     * @param imageFormat data format imageFormat
     * @param previewSize camera previewSize
     * @param result      unused
     * @param quality     jpeg compression quality
     */
    public static void saveFullPic(String path, byte[] data, String fullPath, int imageFormat, Camera.Size previewSize, JSONObject result, int quality) {
        //If there is no this directory, build
        File destDir = new File(path);
        // Creates the directory and any missing parents. The file actually written is fullPath,
        // which is not derived from path.
        if (!destDir.exists()) {
            destDir.mkdirs();
        }

        // The YUV buffer is read with the preview width, height and imageFormat, so data must
        // match the frame at that size. The whole frame is compressed at the given quality.
        YuvImage image = new YuvImage(data, imageFormat, previewSize.width, previewSize.height, null);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        image.compressToJpeg(new Rect(0, 0, previewSize.width, previewSize.height), quality, stream);

        // Any failure while writing is printed and swallowed, so the caller gets no signal when
        // the file was not written.
        try {
            final FileOutputStream out = new FileOutputStream(fullPath);
            try {
                byte[] byteArray = stream.toByteArray();
                out.write(byteArray);
            } finally {
                out.close();
            }
            stream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shortcut that asks for a 100-pixel-wide result and no size report.
     */
    public static String doImage(String filePath, int type, Bitmap bitmap) {
        return doImage(filePath, type, 100, bitmap, null);
    }


    public static String doImage(String filePath, int type, float width, Bitmap bitmap, JSONObject setting) {
        // Widths below 100 are raised to 100, so the output is never narrower than 100 px.
        if (width < 100) {
            width = 100;
        }
        float imgWidth = 0;
        float imgHeight = 0;
        // Type 1 decodes the file at full size and leaves it untouched. Any other type first
        // downsamples the image and rewrites the file. In both branches the incoming bitmap
        // argument is overwritten.
        if (type == 1) {
            bitmap = BitmapFactory.decodeFile(filePath);

        } else {
            //设置生成
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            imgWidth = options.outWidth;
            imgHeight = options.outHeight;

            // The target is 600 px wide with proportional height, so a 3000x2000 file asks for
            // 600x400.
            options.inSampleSize = BitmapUtils.calculateInSampleSize(options, 600, (int) (imgHeight / imgWidth * 600));
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(filePath, options);

            imgWidth = bitmap.getWidth();
            imgHeight = bitmap.getHeight();
            Matrix matrix = new Matrix();
            // The Y factor reduces to 600/width, the same as X, so the aspect ratio is kept; a
            // 1500x1000 decode becomes 600x400.
            matrix.postScale(600 / imgWidth, (imgHeight / imgWidth * 600) / imgHeight);
            // the 600px-wide copy is written back to the file only
            Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) imgWidth, (int) imgHeight, matrix, true);

            File file = new File(filePath);

            try {
                FileOutputStream out = new FileOutputStream(file);
                try {
                    // PNG is lossless, so the quality value 100 has no effect. The stream is
                    // flushed only when compress reports success.
                    if (scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                        out.flush();
                    }
                } finally {
                    out.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Dimensions come from the sampled decode in bitmap, not from scaledBitmap, so the final
        // scaling starts from that decode.
        imgWidth = bitmap.getWidth();
        imgHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Example with width 300 and a 1200x800 bitmap: scalePortion is 0.25, scaleHeight is 200,
        // and the Y factor 200/800 is also 0.25, giving 300x200.
        float scalePortion = width / imgWidth;
        float scaleHeight = imgHeight / imgWidth * width;
        matrix.postScale(scalePortion, scaleHeight / imgHeight);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) imgWidth, (int) imgHeight, matrix, true);

        // When a settings object is supplied, it records the output width as a float and the
        // height rounded to an integer. Failures from put are ignored.
        if (setting != null) {
            try {
                setting.put("width", width);
                setting.put("height", Math.round(scaleHeight));
            } catch (Exception e) {

            }
        }
        return "data:image/png;base64," + bitmaptoString(bitmap);
    }


    /**
     * 图片转成base64
     * @param bitmap
     * @return
     */
    public static String bitmaptoString(Bitmap bitmap) {
        Bitmap bitmapPic = bitmap;
        //将位图压缩为JPEG编码，质量为60
        ByteArrayOutputStream baos = new ByteArrayOutputStream(); //构造字节数组输出流
        bitmapPic.compress(Bitmap.CompressFormat.JPEG, 60, baos);////压缩位图
        //将字节数组输出流转化为字节数组byte[]
        byte[] imagedata = baos.toByteArray();
        // NO_WRAP keeps the Base64 on one line, so doImage can append it straight after its data
        // URI prefix.
        String picdata = Base64.encodeToString(imagedata, Base64.NO_WRAP);
        return picdata;
    }

}
