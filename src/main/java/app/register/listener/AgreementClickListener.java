/*
 * Opens the cooperation agreement screen on click, starting it from the activity's own activity
 * field rather than from the listener.
 */
package app.register.listener;

import android.view.View;

import com.fenvetix.dorledex.ui.protocal.ProtocalActivity;
import com.fenvetix.dorledex.ui.protocal.ProtocalType;
import com.ralbevex.register.register.MerchantRegisterActivity;

public class AgreementClickListener implements View.OnClickListener {

    public final MerchantRegisterActivity activity;

    public AgreementClickListener(MerchantRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ProtocalActivity.Companion.start(activity.activity, ProtocalType.COOPERATION_AGREEMENT);
    }
}
