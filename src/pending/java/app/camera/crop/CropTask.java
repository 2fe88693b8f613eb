/*
 * Crops a captured JPEG to the camera overlay's frame and saves it. It reads the EXIF orientation,
 * maps the overlay frame into image pixels (correcting for a preview that overflows the view),
 * decodes only that region at reduced size, rotates it upright, and writes it as JPEG to the
 * callback's file. The camera, file and listener all come from the PictureCallback. The final
 * listener call receives the bitmap, or null when the overlay or preview has no size, decoding
 * throws an IOException, or writing fails.
 */
package app.camera.crop;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.support.v4.media.session.AppHelpers;

import com.fenvetix.appcomponent.ocrManager.ui.camera.CameraView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CropTask implements Runnable {

    public final byte[] jpegData;
    public final CameraView.PictureCallback callback;

    public CropTask(CameraView.PictureCallback callback, byte[] data) {
        this.callback = callback;
        this.jpegData = data;
    }


    @Override
    public void run() {
        // Orientation in degrees. It decides both the width/height swap and the final rotation.
        int exifOrientation = AppHelpers.getJpegOrientation(jpegData);
        final CameraView.PictureCallback cb = this.callback;
        final CameraView camera = cb.camera;
        final File file = cb.file;
        final byte[] jpegData = this.jpegData;

        // Stays null on the zero-size and IOException paths, so onCropped still runs and receives
        // null.
        Bitmap resultBitmap = null;
        try {
            final Rect previewRect = ((CameraControl) camera.config).previewRect;
            // A zero-sized overlay or preview would divide by zero below, so in that case nothing
            // is decoded.
            if (camera.overlay.getWidth() != 0 && camera.overlay.getHeight() != 0 && previewRect.width() != 0 && previewRect.height() != 0) {

                final BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(jpegData, 0, jpegData.length, true);

                // Size of the image as it looks after rotation. For 90 or 270 the axes swap: for
                // example, a 4000x3000 decoder with orientation 90 gives 3000 wide and 4000 tall.
                final int savedImageWidth = (exifOrientation % 180 == 0) ? decoder.getWidth() : decoder.getHeight();
                final int savedImageHeight = (exifOrientation % 180 == 0) ? decoder.getHeight() : decoder.getWidth();
                // Map the overlay frame onto the saved image
                final Rect overlayCrop = camera.overlay.getFrameRect();
                // Scales overlay pixels linearly to image pixels, multiplying before dividing to
                // keep integer precision. For example, a frame top of 200 in a 1000-high overlay
                // over a 4000-high image gives 800.
                int top = overlayCrop.top * savedImageHeight / camera.overlay.getHeight();
                int bottom = overlayCrop.bottom * savedImageHeight / camera.overlay.getHeight();
                int left = overlayCrop.left * savedImageWidth / camera.overlay.getWidth();
                int right = overlayCrop.right * savedImageWidth / camera.overlay.getWidth();

                // A negative top or left means the preview is larger than the view on that axis.
                // Only one axis is corrected, and the vertical one takes precedence.
                if (previewRect.top < 0) {
                    // Preview overflows vertically: recompute top and bottom proportionally
                    final int wholeFramedHeight = (previewRect.height() * camera.getWidth()) / (previewRect.width());
                    // Example: previewRect 1000 wide and 2000 high, view width 1000, frame height
                    // 400, image height 4000. Then wholeFramedHeight is 2000, top is 800*4000/2000
                    // = 1600, and bottom is 1200*4000/2000 = 2400.
                    top = (((wholeFramedHeight - overlayCrop.height()) / 2) * camera.getWidth() / previewRect.width()) * savedImageHeight / previewRect.height();
                    bottom = (((wholeFramedHeight + overlayCrop.height()) / 2) * camera.getWidth() / previewRect.width()) * savedImageHeight / previewRect.height();

                } else if (previewRect.left < 0) {
                    // Preview overflows horizontally: recompute left and right proportionally
                    final int wholeFramedWidth = (previewRect.width() * camera.getHeight()) / (previewRect.height());
                    // The same centring as the vertical case, scaled by the view height onto image
                    // columns.
                    left = (((wholeFramedWidth - camera.overlay.getFrameRect().width()) / 2) * camera.getHeight() / previewRect.height()) * savedImageWidth / previewRect.width();
                    right = (((wholeFramedWidth + camera.overlay.getFrameRect().width()) / 2) * camera.getHeight() / previewRect.height()) * savedImageWidth / previewRect.width();
                }

                final Rect inputShape = new Rect();
                inputShape.left = left;
                inputShape.top = top;
                inputShape.right = right;
                inputShape.bottom = bottom;

                // For 90 or 270 the crop is rebuilt in the decoder's unrotated axes. Width and
                // height swap and the rectangle is re-centred on the decoder centre, replacing the
                // computed offsets. For example, a 1000x600 crop on a 4000x3000 decoder becomes
                // left 1700, top 1000, right 2300, bottom 2000.
                if (exifOrientation % 180 == 90) {
                    // Rotated image: swap the crop size around the decoder's centre
                    final int decoderCenterX = decoder.getWidth() / 2;
                    final int decoderCenterY = decoder.getHeight() / 2;
                    final int newWidth = inputShape.height();
                    final int newHeight = inputShape.width();
                    inputShape.left = decoderCenterX - newWidth / 2;
                    inputShape.top = decoderCenterY - newHeight / 2;
                    inputShape.right = decoderCenterX + newWidth / 2;
                    inputShape.bottom = decoderCenterY + newHeight / 2;
                    // Keeps left at or below right and top at or below bottom.
                    inputShape.sort();
                }

                final BitmapFactory.Options opts = new BitmapFactory.Options();
                final int largerDimension;
                final int smallerDimension;
                // The target is the decoder's shorter side, capped at 2560, and it is used for
                // both bounds.
                final int smallerVal = Math.min(decoder.getWidth(), decoder.getHeight());
                final int reqSize = Math.min(smallerVal, 2560);
                smallerDimension = reqSize;
                largerDimension = reqSize;

                opts.inSampleSize = AppHelpers.calculateInSampleSize(opts, largerDimension, smallerDimension);
                opts.inScaled = true;
                opts.inDensity = Math.max(opts.outWidth, opts.outHeight);
                opts.inTargetDensity = largerDimension;
                // RGB_565 stores two bytes per pixel without alpha, so it needs half the memory of
                // ARGB_8888.
                opts.inPreferredConfig = Bitmap.Config.RGB_565;

                // Only the crop rectangle is decoded, and the decoder is released right after
                // because it is not needed again.
                final Bitmap croppedBitmap = decoder.decodeRegion(inputShape, opts);
                decoder.recycle();

                final Bitmap resultBitmap0;
                // createBitmap can return its source unchanged, so the source is recycled only
                // when a new bitmap was made.
                if (exifOrientation != 0) {
                    final Matrix matrix = new Matrix();
                    matrix.postRotate(exifOrientation);
                    resultBitmap0 = Bitmap.createBitmap(croppedBitmap, 0, 0, croppedBitmap.getWidth(), croppedBitmap.getHeight(), matrix, false);
                    if (croppedBitmap != resultBitmap0) {
                        croppedBitmap.recycle();
                    }
                } else {
                    resultBitmap0 = croppedBitmap;
                }
                resultBitmap = resultBitmap0;

                FileOutputStream fos = null;
                try {
                    // The stream overwrites any existing file. A write failure nulls the result so
                    // the listener never gets a bitmap that was not saved.
                    if (!file.exists()) file.createNewFile();
                    fos = new FileOutputStream(file);
                    // JPEG quality 90 on the 0 to 100 scale.
                    resultBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ignored) {
                        }
                    }
                    resultBitmap = null;
                }
            }
        } catch (IOException e) {
            // Reached when BitmapRegionDecoder cannot read the bytes, and resultBitmap is still
            // null then.
            e.printStackTrace();
        }

        // Runs on whatever thread executes this task, with the saved bitmap or null.
        cb.callback.onCropped(resultBitmap);
    }
}
