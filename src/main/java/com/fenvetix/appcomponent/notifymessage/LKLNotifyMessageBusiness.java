/*
 * Sends a request for the latest notification messages through one shared instance. The query
 * method builds a JSON body from the message type, the page size, a fixed page index and a fresh
 * trace id. It posts that body with headers from HttpUtil to "qry/api/v1/mp/fetchMsgList" and
 * passes the response to the caller through a JsBridgeCallback, which also receives the headers
 * and body.
 */
package com.fenvetix.appcomponent.notifymessage;

import android.content.Context;

import com.fenvetix.appcomponent.common.HttpUtil;
import com.fenvetix.appcomponent.common.inter.CommonEventCallback;

import app.weex.bridge.JsBridgeCallback;
import app.http.call.RequestExecutor;
import app.http.request.JsonRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class LKLNotifyMessageBusiness {

    private LKLNotifyMessageBusiness() {
    }

    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first accessed, normally on the first getInstance call.
         */
        public static LKLNotifyMessageBusiness instance = new LKLNotifyMessageBusiness();
    }

    public static LKLNotifyMessageBusiness getInstance() {
        return SingletonHolder.instance;
    }

    public void queryHomeLatestMessage(Context context, String msgType, String pageSize, CommonEventCallback eventCallback) {
        // A random UUID with its hyphens removed gives a 32-character hex id for each call.
        String traceId = UUID.randomUUID().toString().replace("-", "");
        Map<String, String> haders = HttpUtil.getInstance().getHeader(context);
        Map<String, Object> map = new HashMap<>();
        map.put("msgType", msgType);
        map.put("pageSize", pageSize);
        // Always 0, so each call fetches only the first page.
        map.put("pageIndex", 0);
        map.put("traceId", traceId);
        String data = new JSONObject(map).toString();
        JsonRequest request = new JsonRequest("qry/api/v1/mp/fetchMsgList", haders, null, null, data);
        RequestExecutor executor = new RequestExecutor(request);
        executor.execute(new JsBridgeCallback(eventCallback, haders, data));
    }

}
