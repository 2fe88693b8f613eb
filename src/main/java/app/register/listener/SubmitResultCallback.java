/*
 * Turns a registration submit reply into a single ParseListener.onComplete call. Success gives
 * true with an empty message. Failure gives false with the server's retMsg. A network failure
 * gives false with the toast_socket_error string.
 */
package app.register.listener;

import com.ralbevex.register.R;
import com.ralbevex.register.register.MerchantRegisterActivity;
import com.belrivio.net.HttpConnectEvent;
import com.belrivio.net.ResultServices;

import app.http.callback2.ResultListener;
import app.register.request.ParseListener;

public class SubmitResultCallback implements ResultListener {

    public final MerchantRegisterActivity activity;
    public final ParseListener callback;

    public SubmitResultCallback(MerchantRegisterActivity activity, ParseListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onResult(ResultServices services) {
        if (services.isSuccess()) {
            callback.onComplete(true, "");
        } else {
            callback.onComplete(false, services.retMsg);
        }
    }

    @Override
    public void onEvent(HttpConnectEvent event) {
        callback.onComplete(false, activity.getString(R.string.toast_socket_error));
    }
}
