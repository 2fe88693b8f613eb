/*
 * Dialog button handler that closes the dialog and then finishes the registration activity, so
 * choosing it leaves the screen entirely rather than returning to the form.
 */
package app.register.listener;

import android.content.DialogInterface;

import com.ralbevex.register.register.MerchantRegisterActivity;

public class DismissAndFinishListener implements DialogInterface.OnClickListener {
    public final MerchantRegisterActivity activity;

    public DismissAndFinishListener(MerchantRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
