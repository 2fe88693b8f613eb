/*
 * Click listener that routes a view click to the registration activity's back handling, so a
 * toolbar or button tap behaves like the system back key.
 */
package app.register.listener;

import android.view.View;

import com.ralbevex.register.register.MerchantRegisterActivity;

public class BackPressClickListener implements View.OnClickListener {
    public final MerchantRegisterActivity activity;

    public BackPressClickListener(MerchantRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
