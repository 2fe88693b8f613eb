/*
 * Click listener that closes the registration activity's popupWindow; that field must be non-null
 * when the click arrives.
 */
package app.register.listener;

import android.view.View;

import com.ralbevex.register.register.MerchantRegisterActivity;

public class DialogDismissClickListener implements View.OnClickListener {
    public final MerchantRegisterActivity activity;

    public DialogDismissClickListener(MerchantRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
