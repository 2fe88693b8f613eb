package app.swiper.core.activity.result;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * "马上呼叫" of the service-phone dialog: dials the service line the dialog shows.
 */
public class CallServiceClickListener implements DialogInterface.OnClickListener {
    public static final String SERVICE_PHONE = "555-0100";
    public final Activity activity;

    public CallServiceClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + SERVICE_PHONE)));
    }
}
