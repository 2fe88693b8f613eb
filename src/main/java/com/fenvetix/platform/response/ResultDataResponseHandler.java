package com.fenvetix.platform.response;

import com.belrivio.net.HttpConnectEvent;
import com.belrivio.net.ResultServices;

import app.http.callback2.HttpResponseCallback;
import app.http.callback2.ResultListener;

/**
 * Response handler of a BusinessRequest: parses the retCode/retMsg/retData answer as
 * HttpResponseCallback does and hands it to the ServiceCallback on the main thread.
 */
public class ResultDataResponseHandler extends HttpResponseCallback {

    public ResultDataResponseHandler(final ServiceCallback callback) {
        super(new ResultListener() {
            @Override
            public void onResult(ResultServices response) {
                callback.onSuccess(response);
            }

            @Override
            public void onEvent(HttpConnectEvent event) {
                callback.onEvent(event);
            }
        });
    }
}
