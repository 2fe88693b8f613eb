package f.l.camera;

import android.hardware.Camera;

/**
 * Tells whether the device has a camera facing a given way (Camera.CameraInfo.CAMERA_FACING_*).
 */
public final class CameraChecker {
    public static boolean hasCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return true;
            }
        }
        return false;
    }

    private CameraChecker() {
    }
}
