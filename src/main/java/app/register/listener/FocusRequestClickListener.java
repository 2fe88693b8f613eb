/*
 * Click listener that asks the activity's focusView to take input focus, pulling it away from the
 * field currently being edited.
 */
package app.register.listener;

import android.view.View;

import com.ralbevex.register.register.MerchantRegisterActivity;

public class FocusRequestClickListener implements View.OnClickListener {
    public final MerchantRegisterActivity activity;

    public FocusRequestClickListener(MerchantRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.focusView.requestFocus();
    }
}
