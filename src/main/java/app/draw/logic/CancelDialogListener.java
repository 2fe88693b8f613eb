/*
 * Dialog button handler that just dismisses the dialog, whichever button was pressed.
 */
package app.draw.logic;

import android.content.DialogInterface;

import com.belrivio.fenvetix.draw.activity.DrawSetting2Activity;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    public CancelDialogListener(DrawSetting2Activity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
