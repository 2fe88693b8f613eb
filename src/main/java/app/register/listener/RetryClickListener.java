/*
 * A dialog button listener that closes the dialog first and then asks the registration activity to
 * run its retry.
 */
package app.register.listener;

import android.content.DialogInterface;

import com.ralbevex.register.register.MerchantRegisterActivity;

// 再试一次
public class RetryClickListener implements DialogInterface.OnClickListener {

    public final MerchantRegisterActivity activity;

    public RetryClickListener(MerchantRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.retry();
    }

}
