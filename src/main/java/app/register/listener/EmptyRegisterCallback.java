/*
 * A result listener that ignores every callback: the constructor keeps no reference to the
 * activity, and both connection events and results are dropped.
 */
package app.register.listener;

import com.ralbevex.register.register.MerchantRegisterActivity;
import com.belrivio.net.HttpConnectEvent;
import com.belrivio.net.ResultServices;

import app.http.callback2.ResultListener;

public class EmptyRegisterCallback implements ResultListener {
    public EmptyRegisterCallback(MerchantRegisterActivity activity) {

    }

    @Override
    public void onEvent(HttpConnectEvent event) {

    }

    @Override
    public void onResult(ResultServices services) {

    }
}
