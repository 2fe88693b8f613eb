/*
 * Handles the server reply to the first registration step and, on success, advances the form from
 * the base-information panel to the merchant-information panel. Failures show the server's retMsg,
 * and network errors show a generic socket-failure message, leaving the current panel in place.
 */
package app.register.listener;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.fenvetix.core2.util.ToastUtil;
import com.ralbevex.register.R;
import com.ralbevex.register.register.MerchantRegisterActivity;
import com.belrivio.net.HttpConnectEvent;
import com.belrivio.net.ResultServices;

import app.common.presenter.StringUtil2;
import app.http.callback2.AbstractResultListener;

public class RegisterStepOneCallback extends AbstractResultListener {
    public final MerchantRegisterActivity activity;

    public RegisterStepOneCallback(MerchantRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ResultServices aMessage) {
        if (aMessage.isSuccess()) {
            activity.merchantInfoRadio.setChecked(true);
            // The trimmed name is kept on the activity so the bank-account step can prefill and
            // lock the account-name field with it.
            activity.inputName = StringUtil2.getTrimmedText(activity.nameInput);
            // Hiding is delayed 480 ms so the left_out animation started below can play before the
            // layout becomes GONE.
            activity.baseInfoLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.baseInfoLayout.setVisibility(View.GONE);
                }
            }, 480);
            activity.baseInfoLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.left_out));
            activity.merchantInfoLayout.setVisibility(View.VISIBLE);
            activity.merchantInfoLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.left_in));
            activity.previousStepView.setVisibility(View.VISIBLE);
            activity.initMerchantInfoStep();
        } else {
            ToastUtil.toast(activity, aMessage.retMsg);
        }
    }

    @Override
    public void onEvent(HttpConnectEvent aEvent) {
        ToastUtil.toast(activity.activity,activity.activity.getString(R.string.socket_fail));
    }
}
