/*
 * Activity that performs one permission request described by its launch intent's extras. It reads
 * the uuid and request settings through SimplePermissionsRequest's static accessors, looks up the
 * callback registered under that uuid, and hands the request to EasyPermissions. Each exit (a
 * forwarded result, a denial or a touch release) removes the registry entry and finishes the
 * activity, so a request is handled at most once.
 */
package com.sensetime.liveness.motion.permissions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.core.view.MotionEventCompat;

import java.util.List;

public class PermissionsActivity extends Activity implements EasyPermissions.PermissionCallbacks {

    private String uuid;
    private SimplePermissionsRequest.Callback callback;

    /**
     * The intent must carry extras, since a null Bundle makes the uuid lookup throw
     * NullPointerException; onNewIntent replaces both fields.
     */
    private void requestPermissions(Intent intent) {
        Bundle bundle = intent.getExtras();
        uuid = SimplePermissionsRequest.uuid(bundle);
        callback = SimplePermissionsRequest.get(uuid);

        EasyPermissions.requestPermissions(this,
                SimplePermissionsRequest.rationale(bundle),
                SimplePermissionsRequest.positiveButton(bundle),
                SimplePermissionsRequest.negativeButton(bundle),
                SimplePermissionsRequest.requestCode(bundle),
                SimplePermissionsRequest.permissions(bundle));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        requestPermissions(intent);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (callback != null) {
            callback.onPermissionsDenied(requestCode, perms);
        }
        SimplePermissionsRequest.remove(uuid);
        finish();
    }

    /**
     * Grants are not handled here; the caller's callback gets results through the forwarding in
     * onRequestPermissionsResult.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (callback != null) {
            // Results go to the stored callback rather than this activity; with no callback they
            // are dropped, but cleanup still runs.
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, callback);
        }
        SimplePermissionsRequest.remove(uuid);
        finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_UP:

                    // A touch release ends the request without telling the callback; returning
                    // true consumes the event.
                    SimplePermissionsRequest.remove(uuid);
                    finish();

                return true;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
