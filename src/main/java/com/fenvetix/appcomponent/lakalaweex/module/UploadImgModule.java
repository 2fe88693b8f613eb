package com.fenvetix.appcomponent.lakalaweex.module;

import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.fenvetix.appcomponent.lakalaweex.http.CryptionManager;

import app.http.callback.ModelCallback;
import app.http.model.HttpResponse;
import app.http.request.MultipartRequest;
import app.http.call.RequestExecutor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.common.WXModule;

/** 上传图片模块 */
public class UploadImgModule extends WXModule {
    @JSMethod
    public void toBase64String(String imageUrl, JSCallback callback) {
        // An empty URL still answers the script, with null, so it does not wait for a result.
        if (TextUtils.isEmpty(imageUrl)) {
            if (callback != null) {
                callback.invoke(null);
            }
            return;
        }
        String path = imageUrl;
        if (path.startsWith("resLocal://")) {
            path = path.replaceAll("resLocal://", "");
        }
        FileInputStream fis = null;
        String base64String = null;
        try {
            fis = new FileInputStream(path);
            // The buffer is sized from available() and filled with one read call.
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            base64String = Base64.encodeToString(buffer, Base64.DEFAULT);
        } catch (Exception e) {
            // A missing or unreadable file leaves base64String null, so the callback receives
            // null.
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Base64.DEFAULT inserts line breaks into long output, so the script gets wrapped text.
        callback.invoke(base64String);
    }

    @JSMethod
    public boolean uploadImage(String json, final JSCallback callback) {
        if (TextUtils.isEmpty(json)) {
            if (callback != null) {
                callback.invoke("数据为空!");
            }
            return false;
        }
        JSONObject jsonObj = JSON.parseObject(json);
        // A parse that yields no object is reported to the script as a format error.
        if (jsonObj == null) {
            if (callback != null) {
                callback.invoke("数据格式错误!");
            }
            return false;
        }
        String imageUrl = jsonObj.getString("imageUrl");
        String requestUrl = jsonObj.getString("requestUrl");
        String fileKey = jsonObj.getString("fileKey");
        Map<String, String> params = new HashMap<>();
        // params and headers are nested JSON objects turned into string maps; when absent, the
        // maps stay empty and are still sent.
        if (jsonObj.containsKey("params")) {
            params.putAll(JSON.parseObject(jsonObj.getString("params"),
                    new TypeReference<Map<String, String>>() {
                    }));
        }
        Map<String, String> headers = new HashMap<>();
        if (jsonObj.containsKey("headers")) {
            headers.putAll(JSON.parseObject(jsonObj.getString("headers"),
                    new TypeReference<Map<String, String>>() {
                    }));
        }
        // All three fields are required; this check runs only after the optional maps have been
        // parsed.
        if (TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(requestUrl)
                || TextUtils.isEmpty(fileKey)) {
            if (callback != null) {
                callback.invoke("参数错误!");
            }
            return false;
        }
        String path = imageUrl;
        if (path.startsWith("resLocal://")) {
            path = path.replaceAll("resLocal://", "");
        }
        File uploadFile = new File(path);
        List<File> files = new ArrayList<File>();
        files.add(uploadFile);
        // The single file goes under the form field named fileKey, together with the given headers
        // and params.
        MultipartRequest request = new MultipartRequest(requestUrl, headers, params, null, files, fileKey);
        // The request runs asynchronously, so the true returned below means only that it was sent;
        // the outcome arrives through the callback.
        new RequestExecutor(request).execute(new ModelCallback() {
            @Override
            public void onFail(int code, String msg, Throwable throwable) {
                throwable.printStackTrace();
                String log = "uploadImg: code:" + code + "Throwable:" + throwable + " msg:" + msg;
                if (callback != null) {
                    // Every failure, whatever its code, reaches the script as null.
                    callback.invoke(null);
                }
            }

            @Override
            public void onSuccess(HttpResponse value) {
                String log = "uploadImg:" + value;
                if (callback != null) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    // A null response still invokes the callback, with an empty map.
                    if (value != null) {
                        map.put("code", value.code);
                        String decrptionBody = CryptionManager.decrptionBody(value.body);
                        // When decryption yields nothing, the raw body is passed on, so plain
                        // responses still reach the script.
                        if (TextUtils.isEmpty(decrptionBody)) {
                            map.put("body", value.body);
                        } else {
                            map.put("body", decrptionBody);
                        }
                        map.put("message", value.message);
                    }
                    callback.invoke(map);
                }
            }

            @Override
            public void progress(float progress, long time) {

            }
        });
        return true;
    }

}
