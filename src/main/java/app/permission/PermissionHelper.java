/*
 * Checks runtime permissions and, when any are missing, passes the request to PermissionsActivity
 * instead of asking the system itself. The shared instance holds no state. The caller's
 * PermissionCallback is parked in a static field before the activity starts, so only the latest
 * pending request is remembered. When everything is already granted, onSuccess runs at once on the
 * caller's thread and no screen opens. The tip variant also attaches a TipInfo explanation for
 * camera or location requests.
 */
package app.permission;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.fenvetix.appcomponent.permissionManager.PermissionsActivity;
import com.fenvetix.appcomponent.permissionManager.TipInfo;

public class PermissionHelper {

    /**
     * Replaced by every request that launches the permissions screen, and left unchanged when
     * onSuccess is called directly.
     */
    public static PermissionCallback callback;
    @SuppressLint("StaticFieldLeak")
    public static PermissionHelper instance;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    /**
     * 检查权限
     *
     * @param permission 权限名称
     * @return true 未授权，false 已授权
     */
    public boolean isPermissionDenied(Context context, String permission) {
        // Below API 23 permissions are granted at install time, so nothing counts as denied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Apps targeting API 23 or later use the plain runtime check. Older targets use
            // PermissionChecker, which also reflects app-op restrictions, so any result other than
            // GRANTED counts as denied.
            int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
            // 未授权
            if (targetSdkVersion >= Build.VERSION_CODES.M) {
                return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
            } else {
                return PermissionChecker.checkSelfPermission(context, permission) != PermissionChecker.PERMISSION_GRANTED;
            }

        } else {
            return false;
        }
    }

    /**
     * Returns true at the first denied entry. An empty array yields false, which the request
     * methods treat as everything granted.
     */
    public boolean isAnyPermissionDenied(Context context, String... permissions) {
        for (String permission : permissions) {
            if (isPermissionDenied(context, permission)) {
                return true;
            }
        }
        return false;
    }


    public void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        if (isAnyPermissionDenied(activity, permissions)) {
            PermissionHelper.callback = callback;
            Intent intent = new Intent(activity, PermissionsActivity.class);
            // The whole array is passed, including permissions that are already granted.
            intent.putExtra("extra_permission", permissions);
            activity.startActivity(intent);
        } else {
            callback.onSuccess();
        }
    }

    /**
     * 用于检测是否已经申请了权限
     * 有 不会提示弹窗 callback.onSuccess()
     * 没有 提示弹框 本地提示框啊 点击去申请系统的权限
     */
    public void requestPermissionsWithTip(Activity activity, String[] permissions, PermissionCallback callback) {
        if (isAnyPermissionDenied(activity, permissions)) {
            PermissionHelper.callback = callback;
            Intent intent = new Intent(activity, PermissionsActivity.class);
            intent.putExtra("extra_permission", permissions);

            // The tip follows array order and stops at the first camera or location entry. For
            // example, location listed before camera shows the location text. If neither is
            // present, no showTip extra is set.
            if (permissions.length > 0) {
                for (String per : permissions) {
                    if (per.contains(Manifest.permission.CAMERA)) {
                        TipInfo tipInfo = new TipInfo("提示", "为保证您提供的信息为本人信息，我们需使用相机权限采集您的人脸信息、证件信息用于实名认证。", "取消", "同意");
                        intent.putExtra("showTip", true);
                        intent.putExtra("tip", tipInfo);
                        break;
                    } else if (per.contains(Manifest.permission.ACCESS_FINE_LOCATION) || per.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        TipInfo tipInfo = new TipInfo("提示",
                                "您使用商户进件或收单交易服务时，为进行风险控制，我们需要获取您的定位权限。"
                                , "取消", "同意");
                        intent.putExtra("showTip", true);
                        intent.putExtra("tip", tipInfo);
                        break;
                    }
                }
            }
            activity.startActivity(intent);
        } else {
            callback.onSuccess();
        }
    }

    /**
     * onSuccess is called directly by this class, while onFailed is never called here.
     */
    public interface PermissionCallback {
        /**
         * 授权成功回调
         */
        void onSuccess();

        /**
         * 授权失败回调
         */
        void onFailed();
    }
}
