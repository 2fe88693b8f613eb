package app.swiper.core.activity.result;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "取消" of the dial-permission dialog: closes the dialog, the result screen stays.
 */
public class DialogCancelClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public DialogCancelClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
