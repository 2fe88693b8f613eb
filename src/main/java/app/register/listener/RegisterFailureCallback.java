package app.register.listener;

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
        // A network failure only hides the progress indicator; nothing is shown to the user.
        activity.hideProgress();
        String msg = aEvent.message;
    }
}
