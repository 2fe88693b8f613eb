// Stand-in for the SenseTime liveness sample's permissions.EasyPermissions (vendor sample module,
// not served): checks and requests runtime permissions, splits a result into granted and denied,
// and runs the callback's @AfterPermissionGranted method once every permission is granted.
package com.sensetime.liveness.motion.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class EasyPermissions {
    public interface PermissionCallbacks {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public static boolean checkDeniedPermissionsNeverAskAgain(Activity activity, String rationale, CharSequence positiveButton,
                                                              CharSequence negativeButton, List<String> deniedPerms) {
        return checkDeniedPermissionsNeverAskAgain(activity, rationale, positiveButton, negativeButton, null, deniedPerms);
    }

    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, String rationale, CharSequence positiveButton,
                                          CharSequence negativeButton, int requestCode, String[] perms) {
        ActivityCompat.requestPermissions(activity, perms, requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  Object callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        if (callback instanceof PermissionCallbacks) {
            if (!granted.isEmpty()) {
                ((PermissionCallbacks) callback).onPermissionsGranted(requestCode, granted);
            }
            if (!denied.isEmpty()) {
                ((PermissionCallbacks) callback).onPermissionsDenied(requestCode, denied);
            }
        }
        if (!granted.isEmpty() && denied.isEmpty()) {
            runAnnotatedMethods(callback, requestCode, granted);
        }
    }

    public static void runAnnotatedMethods(Object callback, int requestCode, List<String> perms) {
        for (Method method : callback.getClass().getDeclaredMethods()) {
            AfterPermissionGranted annotation = method.getAnnotation(AfterPermissionGranted.class);
            if (annotation != null && annotation.value() == requestCode && method.getParameterTypes().length == 0) {
                try {
                    method.setAccessible(true);
                    method.invoke(callback);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("cannot run " + method.getName(), e);
                }
            }
        }
    }

    /**
     * For permissions denied with "never ask again", offers the app's settings page and returns
     * true; otherwise returns false.
     */
    public static boolean checkDeniedPermissionsNeverAskAgain(final Activity activity, String rationale,
                                                              CharSequence positiveButton, CharSequence negativeButton,
                                                              DialogInterface.OnClickListener negativeListener,
                                                              List<String> deniedPerms) {
        for (String perm : deniedPerms) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                new AlertDialog.Builder(activity).setMessage(rationale)
                        .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", activity.getPackageName(), null)));
                            }
                        })
                        .setNegativeButton(negativeButton, negativeListener)
                        .show();
                return true;
            }
        }
        return false;
    }

    private EasyPermissions() {
    }
}
