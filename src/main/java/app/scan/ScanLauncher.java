/*
 * Opens the QR scanning activity. The config and result callback are passed through static fields
 * rather than the Intent, so each call overwrites the previous ones before the activity starts.
 */
package app.scan;

import android.app.Activity;
import android.content.Intent;

import com.fenvetix.appcomponent.qrcodemodule.ScanConfig;
import com.fenvetix.appcomponent.qrcodemodule.ScanQRCodeActivity;

public class ScanLauncher {
    public static ScanConfig config;

    public void start(Activity activity, ScanConfig config, ScanCallback callback) {
        ScanQRCodeActivity.scanCallback = callback;
        ScanLauncher.config = config;
        activity.startActivity(new Intent(activity, ScanQRCodeActivity.class));
    }

    /**
     * Receives the scanned text.
     */
    public interface ScanCallback {
        void onResult(String content);
    }
}
