/*
 * Popup dismissal handler that sets the registration window's alpha back to 1.0f, full opacity,
 * whenever the popup closes.
 */
package app.register.listener;

import android.widget.PopupWindow;

import com.ralbevex.register.register.MerchantRegisterActivity;

public class PopupDismissAlphaResetListener implements PopupWindow.OnDismissListener {
    public final MerchantRegisterActivity activity;

    public PopupDismissAlphaResetListener(MerchantRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.setWindowAlpha(1.0f);
    }
}
