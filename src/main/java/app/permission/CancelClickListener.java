package app.permission;

import android.app.Activity;
import android.content.DialogInterface;

import com.fenvetix.appcomponent.permissionManager.PermissionsActivity;

public class CancelClickListener implements DialogInterface.OnClickListener {

    public final PermissionsActivity activity;

    public CancelClickListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Reports refusal through the callback, then finishes with RESULT_OK regardless.
        activity.invokeCallback(false);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
