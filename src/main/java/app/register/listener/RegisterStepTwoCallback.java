/*
 * Handles the server reply to the second registration step and, on success, moves the form from
 * the merchant-information panel to the bank-account panel; failures show retMsg and network
 * errors a socket-failure toast.
 */
package app.register.listener;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.fenvetix.core2.util.ToastUtil;
import com.ralbevex.register.R;
import com.ralbevex.register.register.MerchantRegisterActivity;
import com.belrivio.net.HttpConnectEvent;
import com.belrivio.net.ResultServices;

import app.http.callback2.AbstractResultListener;

public class RegisterStepTwoCallback extends AbstractResultListener {
    public final MerchantRegisterActivity activity;

    public RegisterStepTwoCallback(MerchantRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ResultServices aMessage) {
        if (aMessage.isSuccess()) {
            activity.bankAccountInfoRadio.setChecked(true);
            // Unlike step one, the old panel is set GONE at once, before its exit animation
            // starts.
            activity.merchantInfoLayout.setVisibility(View.GONE);
            activity.merchantInfoLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.left_out));
            activity.bankAccountInfoLayout.setVisibility(View.VISIBLE);
            activity.bankAccountInfoLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.left_in));
            // The account name is filled from the name saved in step one and made read-only, so
            // the account holder matches it.
            activity.accountNameInput.setText(activity.inputName);
            activity.accountNameInput.setEnabled(false);
        } else {
            ToastUtil.toast(activity, aMessage.retMsg);
        }
    }

    @Override
    public void onEvent(HttpConnectEvent aEvent) {
        ToastUtil.toast(activity.activity,activity.activity.getString(R.string.socket_fail));
    }
}
