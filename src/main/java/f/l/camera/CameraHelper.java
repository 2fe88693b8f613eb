/*
 * Manages one shared static Camera. openCamera picks and opens a device, attaches the preview
 * surface and sets the display orientation from the screen rotation. startPreview then sets
 * preview and picture sizes, starts sending frames to the callback and schedules one autofocus.
 * releaseCamera stops and frees the camera. Every method checks or uses the static camera field,
 * so openCamera must succeed before startPreview does anything, and chooseSize reports its choice
 * only through previewWidth and previewHeight.
 */
package f.l.camera;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.support.v4.media.session.AppHelpers;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 照相机助手
 */
@SuppressWarnings("deprecation")
public class CameraHelper
{
    /**
     * Shared by all methods; null means no camera is open, and releaseCamera resets it to null.
     */
    public static Camera camera;
    public static boolean focusing;
    public static int previewHeight;
    public static int previewWidth;
    public static String modelPrefix = "";
    
    // camera pixel config
    public static class Size  {
        public int height;
    }
    
    public static void startPreview(Camera.PreviewCallback previewCallback, final Camera.AutoFocusCallback autoFocusCallback, Handler handler) {
    	if (camera == null) {
        	return;
        }
        Camera.Parameters params = camera.getParameters();
        // Parameter strings are comma-separated "WxH" lists; when one is absent or empty, the
        // previous previewWidth and previewHeight are reused.
        String sizes = params.get("preview-size-values");
        if (AppHelpers.isNotEmpty(sizes)) {
        	chooseSize(sizes, 640, 480);
        }
        // Must run before the second chooseSize call, which overwrites previewWidth and
        // previewHeight with the picture-size choice.
        params.setPreviewSize(previewWidth, previewHeight);
        sizes = params.get("picture-size-values");
        if (AppHelpers.isNotEmpty(sizes)) {
        	chooseSize(sizes, 640, 480);
        }
        params.setPictureSize(previewWidth, previewHeight );
        camera.setParameters(params);
        camera.setPreviewCallback(previewCallback);
        camera.startPreview();
        // delay 3s then autofocus
        handler.postDelayed(new Runnable() {
			@Override
			public void run() {
                if (camera!=null && autoFocusCallback!=null && !focusing) {
                    camera.autoFocus(autoFocusCallback);
                }
			}
		}, 3000);
    }

