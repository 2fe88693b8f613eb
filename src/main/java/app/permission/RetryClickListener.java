/*
 * Dialog button handler that closes the dialog and asks the system again for the screen's
 * permissions with request code 0. The answer arrives in that activity's permission-result
 * callback.
 */
package app.permission;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.fenvetix.appcomponent.permissionManager.PermissionsActivity;

public class RetryClickListener implements DialogInterface.OnClickListener {

    public final PermissionsActivity activity;

    public RetryClickListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ActivityCompat.requestPermissions(activity, activity.permissions, 0);
    }
}
