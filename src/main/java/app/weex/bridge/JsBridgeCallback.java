/*
 * Turns an HttpResponse into a map of retCode, retMsg and retData and passes it to the event
 * callback. The code is 00, with the body's data object, when the JSON has success true. It is 02
 * for a non-JSON body or for success false, and 01 for transport or HTTP failures. Unless
 * Constant.isProc is set, each result is also logged through MyPrinter with the request params and
 * tag.
 */
package app.weex.bridge;

import com.fenvetix.appcomponent.common.inter.CommonEventCallback;
import com.fenvetix.appcomponent.lakalaweex.Constant;
import com.fenvetix.appcomponent.lakalaweex.model.Response;
import com.fenvetix.appcomponent.lakalaweex.util.log.MyPrinter;

import app.common.presenter.StringUtil2;
import app.http.callback.ModelCallback;
import app.http.model.HttpResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsBridgeCallback extends ModelCallback {
    public final CommonEventCallback eventCallback;
    public final Map params;
    public final String tag;

    public JsBridgeCallback(CommonEventCallback eventCallback, Map params, String tag){
        this.eventCallback=eventCallback;
        this.params=params;
        this.tag=tag;
    }
    @Override
    public void onSuccess(HttpResponse response) {
        HashMap<String,Object> data=new HashMap<>();
        JSONObject jsonObject = null;
        try {
            // A body that is not a JSON object reports 02 at once. jsonObject then stays null, so
            // the branch below is skipped and the event callback fires only once.
            jsonObject = new JSONObject(response.body);
        } catch (JSONException e) {
            data.put("retCode","02");
            data.put("retMsg","请求失败");
            data.put("retData",null);
            eventCallback.onEventCallBack(data);
            e.printStackTrace();
        }

        // Logs under a fixed path and method along with the caller's params and tag. ok is true
        // for status 200 through 299.
        if (!Constant.isProc) {
            Response bigResponse = new Response();

            bigResponse.status = response.code;
            if (response.code >= 200 && response.code <= 299) {
                bigResponse.ok = true;
            } else {
                bigResponse.ok = false;
            }
            bigResponse.statusText = response.message;

            if (jsonObject != null) {
                bigResponse.data = jsonObject.toString();
            }

            MyPrinter.printJsonRequestByParams("bishop/api/v1/getUiPageDetail", "post", params, tag, bigResponse);
        }

        // A missing success key, or one that is not readable as a boolean, leaves success false
        // and leads to 02.
        boolean success = false;
        if(jsonObject!=null){
            try {
                success = jsonObject.getBoolean("success");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if(success){
                JSONObject retData = null;
                // Absent data, or data that is not an object, becomes an empty object, so retData
                // is never null on success. For example, {"success":true,"data":[1]} yields 00
                // with retData {}.
                if (jsonObject.has("data")) {
                    retData = jsonObject.optJSONObject("data");
                }
                if (retData == null) {
                    retData = new JSONObject();
                }
                data.put("retCode","00");
                data.put("retMsg","请求成功");
                data.put("retData",retData);
                eventCallback.onEventCallBack(data);
            }else{
                data.put("retCode","02");
                data.put("retMsg","请求失败");
                data.put("retData",null);
                eventCallback.onEventCallBack(data);
            }
        }

    }

    @Override
    public void onFail(int errCode, String errMsg, Throwable throwable) {
        // Logged with errCode as the status and ok false. RequestExecutor always passes a non-null
        // throwable: either the failure itself or a new IllegalArgumentException.
        if (!Constant.isProc) {
            Response bigResponse = new Response();

            bigResponse.status = errCode;
            bigResponse.ok = false;
            bigResponse.statusText = throwable.getMessage();
            bigResponse.errInfo = throwable.getMessage();
            MyPrinter.printJsonRequestByParams("bishop/api/v1/getUiPageDetail", "post", params, tag, bigResponse);
        }
        // Transport failures and non-2xx responses both map to 01, unlike the 02 used when the
        // server answers but reports failure.
        HashMap map = StringUtil2.createPairMap("retCode", "01", "retMsg", "网络异常");

        map.put("retData", null);
        eventCallback.onEventCallBack(map);
    }

    @Override
    public void progress(float progress, long total) {}
}
