/*
 * Dialog button handler that only dismisses the dialog it belongs to, whichever button was
 * pressed.
 */
package app.draw.logic;

import android.content.DialogInterface;

import com.belrivio.fenvetix.draw.activity.DrawActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(DrawActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
