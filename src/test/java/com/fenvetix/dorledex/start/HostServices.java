package com.fenvetix.dorledex.start;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.telephony.TelephonyManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import com.fenvetix.lklbase.utils.LklPreferences;

import org.robolectric.Shadows;

/**
 * What the device gives the app: an installed package carries a signature; the phone has a device id; the
 * system's permission screen asks the user, who allows.
 */
public final class HostServices {
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    private HostServices() {
    }

    /** An installed app has a signature; the splash screen checks it. */
    public static void signPackage(Application app) throws Exception {
        PackageInfo info = Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        byte[] cert = MessageDigest.getInstance("SHA-256")
                .digest(("robolectric:" + app.getPackageName()).getBytes(StandardCharsets.UTF_8));
        info.signatures = new Signature[] {new Signature(cert)};
    }

    /** The phone's device id, which the app may read (its preferences key comes from it). */
    public static void deviceId(Application app) {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Shadows.shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("8600000000000012");
    }

    /**
     * Between tests, as a new install: each test gets a new data folder and Application, but the app's preferences
     * singleton outlives it in this JVM with the earlier test's entries (the guide seen, the login flag), which a new
     * install's process would not read. Drops them.
     */
    public static void newInstall() {
        LklPreferences.getInstance().getSp().edit().clear().commit();
    }

    /**
     * The system's permission screen, when the intent the activity started is the platform's runtime permission
     * request: the user allows every permission asked, and the answer goes back to the activity
     * (onRequestPermissionsResult). False for any other intent.
     */
    public static boolean allowPermissions(Activity activity, Intent started) {
        if (started == null || !REQUEST_PERMISSIONS.equals(started.getAction())) {
            return false;
        }
        String[] names = started.getStringArrayExtra(PERMISSION_NAMES);
        Shadows.shadowOf(activity.getApplication()).grantPermissions(names);
        // PackageManager.PERMISSION_GRANTED is 0
        Intent answer = new Intent().putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, new int[names.length]);
        Shadows.shadowOf(activity).receiveResult(started, Activity.RESULT_OK, answer);
        return true;
    }
}
