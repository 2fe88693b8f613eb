/*
 * Reads facts about the installed app from PackageManager and ActivityManager: whether a package
 * is installed, version code and name, manifest meta-data values, and the package of the top
 * running task. getInstance builds a new wrapper around the given context on each call, so no
 * instance is shared. The version and meta-data readers catch errors and return an empty string;
 * getCrashVersion returns a fixed error text instead.
 */
package com.fenvetix.appcomponent.lakalaweex.util;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class AppUtil {

    private Context context;

    private AppUtil(Context context) {
        this.context = context;
    }

    /**
     * Despite the name, each call returns a fresh object holding the given context.
     */
    public static synchronized AppUtil getInstance(Context context) {
        return new AppUtil(context);
    }

    public boolean checkApkExist(String pkgName) {
        if (pkgName == null || "".equals(pkgName)) {
            return false;
        }
        try {
            // This flag lets the lookup also match packages that were removed with their data
            // kept.
            context.getPackageManager().getApplicationInfo(
                    pkgName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 获取应用市场ID
     */
    public String getAppChannel() {
        String defaultKey = "";
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo appInfo = null;
        try {
            appInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            // get() then toString() also handles numeric meta-data: an integer Channel_ID becomes
            // its digits. Missing meta-data throws inside the try and leaves "".
            defaultKey = appInfo.metaData.get("Channel_ID").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultKey;
    }

    public String getAppVersionCode() {
        String versionCode = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The int code becomes text, so 12 gives "12".
            versionCode = packageInfo.versionCode + "";
        } catch (Exception e) {
        }
        return versionCode;
    }

    /**
     * 获取app 版本的versionName信息
     */
    public String getAppVersionName() {
        String versionCode = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A null versionName becomes the text "null" through concatenation.
            versionCode = packageInfo.versionName + "";
        } catch (Exception e) {
        }
        return versionCode;
    }

    /**
     * 获取CRASHv版本号信息。
     */
    public String getCrashVersion() {
        String defaultKey = "";
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo appInfo = null;
        try {
            appInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            // getString returns null when the CRASH value is not a string, and that null is passed
            // on to the caller.
            defaultKey = appInfo.metaData.getString("CRASH");
        } catch (Exception e) {
            e.printStackTrace();
            defaultKey = "get version error";
        }
        return defaultKey;
    }

    /**
     * 内部版本信息
     */
    public String getInternalVersion() {
        String defaultKey = "";
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo appInfo = null;
        try {
            appInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            defaultKey = appInfo.metaData.get("internalVersion").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultKey;
    }


    /**
     * 获取栈顶应用包名。
     */
    public String getTopActivityPkgName(Context context) {
        // Uses the context passed in here, not the stored field.
        String topPkgName = null;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without GET_TASKS permission, the method returns null at once.
        if (context.getPackageManager().checkPermission(Manifest.permission.GET_TASKS, context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
            return topPkgName;
        }

        try {
            // Asks for at most one task, the most recent, whose top activity names the foreground
            // package.
            List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
            if (runningTasks != null && runningTasks.size() > 0) {
                topPkgName = runningTasks.get(0).topActivity.getPackageName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return topPkgName;
    }

    /**
     * 判断应用是否在前台。
     */
    @Deprecated
    public boolean isAppRunningForeground() {
        boolean isAppRunningForeground = false;
        String pkgName = context.getPackageName();
        String topActivityPkgName = getTopActivityPkgName(context);
        // True only when both names are known and the top package is this app's own.
        if (null != pkgName && null != topActivityPkgName && topActivityPkgName.equals(pkgName)) {
            isAppRunningForeground = true;
        }
        return isAppRunningForeground;
    }
}
