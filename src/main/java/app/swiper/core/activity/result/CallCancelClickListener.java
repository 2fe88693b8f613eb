package app.swiper.core.activity.result;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "取消" of the service-phone dialog: closes the dialog, the result screen stays.
 */
public class CallCancelClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public CallCancelClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
