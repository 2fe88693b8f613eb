package com.fenvetix.appcomponent.lakalaweex.util.log;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.fenvetix.appcomponent.lakalaweex.model.Request;
import com.fenvetix.appcomponent.lakalaweex.model.Response;

import java.util.Map;

/**
 * Written for the Weex layer's missing debug printer of a request and its answer.
 */
public class MyPrinter {
    private static final String TAG = "WxHttp";

    public static void printJsonRequest(Request request, Response response) {
        printJsonRequestByParams(request.url, request.method, request.headers, request.body, response);
    }

    public static void printJsonRequestByParams(String url, String method, Map<String, String> headers, String body, Response response) {
        Log.d(TAG, method + " " + url + " headers=" + headers + " body=" + body + " -> " + JSON.toJSONString(response));
    }
}
