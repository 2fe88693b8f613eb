/*
 * Dialog button listener that dismisses whichever dialog was clicked; the activity passed to the
 * constructor is not kept.
 */
package app.draw.logic;

import android.content.DialogInterface;

import com.belrivio.fenvetix.draw.activity.DrawSettingActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(DrawSettingActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
