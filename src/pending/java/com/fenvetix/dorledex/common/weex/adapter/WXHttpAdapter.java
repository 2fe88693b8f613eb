/*
 * Carries Weex network requests over the app's BusinessRequest client. sendRequest copies the
 * method, timeout, JSON body fields and headers onto a request bound to the launcher's top
 * activity, then executes it. The service callback turns either a result or a connection event
 * into a WXResponse and hands it to the Weex listener.
 */
package com.fenvetix.dorledex.common.weex.adapter;

import android.text.TextUtils;

import com.fenvetix.core.http.HttpRequest;
import com.fenvetix.library.net.HttpRequestParams;
import com.fenvetix.platform.http.BusinessRequest;
import com.fenvetix.platform.launcher.BusinessLauncher;
import com.fenvetix.platform.response.HttpConnectEvent;
import com.fenvetix.platform.response.ResultServices;
import com.fenvetix.platform.response.ServiceCallback;
import com.taobao.weex.adapter.IWXHttpAdapter;
import com.taobao.weex.common.WXRequest;
import com.taobao.weex.common.WXResponse;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WXHttpAdapter implements IWXHttpAdapter {

    @Override
    public void sendRequest(final WXRequest request, final OnHttpListener listener) {
        // Only exact uppercase POST, DELETE and PUT are recognised; anything else, including null
        // or "post", is sent as GET.
        HttpRequest.RequestMethod method = "POST".equals(request.method) ? HttpRequest.RequestMethod.POST : "DELETE".equals(request.method) ? HttpRequest.RequestMethod.DELETE : "PUT".equals(request.method) ? HttpRequest.RequestMethod.PUT : HttpRequest.RequestMethod.GET;
        BusinessRequest businessRequest = BusinessRequest.create(BusinessLauncher.getInstance().getTopActivity(), request.url, method, false);
        // Integer division to seconds: 1500 ms becomes 1, and anything under 1000 becomes 0.
        businessRequest.setTimeout(request.timeoutMs / 1000);
        if (!TextUtils.isEmpty(request.body)) {
            try {
                // Only top-level keys of a JSON object body become parameters, with nested objects
                // passed as JSONObject values. A body that is not a JSON object is logged, and the
                // request goes out without body parameters.
                JSONObject jsonObject = new JSONObject(request.body);
                HttpRequestParams params = businessRequest.getRequestParams();
                for (Iterator<String> iterator = jsonObject.keys(); iterator.hasNext();) {
                    String key = iterator.next();
                    Object value = jsonObject.get(key);
                    params.put(key, value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Weex carries request headers in paramMap, so each entry is added as a header.
        for (Map.Entry<String, String> stringStringEntry : request.paramMap.entrySet()) {
            businessRequest.addHeader(stringStringEntry.getKey(), stringStringEntry.getValue());
        }
        businessRequest.setResponseHandler(new ServiceCallback() {
            @Override
            public void onSuccess(ResultServices resultServices) {
                WXResponse response = new WXResponse();
                // Success always reports status 200; the application-level outcome travels in
                // errorCode and errorMsg.
                response.statusCode = "200";
                // Weex reads script bundles from originalData, so .js urls get the raw bytes of
                // retData in the platform default charset.
                if(request.url.endsWith(".js")) {
                    response.originalData = resultServices.retData.getBytes();
                }else {
                    response.data = resultServices.retData;
                    response.errorMsg = resultServices.retMsg;
                    response.errorCode = resultServices.retCode;
                }
                listener.onHttpFinish(response);
            }

            @Override
            public void onEvent(HttpConnectEvent httpConnectEvent) {
                WXResponse response = new WXResponse();
                // Connection events are reported as failures, with -1 as both status and code and
                // the event description as the message.
                response.statusCode = "-1";
                response.errorMsg = httpConnectEvent.getDescribe();
                response.errorCode = "-1";
                listener.onHttpFinish(response);
            }
        });
        businessRequest.execute();
    }
}
