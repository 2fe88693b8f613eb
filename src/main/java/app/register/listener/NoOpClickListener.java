/*
 * Click listener that takes the registration activity but neither keeps it nor does anything on
 * click.
 */
package app.register.listener;

import android.view.View;

import com.ralbevex.register.register.MerchantRegisterActivity;

public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(MerchantRegisterActivity activity) {
    }

    @Override
    public void onClick(View v) {
    }
}
