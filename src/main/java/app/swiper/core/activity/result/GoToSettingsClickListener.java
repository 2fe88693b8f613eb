package app.swiper.core.activity.result;

import android.content.Context;
import android.content.DialogInterface;

import com.belrivio.common.ui.activity.AppBaseActivity;

/**
 * "去设置" of the dial-permission dialog: opens the app's system settings page, where the permission
 * can be granted.
 */
public class GoToSettingsClickListener implements DialogInterface.OnClickListener {
    public final AppBaseActivity activity;
    public final Context context;

    public GoToSettingsClickListener(AppBaseActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.openAppSettings(context);
    }
}
