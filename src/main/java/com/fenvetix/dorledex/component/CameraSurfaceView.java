/*
 * Shows a live camera preview on this surface and saves a photo cropped to the frame drawn by a
 * CameraTopRectView. The surface callbacks drive the camera: surfaceCreated opens it and binds the
 * preview, surfaceChanged applies sizes, focus mode and a 90-degree display rotation and then
 * starts preview, and surfaceDestroyed stops and releases it. takePhoto applies the same
 * parameters again and captures a JPEG. The JPEG callback rotates, scales and crops the image into
 * the cache directory, then notifies the FinishTakePhoto listener. setTopView and
 * setFinishTakePhoto must be called before takePhoto, because the JPEG callback uses both without
 * checks.
 */
package com.fenvetix.dorledex.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;

import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraSurfaceView extends SurfaceView implements Camera.AutoFocusCallback, SurfaceHolder.Callback {

    private Context mContext;
    private SurfaceHolder surfaceHolder;
    private Camera mCamera;
    private CameraTopRectView topView;
    private int screenWidth;
    private int screenHeight;

    public CameraSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initScreenSize(context);
        initView();
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Called after the JPEG callback finishes, whether or not the image was saved.
     */
    public interface FinishTakePhoto {
        void onTakePhotoFinished();
    }

    FinishTakePhoto finishTakePhoto;

    public void setFinishTakePhoto(FinishTakePhoto finishTakePhoto) {
        this.finishTakePhoto = finishTakePhoto;
    }

    public void setTopView(CameraTopRectView topView) {
        this.topView = topView;
    }

    /**
     * Stores the display size minus the status bar height, for example 1080x1920 with a 63 px bar
     * gives 1080x1857. This size is the target ratio for picture and preview sizes and the range
     * used to map touches. If the status bar resource is not found, statusBarHeight stays -1 and
     * the height comes out one pixel larger.
     */
    private void initScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        int statusBarHeight = -1;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels - statusBarHeight;
    }

    private void initView() {
        // 初始化surface
        surfaceHolder = getHolder();
        // Registers this view for the surface callbacks that open, configure and release the
        // camera.
        surfaceHolder.addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.i("CameraSurfaceView", "surfaceCreated");

        // The null check stops a repeated surfaceCreated from reopening a camera that is already
        // held. Camera.open() with no id opens the first back-facing camera.
        if (null == mCamera) {
            mCamera = Camera.open();
            try {
                mCamera.setPreviewDisplay(holder);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.i("CameraSurfaceView", "surfaceChanged");
        // Runs on every surface change, so sizes, focus mode and orientation are applied again
        // before preview starts.
        setCameraParams(mCamera, screenWidth, screenHeight);
        mCamera.startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.i("CameraSurfaceView", "surfaceDestroyed");
        // Releasing the camera and setting mCamera to null lets the next surfaceCreated open it
        // again.
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;
    }

    private Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
            Log.i("CameraSurfaceView", "shutter");
            System.out.println("执行了吗+1");
        }
    };

    //原始图片回调，仅输出日志
    private Camera.PictureCallback rawCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            Log.i("CameraSurfaceView", "raw");
            System.out.println("执行了吗+2");
        }
    };

    /**
     * Assigned on each capture before the crop and write, so it names a file that exists only if
     * compression succeeded.
     */
    public File file;

    //定义第三个回调方法，拍摄并保存JPEG图片到文件系统
    private Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
        private Bitmap bm;

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {

            BufferedOutputStream bos = null;
            // 根据拍照所得的数据创建位图
            Bitmap bitmap = null;
            try {
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

                //将图片保存到本地文件，存储路径为应用的缓存目录
                file = new File(mContext.getCacheDir(), System.currentTimeMillis() + ".JPEG");

                // 旋转矩阵
                Matrix matrix = new Matrix();

                // w holds the height and h the width, so createBitmap below still reads the whole
                // width-by-height source before rotating it.
                int w = bitmap.getHeight();
                int h = bitmap.getWidth();

                // Rotating 90 degrees turns the sensor's landscape image into the portrait
                // orientation that setDisplayOrientation(90) gives the preview.
                matrix.setRotate(90);

                // 将位图旋转90度生成新位图
                bm = Bitmap.createBitmap(bitmap, 0, 0, h, w, matrix, true);
                Log.i("mtag1", "bm.getHeight() =" + bitmap.getHeight() + "  bm.getWidth()       " + h);

                //切图
                bos = new BufferedOutputStream(new FileOutputStream(file));
                // Scaling the rotated photo to the overlay's laid-out size puts both in one
                // coordinate space, so the overlay's frame position and size can crop it directly.
                // For example, a 3000x4000 photo is scaled to 1080x1857 and then cut at 30,404 to
                // 1020x643.
                Bitmap bmRf = Bitmap.createScaledBitmap(bm, topView.getWidth(), topView.getHeight(), true);
                Log.i("mtag1", " topView.getViewWidth() =" + topView.getViewWidth() + "  topView.getViewHeight()  " + topView.getViewHeight());
                bitmap = Bitmap.createBitmap(bmRf, topView.getRectLeft(), topView.getRectTop(), topView.rectWidth, topView.rectHeight);

                //压缩保存为JPEG
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (bos != null) {
                        bos.flush();
                        bos.close();
                    }
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    // Stopping preview leaves the view on the captured frame. Preview restarts
                    // only on the next surfaceChanged.
                    mCamera.stopPreview();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            // Reached even after an exception, because the catch above only logs it.
            finishTakePhoto.onTakePhotoFinished();
        }
    };

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // Only a successful focus is logged; a failed focus produces no output.
        if (success) {
            Log.i("CameraSurfaceView", "onAutoFocus success=" + success);
            System.out.println(success);
        }
    }

    private void setCameraParams(Camera camera, int width, int height) {
        Log.i("CameraSurfaceView", "setCameraParams  width=" + width + "  height=" + height);
        Camera.Parameters parameters = mCamera.getParameters();
        // 获取摄像头支持的PictureSize列表
        List<Camera.Size> pictureSizeList = parameters.getSupportedPictureSizes();
        for (Camera.Size size : pictureSizeList) {
            Log.i("CameraSurfaceView", "pictureSizeList" + " size.width=" + size.width + "  size.height=" + size.height);
        }
        // The ratio is height over width of the portrait screen, while chooseSize divides width by
        // height of the landscape camera sizes. So a 1080x1857 screen (1.72) matches a 1920x1080
        // size (1.78).
        float screenRatio = (float) height / (float) width;
        Camera.Size picSize = chooseSize(pictureSizeList, screenRatio);
        if (null == picSize) {
            Log.i("CameraSurfaceView", "null == picSize");
            // Falls back to the camera's current picture size when no candidate qualifies. In the
            // same case the preview size below is simply left unchanged.
            picSize = parameters.getPictureSize();
        }
        Log.i("hehehe", "picSize.width=" + picSize.width + "  picSize.height=" + picSize.height);
        // 根据选出的PictureSize重新设定Parameter
        int picWidth = picSize.width;
        int picHeight = picSize.height;
        parameters.setPictureSize(picSize.width, picSize.height);

        List<Camera.Size> previewSizeList = parameters.getSupportedPreviewSizes();
        for (Camera.Size size : previewSizeList) {
            Log.i("CameraSurfaceView", "previewSizeList" + " size.width=" + size.width + "  size.height=" + size.height);
        }
        Camera.Size preSize = chooseSize(previewSizeList, screenRatio);
        if (null != preSize) {
            Log.i("CameraSurfaceView", "preSize.width=" + preSize.width + "  preSize.height=" + preSize.height);
            parameters.setPreviewSize(preSize.width, preSize.height);
        }

        parameters.setJpegQuality(100);
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            //连续对焦模式
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        // Cancels any focus scan started by focusOnTouch before the focus mode is switched back.
        mCamera.cancelAutoFocus();
        mCamera.setDisplayOrientation(90);
        mCamera.setParameters(parameters);
    }

    /**
     * Sorts the list in place and returns the largest size, by pixel count, whose width-to-height
     * ratio is within 0.2 of screenRatio. If none is found, it returns the largest size whose
     * ratio equals the float constant below, and otherwise null. For example, with 4000x3000 and
     * 1920x1080 and a screenRatio of 1.72, 4000x3000 (1.33) is skipped and 1920x1080 (1.78) is
     * returned.
     */
    private Camera.Size chooseSize(List<Camera.Size> sizes, final float screenRatio) {
        Log.i("CameraSurfaceView", "screenRatio=" + screenRatio);
        Camera.Size goldSize = null; //黄金比例

        // 按像素数降序排列
        Collections.sort(sizes, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size lhs, Camera.Size rhs) {
                int mPixels = lhs.height * lhs.width;
                int nPixels = rhs.height * rhs.width;
                // Returning -1 when lhs has more pixels sorts the list in descending order, so the
                // first match in each loop is the biggest.
                if (nPixels < mPixels) {
                    return -1;
                } else if (nPixels > mPixels) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
        for (Camera.Size sz : sizes) {
            Log.i("CameraSurfaceView", "11111" + " size.width=" + sz.width + "  size.height=" + sz.height + screenRatio);
        }
        for (Camera.Size sz : sizes) {
            // Stops the ratio search at the first size under 400 pixels wide. Smaller sizes can
            // only be picked by the fallback loop, which has no width limit.
            if (sz.width < 400) {
                break;
            }
            float ratio = (float) sz.width / (float) sz.height;
            if (Math.abs(ratio - screenRatio) <= 0.2F) {
                goldSize = sz;
                break;
            }

        }

        if (null == goldSize) {
            for (Camera.Size sz : sizes) {
                float ratio = (float) sz.width / (float) sz.height;
                if (ratio == 1.3333334f) {
                    goldSize = sz;
                    break;
                }
            }
        }
        return goldSize;
    }

    public void takePhoto() {
        // Applies the parameters again before capture and passes only the JPEG callback, so no
        // shutter or raw callback runs.
        setCameraParams(mCamera, screenWidth, screenHeight);
        mCamera.takePicture(null, null, jpegCallback);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        focusOnTouch(event);
        // Returning false declines the gesture, so only the ACTION_DOWN of each touch arrives here
        // and focus runs once per touch.
        return false;
    }

    private void focusOnTouch(MotionEvent event) {
        mCamera.cancelAutoFocus();
        List<Camera.Area> focusAreas = null;
        List<Camera.Area> meteringAreas = null;
        Camera.Parameters params = mCamera.getParameters();
        // Maps the raw screen point into the camera's sensor-oriented -1000..1000 area space,
        // undoing the 90-degree display rotation; on a 1080-wide screen a touch at x = 540 gives area y 0.
        float x = event.getRawY() / (float) screenHeight * 2000 - 1000;
        float y = 1000 - event.getRawX() / (float) screenWidth * 2000;
        // Builds a 300x300 area around the touch. Because left and top are clamped before right
        // and bottom are derived, the area shifts inward at the low edge (x = -950 gives -1000 to
        // -700) and is cut short at the high edge (x = 950 gives 800 to 1000).
        int halfTouchWidth = 150;
        int left = clamp((int) x - halfTouchWidth, -1000, 1000);
        int right = clamp(left + 2 * halfTouchWidth, -1000, 1000);
        int top = clamp((int) y - halfTouchWidth, -1000, 1000);
        int bottom = clamp(top + 2 * halfTouchWidth, -1000, 1000);
        Rect touchRect = new Rect(left, top, right, bottom);
        // Areas are set only when the camera reports support for them; 1000 is the highest area
        // weight.
        if (params.getMaxNumFocusAreas() > 0) {
            focusAreas = new ArrayList<>();
            focusAreas.add(new Camera.Area(touchRect, 1000));
            params.setFocusAreas(focusAreas);
        }

        if (params.getMaxNumMeteringAreas() > 0) {
            meteringAreas = new ArrayList<>();
            meteringAreas.add(new Camera.Area(touchRect, 1000));
            params.setMeteringAreas(meteringAreas);
        }

        // FOCUS_MODE_AUTO makes autoFocus run a single scan on the new area. The next
        // setCameraParams call restores continuous focus where it is supported.
        params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        try {
            mCamera.setParameters(params);
        } catch (Exception e) {
            // 参数不被支持时忽略
        }
        // The result arrives in this view's onAutoFocus.
        mCamera.autoFocus(this);
    }

    /**
     * Limits value to the inclusive range from min to max.
     */
    private int clamp(int value, int min, int max) {
        if (value > max) return max;
        if (value < min) return min;
        return value;
    }
}
