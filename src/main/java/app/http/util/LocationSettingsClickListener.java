/*
 * Dialog button listener that dismisses the dialog and opens the system location settings screen
 * from the given activity.
 */
package app.http.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

public class LocationSettingsClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int requestCode;

    public LocationSettingsClickListener(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }



    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
        // The result comes back to the activity's onActivityResult with requestCode, so the
        // activity can tell this return apart from others.
        activity.startActivityForResult(intent, requestCode);
    }

}