    public static boolean openCamera(Context context, SurfaceHolder surfaceHolder) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        // A front camera is opened as soon as it is found. A non-front camera is opened only when
        // it is back-facing and the fallback test passes. So with a back camera at index 0 and a
        // front one at index 1, the loop normally moves on and opens the front one.
        int cameraCount = Camera.getNumberOfCameras();
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (Camera.CameraInfo.CAMERA_FACING_FRONT == cameraInfo.facing) {
                try {
                    camera = Camera.open(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            } else {
                String model = Build.MODEL;
                if (model.length() > 3 && Build.MANUFACTURER.equalsIgnoreCase("huawei")) {
                    modelPrefix = model.substring(0, 3);
                }
                boolean hasFrontCamera = false, isDeviceOppoN1 = false;
            	String oppon3 = model.replaceAll(" ", "");
            	String oppon5117 = model.replaceAll(" ",  "");
            	// OPPON1
                if (oppon5117.length()>=6 && Build.MANUFACTURER.equalsIgnoreCase("oppo") && oppon5117.equalsIgnoreCase("oppon1")) {
                	isDeviceOppoN1 = true;
                }
            	int numberofcameras = Camera.getNumberOfCameras(); 
        		Camera.CameraInfo camerainfo = new Camera.CameraInfo();
        		for (int idx=0; idx<numberofcameras; idx++) {
        		     Camera.getCameraInfo(idx, camerainfo);
        		     if (Camera.CameraInfo.CAMERA_FACING_FRONT == camerainfo.facing) {
        		    	 hasFrontCamera = true;
        		    	 break;
        		     }
        		}
        		// The back camera is used when no front camera exists, when the model matches a
        		// fixed list of names or prefix, or when CameraChecker reports only a back camera.
        		if (!hasFrontCamera || isDeviceOppoN1 || oppon3.equalsIgnoreCase("OPPON3") 
        				|| oppon3.equalsIgnoreCase("OPPON5207") || oppon3.equalsIgnoreCase("OPPON5209") || oppon3.equalsIgnoreCase("OPPON5117")
        				|| Build.MODEL.equals("ATH-TL00") || Build.MODEL.equals("ATH-UL00") 
        				|| Build.MODEL.equals("ATH-AL00") || Build.MODEL.equals("ATH AL00") || modelPrefix.equals("ATH")
        				|| Build.MODEL.equals("N1T") || Build.MODEL.equals("20151129Q") 
        				|| (!CameraChecker.hasCamera(Camera.CameraInfo.CAMERA_FACING_FRONT) && CameraChecker.hasCamera(Camera.CameraInfo.CAMERA_FACING_BACK))) {	// 无前置照相机或特殊机型时，尝试用后置照相机
                    if (cameraInfo.facing==Camera.CameraInfo.CAMERA_FACING_BACK) {
                        try {
                            camera = Camera.open(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
        		}
            }
        }
        // cameraInfo still holds the info of the index where the loop stopped, which is the opened
        // camera, so the orientation below uses its facing and mounting angle.
        if (camera==null || surfaceHolder==null) {	// 无照相机或预览视图为空
            return false;
        }
        try {
            camera.setPreviewDisplay(surfaceHolder);
            //设置相机方向,使显示的预览图像正常
            Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
            int degress = 0;
            switch(display.getRotation()) {
            case Surface.ROTATION_0: degress=0; break;
            case Surface.ROTATION_90: degress=90; break;
            case Surface.ROTATION_180: degress=180; break;
            case Surface.ROTATION_270: degress=270; break;
            }
            int result = 0;
            if (cameraInfo.facing==Camera.CameraInfo.CAMERA_FACING_FRONT){
                // Example: a front camera mounted at 270 with the screen at ROTATION_90 gives
                // (270+90)%360=0, then (360-0)%360=0; at ROTATION_0 it gives 270, then 90.
                result = (cameraInfo.orientation + degress) % 360;
                result = (360 - result) % 360; // compensate the mirror
            } else { // back-facing
                // Example: a back camera mounted at 90 with the screen at ROTATION_90 gives
                // (90-90+360)%360=0; adding 360 keeps the value non-negative before the modulo.
                result = (cameraInfo.orientation - degress + 360) % 360;
            }
            camera.setDisplayOrientation(result); 
        } catch (IOException e) {
            e.printStackTrace();
            // After release camera is null, so the method returns false.
            releaseCamera();
            return false;
        }
        return true;
    }
    
    /**
     * 释放照相机
     */
    public static void releaseCamera() {
        if (camera == null) {
            return;
        }
        // The preview is stopped and the callback detached before release; nulling the field makes
        // later calls here and to startPreview return early.
        camera.stopPreview();
        camera.setPreviewCallback(null);
        camera.release();
        camera = null;
    }

    /**
     * 获取摄像头像素
     * @param sizes
     * @param width
     * @param height
     */
    public static void chooseSize(String sizes, int width, int height) {
        // Picks the entry whose width is closest to the target; the first wins on ties, and with
        // no width within 1000 the result is 0x0. Then, among entries whose width equals the
        // target exactly, it prefers one whose height also matches. Example: "640x360,640x480"
        // first picks 640x360 at offset 0 and collects heights 360 and 480, so the second pass
        // sets previewHeight to 480. A malformed entry throws.
        String [] size = sizes.split(",");
        List<Size> list = new ArrayList<Size>();
        int offsets = 1000, changeWidth = 0, changeHeigth = 0;
        for (int i = 0; i < size.length; i++) {
            String s[] = size[i].split("x");
            int offset = Math.abs(Integer.parseInt(s[0]) - width);
            if (offsets > offset) {
                offsets = offset;
                changeWidth = Integer.parseInt(s[0]);
                changeHeigth = Integer.parseInt(s[1]);
            }
            if (offset == 0) {
                Size sz = new Size();
                sz.height = Integer.parseInt(s[1]);
                list.add(sz);
            }
        }
        previewWidth = changeWidth;
        previewHeight = changeHeigth;
        if (list.size() > 0) {
            for (int j = 0; j < list.size(); j++) {
                int  height2 = list.get(j).height;
                if (height == height2) {
                	previewHeight = height2;
                }
            }
        }
    }

}
