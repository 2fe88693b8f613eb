/*
 * Runs JS fetch calls through the app HTTP stack. fetch checks its input, adds an app_channel_id
 * header, and optionally re-initialises the network layer from a cached environment. It then sends
 * a GET, or a POST with a possibly encrypted JSON body, through RequestExecutor. Both outcomes are
 * turned into one Response shape with status, ok, statusText and errInfo or parsed data, and
 * passed to the JS callback. Request/response pairs are logged when not in production.
 */
package com.fenvetix.appcomponent.lakalaweex.module;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenvetix.appcomponent.lakalaweex.Constant;
import com.fenvetix.appcomponent.lakalaweex.FenvetixWeex;
import com.fenvetix.appcomponent.lakalaweex.http.CryptionManager;
import com.fenvetix.appcomponent.lakalaweex.model.Request;
import com.fenvetix.appcomponent.lakalaweex.model.Response;
import com.fenvetix.appcomponent.lakalaweex.util.AppUtil;
import com.fenvetix.appcomponent.lakalaweex.util.SPUtils;
import com.fenvetix.appcomponent.lakalaweex.util.log.MyPrinter;

import app.http.call.RequestExecutor;
import app.http.callback.ModelCallback;
import app.http.model.HttpResponse;
import app.http.request.GetRequest;
import app.http.request.JsonRequest;

import java.util.HashMap;

import org.apache.weex.WXEnvironment;
import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.common.WXModule;

public class HttpModule extends WXModule {

    /**
     * Fixed when the module is created; true when Constant.isProc is false, and it switches on the
     * debug log of each request and response.
     */
    private boolean isDebug = !Constant.isProc;

    @JSMethod(uiThread = false)
    public void fetch(Request options, final JSCallback callback) {
        // A null callback or null options returns silently, so JS receives no reply at all.
        if (callback == null) {
            return;
        }
        if (options == null) {
            return;
        }
        // Unlike the null checks above, a missing method or url throws instead of answering
        // through the callback.
        if (TextUtils.isEmpty(options.method) || TextUtils.isEmpty(options.url)) {
            throw new IllegalArgumentException("请求method url不能为空");
        }
        // origRequest is what the debug log prints, and it is taken before the header and body
        // changes below.
        final Request origRequest = options.copy();
        // Upper-casing lets "get" or "post" match. Any other method, such as PUT, matches neither
        // branch and the callback is never invoked.
        String method = options.method.toUpperCase();

        String app_channel_id = "";
        // With no application object or an empty channel, no header is added and headers may stay
        // null.
        if (WXEnvironment.getApplication() != null) {
            app_channel_id = AppUtil.getInstance(WXEnvironment.getApplication()).getAppChannel();
        }
        if (!TextUtils.isEmpty(app_channel_id)) {
            if (options.headers == null) {
                options.headers = new HashMap<>();
            }
            options.headers.put("app_channel_id", app_channel_id);
        }
        if ("GET".equals(method)) {
            // A timeoutMs of 0 keeps the current network setup. Any other value re-initialises it,
            // but only when the cached netEnv has a non-empty apiUrl.
            if (options.timeoutMs != 0) {
                //读取缓存
                FenvetixWeex.Environment environment = SPUtils.getData("netEnv", FenvetixWeex.Environment.class);
                if (environment != null && !TextUtils.isEmpty(environment.apiUrl)) {
                    FenvetixWeex.getInstance().initNetWork(environment.apiUrl, options.timeoutMs);
                }
            }
            GetRequest getRequest = new GetRequest(options.url, options.headers, null);
            RequestExecutor requestExecutor = new RequestExecutor(getRequest);
            requestExecutor.execute(new ModelCallback() {
                @Override
                public void onFail(int statusCode, String message, Throwable cause) {
                    //统一数据
                    Response response = new Response();
                    response.status = statusCode;
                    response.ok = false;
                    // A status of -1 is reported as ERR_CONNECT_FAILED. Other failures use
                    // cause.getMessage(), and the message argument is not used.
                    if (statusCode == -1) {
                        response.statusText = "ERR_CONNECT_FAILED";
                    } else {
                        response.statusText = cause.getMessage();
                    }
                    response.errInfo = response.statusText;
                    if (isDebug) {
                        MyPrinter.printJsonRequest(origRequest, response);
                    }
                    callback.invoke(response);
                }

                @Override
                public void onSuccess(HttpResponse body) {
                    //统一数据
                    Response response = new Response();
                    response.status = body.code;
                    // ok follows isOk, so a 204 gives true while a 304 or 404 gives false, even
                    // though both reach onSuccess.
                    response.ok = isOk(response.status);
                    response.statusText = body.message;
                    // An empty body leaves data unset; otherwise fastjson parses it into a JSON
                    // object.
                    if (!TextUtils.isEmpty(body.body)) {
                        response.data = JSON.parseObject(body.body);
                    }
                    if (isDebug) {
                        MyPrinter.printJsonRequest(origRequest, response);
                    }
                    callback.invoke(response);
                }
            });
        } else if ("POST".equals(method)) {
            // Same timeout handling as the GET branch.
            if (options.timeoutMs != 0) {
                //读取缓存
                FenvetixWeex.Environment environment = SPUtils.getData("netEnv", FenvetixWeex.Environment.class);
                if (environment != null && !TextUtils.isEmpty(environment.apiUrl)) {
                    FenvetixWeex.getInstance().initNetWork(environment.apiUrl, options.timeoutMs);
                }
            }
            //加密
            String encryptBody = CryptionManager.encrptionBody(options.body, options.isEncrypt);
            if (!TextUtils.isEmpty(encryptBody)) {
                options.body = encryptBody;
            }
            // Progress updates below are ignored; only completion reaches JS.
            JsonRequest jsonRequest = new JsonRequest(options.url, options.headers, null, null, options.body);
            RequestExecutor requestExecutor = new RequestExecutor(jsonRequest);
            requestExecutor.execute(new ModelCallback() {
                @Override
                public void progress(float progress, long total) {

                }

                @Override
                public void onFail(int statusCode, String message, Throwable cause) {
                    //统一数据
                    Response response = new Response();
                    response.status = statusCode;
                    response.ok = false;
                    // Failure handling matches the GET branch.
                    if (statusCode == -1) {
                        response.statusText = "ERR_CONNECT_FAILED";
                    } else {
                        response.statusText = cause.getMessage();
                    }
                    response.errInfo = response.statusText;
                    if (isDebug) {
                        MyPrinter.printJsonRequest(origRequest, response);
                    }
                    callback.invoke(response);
                }

                @Override
                public void onSuccess(HttpResponse body) {
                    //统一数据
                    Response response = new Response();
                    response.status = body.code;
                    // Success handling matches the GET branch, including the 2xx check and JSON
                    // parsing.
                    response.ok = isOk(response.status);
                    response.statusText = body.message;
                    if (!TextUtils.isEmpty(body.body)) {
                        response.data = JSON.parseObject(body.body);
                    }
                    if (isDebug) {
                        MyPrinter.printJsonRequest(origRequest, response);
                    }
                    callback.invoke(response);
                }
            });
        }
    }

    private boolean isOk(int statusCode) {
        // The range is inclusive, so 200 and 299 count as ok and 300 does not.
        return statusCode >= 200 && statusCode <= 299;
    }

}
