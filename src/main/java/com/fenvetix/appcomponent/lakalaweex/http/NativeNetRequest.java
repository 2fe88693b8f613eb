/*
 * Calls two JSON HTTP endpoints and reports each outcome through a small callback interface.
 * oauthSdk checks and stores appId, appKey and thirdPartUserId in SPUtils, posts them to the token
 * endpoint and saves the returned accessToken. merQuery reads appId, accessToken and systemCode
 * back from SPUtils to build its headers and body, so its bearer token comes from an earlier
 * successful oauthSdk call. Both parse the response with org.json and print request and response
 * through MyPrinter when Constant.isProc is false. Each then maps the "success" flag to the
 * callback: result fields when true, the first errorStack errorMsg when false.
 */
package com.fenvetix.appcomponent.lakalaweex.http;

import android.text.TextUtils;

import com.fenvetix.appcomponent.lakalaweex.Constant;
import com.fenvetix.appcomponent.lakalaweex.model.Response;
import com.fenvetix.appcomponent.lakalaweex.util.SPUtils;
import com.fenvetix.appcomponent.lakalaweex.util.log.MyPrinter;

import app.http.call.RequestExecutor;
import app.http.callback.ModelCallback;
import app.http.model.HttpResponse;
import app.http.request.JsonRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//原生网络请求
public class NativeNetRequest {
    /**
     * 获取商户信息
     */
    public interface MerQueryCallBack{
        /**
         * shopNo is the value returned by the server, posId is read from the "termId" field and
         * mobile from "mobile", all taken from the first element of resultObj.
         */
        void onSuccess(String shopNo,String posId,String mobile);
        /**
         * Receives the server's errorMsg, a fixed message for a parse error or an empty result, or
         * the transport's cause string.
         */
        void onFail(String msg);
    }
    /*
         获取商户信息
         */
    public static void merQuery(String busId,String shopNo,final MerQueryCallBack merQueryCallBack) {
        // appId and accessToken are read from what oauthSdk stored, so the authorization header
        // carries a usable token only after oauthSdk has succeeded.
        String appId = SPUtils.getString("appId");
        // A random UUID with its dashes removed, 32 hex characters, sent both as the X-Trace-Id
        // header and as the traceId body field so the two match.
        String requestId = UUID.randomUUID().toString().replace("-", "");
        Map<String, String> headParams = new HashMap<>();
        headParams.put("Content-Type", "application/json");
        headParams.put("authorization","Bearer "+ SPUtils.getString("accessToken"));
        headParams.put("X-APPID", appId);
        headParams.put("X-Trace-Id", requestId);
        HashMap bodyMap=new HashMap();
        bodyMap.put("appId",appId);
        bodyMap.put("traceId", requestId);
        bodyMap.put("systemCode", SPUtils.getString("systemCode"));
        bodyMap.put("busId", busId);
        // shopNo is optional: an empty or null value leaves the key out of the body entirely
        // instead of sending it blank.
        if (!TextUtils.isEmpty(shopNo)){
            bodyMap.put("shopNo", shopNo);
        }
        JSONObject jsonObject=new JSONObject(bodyMap);
        String  JsonBody=jsonObject.toString();
        JsonRequest request = new JsonRequest("tesseract/api/v1/merQuery",headParams, null,null,JsonBody);
        RequestExecutor executor = new RequestExecutor(request);
        executor.execute(new ModelCallback() {
            @Override
            public void progress(float progress, long networkSpeed) {

            }

            @Override
            public void onSuccess(HttpResponse response) {
                JSONObject json = null;
                try {
                    // A body that is not JSON triggers onFail here but does not return. json stays
                    // null, so only the logging below runs and the result handling is skipped,
                    // with no second callback.
                    json = new JSONObject(response.body);
                } catch (JSONException e) {
                    merQueryCallBack.onFail("获取商户信息:数据解析出错");
                    e.printStackTrace();
                }
                // Request and response are printed only when Constant.isProc is false. The logged
                // ok flag comes from isOk on the HTTP code, not from the "success" field.
                if (!Constant.isProc){
                    Response responseW=new Response();
                    responseW.status = response.code;
                    responseW.ok =isOk(response.code);
                    responseW.statusText=response.message;
                    if (json!=null) {
                        responseW.data = json.toString();
                    }
                    MyPrinter.printJsonRequestByParams("tesseract/api/v1/merQuery", "post", headParams, JsonBody, responseW);
                }
                if (json != null) {
                    boolean isSuccess = false;
                    try {
                        // A missing or non-boolean "success" field counts as a parse error and
                        // ends handling right after onFail.
                        isSuccess = json.getBoolean("success");
                    }catch (JSONException e){
                        merQueryCallBack.onFail("获取商户信息:数据解析出错");
                        e.printStackTrace();
                        return;
                    }
                    if(isSuccess) {
                        try {
                            JSONArray resultObj = json.getJSONArray("resultObj");
                            // An empty resultObj array is reported as "商户未开通此功能" rather than as a
                            // parse error. Only the first element is read, even when several are
                            // returned.
                            if (resultObj != null && resultObj.length() > 0&&resultObj.getJSONObject(0)!=null) {
                                String shopNoRs = resultObj.getJSONObject(0).getString("shopNo");
                                String posId = resultObj.getJSONObject(0).getString("termId");
                                String mobile = resultObj.getJSONObject(0).getString("mobile");
                                merQueryCallBack.onSuccess(shopNoRs,posId,mobile);
                            } else {
                                merQueryCallBack.onFail("商户未开通此功能");
                            }
                        }catch (JSONException e){
                            merQueryCallBack.onFail("获取商户信息:数据解析出错");
                            e.printStackTrace();
                        }
                    }else{
                        JSONObject errorContext = null;
                        try {
                            // A missing errorContext makes getJSONObject throw, which reports a
                            // parse error. errorContext then stays null and the errorStack lookup
                            // below is skipped.
                            errorContext = json.getJSONObject("errorContext");
                        }catch (JSONException e){
                            merQueryCallBack.onFail("获取商户信息:数据解析出错");
                            e.printStackTrace();
                        }
                        if (errorContext!=null) {
                            // 错误信息
                            try {
                                JSONArray errorStack = errorContext.getJSONArray("errorStack");
                                // Only the first errorStack entry's errorMsg is passed on, without
                                // a prefix. An empty stack makes getJSONObject(0) throw, which is
                                // reported as a parse error.
                                String errorMsg = errorStack.getJSONObject(0).getString("errorMsg");
                                merQueryCallBack.onFail(errorMsg);
                            }catch (JSONException e){
                                merQueryCallBack.onFail("获取商户信息:数据解析出错");
                                e.printStackTrace();
                            }
                        }
                    }

                }
            }

            @Override
            public void onFail(int code, String cause, Throwable extra) {
                if (!Constant.isProc) {
                    Response response = new Response();
                    response.status = code;
                    response.ok = false;
                    // The exception message serves as both statusText and errInfo in the logged
                    // response.
                    response.statusText=response.errInfo=extra.getMessage();
                    MyPrinter.printJsonRequestByParams("tesseract/api/v1/merQuery", "post", headParams, JsonBody, response);
                }
                // The transport's cause is passed through unchanged, unlike oauthSdk, which builds
                // its own message from the code and exception.
                merQueryCallBack.onFail(cause);
            }
        });
    }
    /**
     * SDK授权回调
     */
    public interface OauthSdkCallBack{
        /**
         * Runs after accessToken has been written to SPUtils, so merQuery can be called from here.
         */
        void onSuccess();
        /**
         * Every failure message starts with "Sdk授权失败:", followed by a fixed reason, the server's
         * errorMsg, or the HTTP code and exception message.
         */
        void onFail(String msg);
    }
    /**
     * 授权SDK
     */
    public static void oauthSdk(String appId,String appKey,String thirdPartUserId, final OauthSdkCallBack oauthSdkCallBack) {
        // All three credentials are required. If any is empty, the call fails at once without
        // writing to SPUtils or touching the network.
        if (TextUtils.isEmpty(appId)||TextUtils.isEmpty(appKey)||TextUtils.isEmpty(thirdPartUserId)){
            oauthSdkCallBack.onFail("Sdk授权失败:授权参数不能为空");
            return;
        }
        Map<String, String> headParams = new HashMap<>();
        headParams.put("Content-Type", "application/json");
        HashMap bodyMap=new HashMap();
        bodyMap.put("appId", appId);
        bodyMap.put("appKey", appKey);
        bodyMap.put("thirdPartUserId",thirdPartUserId);
        // Credentials are stored before the request is sent, so they stay saved even when
        // authorization later fails.
        SPUtils.putString("appId", appId);
        SPUtils.putString("appKey", appKey);
        SPUtils.putString("thirdPartUserId",thirdPartUserId);
        JSONObject jsonObject=new JSONObject(bodyMap);
        String  JsonBody=jsonObject.toString();
        // Only Content-Type is sent, with no bearer header, because this call is what obtains the
        // token.
        JsonRequest request = new JsonRequest("necklace/oauth/fetchAccessToken",headParams, null,null,JsonBody);
        RequestExecutor executor = new RequestExecutor(request);
        executor.execute(new ModelCallback() {
            @Override
            public void progress(float progress, long networkSpeed) {

            }
            @Override
            public void onSuccess(HttpResponse response) {
                JSONObject json = null;
                try {
                    json = new JSONObject(response.body);
                } catch (JSONException e) {
                    oauthSdkCallBack.onFail("Sdk授权失败:数据解析错误");
                    e.printStackTrace();
                }
                if (!Constant.isProc){
                    Response responseW=new Response();
                    responseW.status = response.code;
                    responseW.ok =isOk(response.code);
                    responseW.statusText=response.message;
                    if (json!=null) {
                        responseW.data = json.toString();
                    }
                    MyPrinter.printJsonRequestByParams("necklace/oauth/fetchAccessToken", "post", headParams, JsonBody, responseW);
                }
                if (json != null) {
                    boolean isSuccess = false;
                    try {
                        // Unlike merQuery, a missing "success" field does not end handling here.
                        // isSuccess stays false and the error branch below reports the failure.
                        isSuccess = json.getBoolean("success");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (isSuccess) {
                        JSONObject resultObj = null;
                        try {
                            // A missing resultObj reports a parse error. resultObj stays null, so
                            // the token block is skipped and no second callback fires.
                            resultObj = json.getJSONObject("resultObj");
                        } catch (JSONException e) {
                            oauthSdkCallBack.onFail("Sdk授权失败:数据解析错误");
                            e.printStackTrace();
                        }
                        if (resultObj != null) {
                            try {
                                String accessToken = resultObj.getString("accessToken");
                                // The token is saved before onSuccess, so code in that callback
                                // sees the new value when it calls merQuery.
                                SPUtils.putString("accessToken",accessToken);
                                oauthSdkCallBack.onSuccess();
                            } catch (JSONException e) {
                                oauthSdkCallBack.onFail("Sdk授权失败:数据解析错误");
                                e.printStackTrace();
                            }
                        }
                    } else {
                        JSONObject errorContext = null;
                        try {
                            errorContext = json.getJSONObject("errorContext");
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        if (errorContext!=null) {
                            // 错误信息
                            try {
                                JSONArray errorStack = errorContext.getJSONArray("errorStack");
                                String errorMsg = errorStack.getJSONObject(0).getString("errorMsg");
                                // The server's first errorMsg gets the standard prefix: an
                                // errorMsg of "X" is reported as "Sdk授权失败:X".
                                oauthSdkCallBack.onFail("Sdk授权失败:"+errorMsg);
                            }catch (JSONException e){
                                oauthSdkCallBack.onFail("Sdk授权失败:数据解析错误");
                                e.printStackTrace();
                            }
                        }else{
                            // A response that is not successful and has no errorContext is still
                            // reported, with the generic parse-error text.
                            oauthSdkCallBack.onFail("Sdk授权失败:数据解析错误");
                        }
                    }
                }
            }

            @Override
            public void onFail(int code, String cause, Throwable extra) {
                if (!Constant.isProc) {
                    Response response = new Response();
                    response.status = code;
                    response.ok = false;
                    response.statusText=response.errInfo=extra.getMessage();
                    MyPrinter.printJsonRequestByParams("necklace/oauth/fetchAccessToken", "post", headParams, JsonBody, response);
                }
                // The code and exception message are joined with a space. For example, code 401
                // with message "Unauthorized" becomes "Sdk授权失败:401 Unauthorized".
                oauthSdkCallBack.onFail("Sdk授权失败:"+code+" "+extra.getMessage());
            }
        });
    }

    /**
     * Counts the whole 2xx range as success, with both bounds inclusive: 200 and 299 pass, 199 and
     * 300 do not. It only sets the logged ok flag and does not decide which callback runs.
     */
    private static boolean isOk(int code){
        return code >= 200 && code <= 299;
    }


}
