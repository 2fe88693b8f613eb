/*
 * Stateless helpers for the liveness camera flow. They pick a preview size, turn an NV21 preview
 * frame into a rotated JPEG, sample an image file, convert between dp and px, and name the
 * liveness directory. Each method works only from its arguments and, for the unit conversions,
 * from the display density.
 */
package com.fenvetix.liveness.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

/**
 * 工具类
 */
public class Util {

    /**
     * 根据相机支持的分辨率、控件的宽度、高度计算最合适的分辨率值
     *
     * @param sizes        相机支持的分辨率列表
     * @param targetWidth  给定的目标宽度值
     * @param targetHeight 给定的目标高度值
     * @return 最优的分辨率
     */
    public static Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int targetWidth, int targetHeight) {
        final double ASPECT_TOLERANCE = 0.1;
        // Height over width is compared with each size's width over height, which lets a portrait
        // view match landscape camera sizes. For example, target 720x1280 gives 1.78, and a
        // 1280x720 size gives 1.78, which is within the 0.1 tolerance.
        double targetRatio = (double) targetHeight / targetWidth;
        if (sizes == null) {
            return null;
        }
        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;
        //查找满足一定宽高比范围内并且高度最接近给定高度值的分辨率
        for (Camera.Size size : sizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) {
                continue;
            }
            // Among sizes within tolerance, the one whose height is nearest targetHeight wins, and
            // the strict < keeps the first on ties. For example, with targetHeight 1280, heights
            // 720 and 1080 differ by 560 and 200, so 1080 is chosen.
            if (Math.abs(size.height - targetHeight) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - targetHeight);
            }
        }
        //如果找不到完全满足的，要求降低
        if (optimalSize == null) {
            // The fallback drops the ratio check and chooses by height alone. An empty list still
            // yields null.
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }
        return optimalSize;
    }


    /**
     * 将NV21格式的预览帧转换为旋转后的JPEG数据
     *
     * @param data   相机回调预览帧
     * @param width  预览帧宽度
     * @param height 预览帧高度
     * @return 转换后的数据
     */
    public static byte[] convertNv21Format(byte[] data, int width, int height) {

        byte[] imgData = null;

        try {
            //以NV21格式实例化wedgeImage
            YuvImage wedgeImage = new YuvImage(data, ImageFormat.NV21, width, height, null);
            //开辟一块存放压缩数据的内存区域
            ByteArrayOutputStream mOutputStream = new ByteArrayOutputStream();

            //把源数据按原始大小一像素不差的压缩到mOutputStream中
            wedgeImage.compressToJpeg(new Rect(0, 0, width, height), 100, mOutputStream);
            mOutputStream.flush();
            byte[] mBytes = mOutputStream.toByteArray();

            //对压缩后的mBytes进行解码
            Bitmap mBitmap = BitmapFactory.decodeByteArray(mBytes, 0, mBytes.length);
            mOutputStream.close();

            Matrix matrix = new Matrix();

            // With this matrix, createBitmap over the full width x height source produces a height
            // x width image turned a quarter counter-clockwise. For example, a 640x480 frame
            // becomes 480x640.
            matrix.postRotate(-90);
            //对解码出的Bitmap旋转-90度
            Bitmap mBitmap1 = Bitmap.createBitmap(mBitmap, 0, 0, width, height, matrix, false);

            ByteArrayOutputStream mOutputStream1 = new ByteArrayOutputStream();

            mBitmap1.compress(Bitmap.CompressFormat.JPEG, 60, mOutputStream1);
            mOutputStream1.flush();

            imgData = mOutputStream1.toByteArray();
            mOutputStream1.close();

        } catch (Exception e) {
            // Any failure is only printed, and the caller receives null.
            e.printStackTrace();
        }

        return imgData;
    }


    /**
     * 按压缩比解码图片，结果不返回
     *
     * @param path        - 图片资源的路径（包含图片名）
     * @param returnWidth - 目标宽度
     * @return - 始终为null
     */
    public static byte[] getBytesOfBitmap(String path, int returnWidth) {

        try {
            File file = new File(path);
            if (file.isFile() && file.exists()) {

                BitmapFactory.Options options = new BitmapFactory.Options();
                //设置为true代表只读图片的相关信息
                options.inJustDecodeBounds = true;

                // Because inJustDecodeBounds is true, this call fills outWidth and outHeight
                // without allocating pixels.
                BitmapFactory.decodeFile(path, options);
                //图片原始宽高
                int oldW = options.outWidth;
                int oldH = options.outHeight;

                //动态设置图片压缩比
                int scaleFactor = Math.min(oldW / returnWidth, oldH / returnWidth);

                Log.d("getBytesOfBitmap", "oldW=" + oldW + "-oldH" + oldH + "--returnWidth=" + returnWidth + "-scaleFactor=" + scaleFactor);

                // For example, a 4000x3000 image with returnWidth 1000 gives min(4, 3) = 3. An
                // image smaller than returnWidth on either side gives 0, which is raised to 1. A
                // returnWidth of 0 throws ArithmeticException, which the catch turns into null.
                if (scaleFactor == 0) {
                    scaleFactor = 1;
                }
                // BitmapFactory rounds inSampleSize down to a power of two, so a factor of 3
                // samples as 2.
                options.inSampleSize = scaleFactor;

                // The bounds-only flag is cleared so that this second decode reads pixels.
                options.inJustDecodeBounds = false;
                BitmapFactory.decodeFile(path, options);
                return null;
            }
        } catch (Exception e) {
            return null;
        }

        return null;
    }


    /**
     * 将dp转换为px
     *
     * @param context 上下文
     * @param dpSize  dp数值
     * @return 返回px值
     */
    public static int dp2px(Context context, float dpSize) {
        // 获取当前手机的像素密度
        float scale = context.getResources().getDisplayMetrics().density;
        //加0.5是为了四舍五入
        return (int) (dpSize * scale + 0.5f);
    }


    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest integer. For example,
        // 46px at density 3.0 gives 15.33 + 0.5, which truncates to 15.
        return (int) (pxValue / scale + 0.5f);
    }


    /**
     * A fixed name with no path, independent of any context.
     */
    public static String getLiveDirName() {
        return "Liveness";
    }


}
