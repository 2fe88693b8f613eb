/*
 * Opens the system application-details settings screen for a fixed package when a dialog button is
 * pressed, launching it through the given context and then dismissing the dialog.
 */
package app.ui.dialog.listener;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.belrivio.common.ui.activity.BaseActionBarActivity;

/**
 * AppSettingsClickListener
 * 打开应用详情设置界面
 */
public class AppSettingsClickListener implements DialogInterface.OnClickListener {

    public final BaseActionBarActivity activity;
    public final Context context;

    public AppSettingsClickListener(BaseActionBarActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The package: scheme tells the settings action which application's details to show.
        Uri uri = Uri.parse("package:com.example.dorledex");
        context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri));
        dialog.dismiss();
    }
}
