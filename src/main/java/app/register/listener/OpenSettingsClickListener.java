/*
 * Dialog button handler that opens the system app-details settings screen for the package named in
 * the URI. It then closes the dialog and finishes the registration activity so it does not remain
 * behind the settings screen.
 */
package app.register.listener;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ralbevex.register.register.MerchantRegisterActivity;

public class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    public final MerchantRegisterActivity activity;
    public final Context context;

    public OpenSettingsClickListener(MerchantRegisterActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri uri = Uri.parse("package:com.example.merchant");
        context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri));
        dialog.dismiss();
        activity.finish();
    }
}
