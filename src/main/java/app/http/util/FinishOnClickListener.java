/*
 * Dialog button listener that always dismisses the dialog and, when finishOnClose is true, also
 * finishes the given activity.
 */
package app.http.util;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Handles dialog button clicks. Will finish the hosting activity if requested.
 */
public class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final boolean finishOnClose;
    public final Activity activity;

    public FinishOnClickListener(boolean finishOnClose, Activity activity) {
        this.finishOnClose = finishOnClose;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The isFinishing check keeps finish from being called again on an activity that is
        // already closing.
        if (finishOnClose && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
