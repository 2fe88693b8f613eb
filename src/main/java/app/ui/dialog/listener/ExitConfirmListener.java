/*
 * Asks the activity to open the app settings through the given context and then closes the dialog,
 * so the settings request is made while the dialog is still shown.
 */
package app.ui.dialog.listener;

import android.content.Context;
import android.content.DialogInterface;

import com.belrivio.common.ui.activity.AppBaseActivity;

/**
 * 打开应用设置后关闭对话框
 */
public class ExitConfirmListener implements DialogInterface.OnClickListener {

    public final Context context;
    public final AppBaseActivity activity;

    public ExitConfirmListener(AppBaseActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openAppSettings(context);
        dialog.dismiss();
    }
}
