/*
 * Dialog button handler for declining. It closes the dialog, passes false to the permissions
 * screen's invokeCallback to report the request as refused, and then finishes that screen.
 */
package app.permission;

import android.app.Activity;
import android.content.DialogInterface;

import com.fenvetix.appcomponent.permissionManager.PermissionsActivity;

public class CancelClickListener implements DialogInterface.OnClickListener {

    /**
     * The screen whose result, callback and lifecycle this handler drives.
     */
    public final PermissionsActivity activity;

    public CancelClickListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Sets RESULT_OK first, then reports refusal through the callback, which finishes.
        activity.setResult(Activity.RESULT_OK);
        activity.invokeCallback(false);
        activity.finish();
    }
}
