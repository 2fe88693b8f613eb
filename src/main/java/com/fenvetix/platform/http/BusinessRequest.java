package com.fenvetix.platform.http;

import android.content.Context;

import com.belrivio.net.HttpRequest;
import com.fenvetix.library.net.HttpRequestParams;
import com.fenvetix.platform.response.ResultDataResponseHandler;
import com.fenvetix.platform.response.ServiceCallback;
import com.fenvetix.platform.response.ServiceResultCallback;

import app.http.callback2.ApiRequest;

/**
 * A request of the old platform's screens: an ApiRequest (same base URL, headers and MAC rule)
 * that is built by obtainRequest, answered through a response handler and sent by execute.
 */
public class BusinessRequest extends ApiRequest {

    public BusinessRequest(Context context) {
        super(context);
        params = new HttpRequestParams();
    }

    public static BusinessRequest obtainRequest(Context context, String url, HttpRequest.RequestMethod method,
                                                boolean showLoading) {
        BusinessRequest request = new BusinessRequest(context);
        request.url = url;
        request.method = method;
        request.showProgress = showLoading;
        return request;
    }

    public static BusinessRequest create(Context context, String url, HttpRequest.RequestMethod method,
                                         boolean showLoading) {
        return obtainRequest(context, url, method, showLoading);
    }

    public static BusinessRequest obtain(Context context, String url, HttpRequest.RequestMethod method,
                                         boolean showLoading) {
        return obtainRequest(context, url, method, showLoading);
    }

    public HttpRequestParams getRequestParams() {
        return (HttpRequestParams) params;
    }

    public void setResponseHandler(ResultDataResponseHandler handler) {
        callback = handler;
    }

    public void setResponseHandler(ServiceResultCallback resultCallback) {
        setResultCallback(resultCallback);
    }

    public void setServiceCallback(ServiceCallback serviceCallback) {
        callback = new ResultDataResponseHandler(serviceCallback);
    }

    public void setResultCallback(ServiceResultCallback resultCallback) {
        callback = new ResultDataResponseHandler(resultCallback);
    }

    public void execute() {
        send();
    }
}
