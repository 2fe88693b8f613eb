/*
 * Area-request callback that overrides only the network-failure path, ending the activity's
 * progress display and showing the failure text; result handling stays with BaseAreaCallback.
 */
package app.register.listener;

import com.fenvetix.core2.util.ToastUtil;
import com.ralbevex.register.register.MerchantRegisterActivity;
import com.belrivio.net.HttpConnectEvent;

import app.register.request.BaseAreaCallback;

public class RegisterFailureCallback extends BaseAreaCallback {
    public final MerchantRegisterActivity activity;

    public RegisterFailureCallback(MerchantRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(HttpConnectEvent aEvent) {
        // A network failure hides the progress indicator and shows the event's message.
        activity.hideProgress();
        ToastUtil.toast(activity, aEvent.message);
    }
}
