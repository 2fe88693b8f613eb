/*
 * Runs as an invisible screen that shares to WeChat or QQ, reading the kind of share from the
 * launching intent's "type" extra. "wechat_friend" and "wechat_moment" go through shareToWechat,
 * and "mini_program" launches a WeChat mini program directly in onCreate. The WeChat handle and
 * the cached install state, API level, title and URL are filled lazily by initWxApi before either
 * WeChat path reads them. Results from the QQ share screen come back through onActivityResult,
 * which turns the returned intent into onComplete, onError or onCancel on uiListener; each of
 * these shows a toast and finishes the activity.
 */
package com.fenvetix.dorledex.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import thirdparty.qqsdk.auth.ShareCallback;
import thirdparty.qqsdk.auth.ShareError;
import thirdparty.qqsdk.connect.listener.ShareListenerRegistry;
import thirdparty.qqsdk.open.log.QqLog;
import thirdparty.qqsdk.open.util.QqJsonUtil;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class WeiBoFilterRespActivity extends Activity {

    /**
     * Null until initWxApi runs; both WeChat paths check it and initialise on first use.
     */
    public IWXAPI wxApi;

    /**
     * Cached by initWxApi; while still false (before initialisation or with no client installed)
     * every WeChat path shows a toast and sends nothing.
     */
    public boolean wxInstalled;
    /**
     * The client's reported API level, cached once so shareToWechat can compare it without asking
     * the SDK again.
     */
    public int wxSupportApiLevel;
    /**
     * Copied from the "type" extra and matched exactly against the three known share names; any
     * other value, or null, starts none of the three WeChat paths.
     */
    public String shareType;
    public String shareTitle;
    public String shareUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity only relays a request to another app, so its window is hidden rather than
        // drawn.
        setVisible(false);
        if (getIntent() != null)
            shareType = getIntent().getStringExtra("type");


        getIntent().getIntExtra("from", 0);

        if ("wechat_friend".equals(shareType)) {
            shareToWechat(true);
        } else if ("wechat_moment".equals(shareType)) {
            shareToWechat(false);
        } else if ("mini_program".equals(shareType)) {
            String id = getIntent().getStringExtra("miniProgramId");
            String url = getIntent().getStringExtra("url");
            // The mini program path uses only the handle and install flag from initWxApi; it reads
            // its own id and url extras rather than the cached shareUrl.
            if (wxApi == null) {
                initWxApi();
            }
            if (!wxInstalled) {
                Toast.makeText(this, "未安装微信客户端", Toast.LENGTH_SHORT).show();
            } else {
                // Unlike shareToWechat, this asks the SDK for the level again instead of using
                // wxSupportApiLevel; below the threshold a toast is shown in place of the request.
                boolean supportProgram = wxApi.getWXAppSupportAPI() >= 620757000;
                if (!supportProgram) {
                    Toast.makeText(this, "当前微信版本过低不支持拉起小程序功能", Toast.LENGTH_SHORT).show();
                } else {
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = id; // 填小程序原始id
                    // An empty or null url leaves req.path unset, so the mini program opens
                    // without a path.
                    if (!TextUtils.isEmpty(url))
                        req.path = url;
                    req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                    wxApi.sendReq(req);
                }

            }
            // Runs whether the request was sent or a toast was shown, so this path always closes
            // the screen.
            finish();
        }
    }

    /**
     * Must run before shareToWechat reads wxInstalled, wxSupportApiLevel, shareTitle or shareUrl.
     * It registers the app with the same id passed to the factory, then caches the client's state
     * and the intent's title and url.
     */
    public void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        wxSupportApiLevel = wxApi.getWXAppSupportAPI();
        wxInstalled = wxApi.isWXAppInstalled();
        shareTitle = getIntent().getStringExtra("title");
        shareUrl = getIntent().getStringExtra("url");
    }



    /**
     * Builds a webpage message and sends it to a chat when friend is true or to the moments
     * timeline when false; with no client or too old a client it only shows a toast.
     */
    public void shareToWechat(boolean friend) {
        if (wxApi == null) {
            initWxApi();
        }

        if (!wxInstalled) {
            Toast.makeText(this, "未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {

            // Sharing to moments needs a newer WeChat version
            if (!friend && wxSupportApiLevel < 0x21020001) {
                Toast.makeText(this, "当前微信版本过低不支持分享到朋友圈功能", Toast.LENGTH_SHORT).show();
            } else {
                // The webpage object is attached to the message here and its URL is filled in
                // afterwards; the message holds the object, so the later assignment still reaches
                // the request.
                WXWebpageObject webpage = new WXWebpageObject();
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.description = "分享自@示例收款应用";

                // A null or empty "url" extra falls back to a fixed default page, so the request
                // always carries a link.
                webpage.webpageUrl = TextUtils.isEmpty(shareUrl) ? "https://www.baidu.com/" : shareUrl;
                // May be null when the intent had no "title" extra; it is passed on unchanged.
                msg.title = shareTitle;

                Bitmap image = null;
                // Chat shares use the logo_share resource as the thumbnail, while timeline shares
                // use the square variant.
                if (friend) {
                    image = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_share);
                } else {
                    image = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_share_square);
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, so Android ignores the quality value of 100; the encoded bytes
                // become the message thumbnail.
                image.compress(Bitmap.CompressFormat.PNG, 100, baos);
                msg.thumbData = baos.toByteArray();
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds gives each request a transaction string that
                // differs from one sent a millisecond earlier.
                req.transaction = String.valueOf(System.currentTimeMillis());
                if (friend) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                req.message = msg;
                wxApi.sendReq(req);
            }
        }
        // Reached on every branch, so the hidden activity closes once the request is sent or the
        // toast is shown.
        finish();
    }

    /**
     * Receives the outcome that onActivityResult decodes; every callback shows a short toast and
     * then finishes this activity.
     */
    public ShareCallback uiListener = new ShareCallback() {

        @Override
        public void onComplete(Object o) {
            Toast.makeText(WeiBoFilterRespActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
            finish();
        }

        @Override
        public void onError(ShareError uiError) {
            Toast.makeText(WeiBoFilterRespActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
            finish();
        }

        @Override
        public void onCancel() {
            Toast.makeText(WeiBoFilterRespActivity.this, "取消分享", Toast.LENGTH_SHORT).show();
            finish();
        }
    };

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Only this request code is handled, so results for any other code are ignored.
        if (requestCode == 10103) {
            // A local copy of the field is used for the rest of the method, and its null check
            // decides between dispatching and logging a warning.
            ShareCallback listener = uiListener;
            QqLog.info("openSDK_LOG.Tencent",
                    "onActivityResultData() reqcode = " + requestCode + ", resultcode = " + resultCode
                            + ", data = null ? " + (data == null) + ", listener = null ? " + (listener == null));
            ShareListenerRegistry manager = ShareListenerRegistry.getInstance();
            QqLog.info("openSDK_LOG.UIListenerManager", "onActivityResult req=" + requestCode + " res=" + resultCode);
            String action = null;
            if (requestCode == 10103) {
                action = "shareToQQ";
            } else if (requestCode == 10104) {
                action = "shareToQzone";
            } else if (requestCode == 10105) {
                action = "addToQQFavorites";
            } else if (requestCode == 10106) {
                action = "sendToMyComputer";
            } else if (requestCode == 10107) {
                action = "shareToTroopBar";
            } else if (requestCode == 11101) {
                action = "action_login";
            } else if (requestCode == 10100) {
                action = "action_request";
            }
            if (action == null) {
                QqLog.warn("openSDK_LOG.UIListenerManager", "getListner action is null! rquestCode=" + requestCode);
            } else {
                // Looks up the registry entry for the resolved action by name; dispatch below uses
                // the local listener.
                manager.getListener(action);
            }
            if (listener != null) {
                if (requestCode == 11101) {
                    QqLog.warn("openSDK_LOG.UIListenerManager",
                            "\u767b\u5f55\u7684\u63a5\u53e3\u56de\u8c03\u4e0d\u80fd\u91cd\u65b0\u6784\u5efa\uff0c\u6682\u65f6\u65e0\u6cd5\u63d0\u4f9b\uff0c\u5148\u8bb0\u5f55\u4e0b\u6765\u8fd9\u79cd\u60c5\u51b5\u662f\u5426\u5b58\u5728");
                } else if (requestCode == 11105) {
                    QqLog.warn("openSDK_LOG.UIListenerManager",
                            "Social Api \u7684\u63a5\u53e3\u56de\u8c03\u9700\u8981\u4f7f\u7528param\u6765\u91cd\u65b0\u6784\u5efa\uff0c\u6682\u65f6\u65e0\u6cd5\u63d0\u4f9b\uff0c\u5148\u8bb0\u5f55\u4e0b\u6765\u8fd9\u79cd\u60c5\u51b5\u662f\u5426\u5b58\u5728");
                } else if (requestCode == 11106) {
                    QqLog.warn("openSDK_LOG.UIListenerManager",
                            "Social Api \u7684H5\u63a5\u53e3\u56de\u8c03\u9700\u8981\u4f7f\u7528param\u6765\u91cd\u65b0\u6784\u5efa\uff0c\u6682\u65f6\u65e0\u6cd5\u63d0\u4f9b\uff0c\u5148\u8bb0\u5f55\u4e0b\u6765\u8fd9\u79cd\u60c5\u51b5\u662f\u5426\u5b58\u5728");
                }
                // Any other result code, including a cancelled or crashed share screen, is
                // reported as onCancel rather than as an error.
                if (resultCode == Activity.RESULT_OK) {
                    // A successful result code with no intent is reported as error -6 rather than
                    // as completion.
                    if (data == null) {
                        listener.onError(new ShareError(-6, "onActivityResult intent data is null.",
                                "onActivityResult intent data is null."));
                    } else {
                        // "action_login" and "action_share" each have their own decoding, and any
                        // other value, including a missing extra, uses the error-code decoding at
                        // the end.
                        String keyAction = data.getStringExtra("key_action");
                        if ("action_login".equals(keyAction)) {
                            // An absent "key_error_code" reads as 0, so a reply with no error code
                            // is treated as success.
                            int errorCode = data.getIntExtra("key_error_code", 0);
                            if (errorCode == 0) {
                                String response = data.getStringExtra("key_response");
                                // A null response still counts as success and completes with an
                                // empty JSON object; a response that fails to parse becomes error
                                // -4 carrying the raw text.
                                if (response != null) {
                                    try {
                                        listener.onComplete(QqJsonUtil.parseJson(response));
                                    } catch (JSONException e) {
                                        listener.onError(new ShareError(-4,
                                                "\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u683c\u5f0f\u6709\u8bef!",
                                                response));
                                        QqLog.error("openSDK_LOG.UIListenerManager",
                                                "OpenUi, onActivityResult, json error", e);
                                    }
                                } else {
                                    QqLog.debug("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, onComplete");
                                    listener.onComplete(new JSONObject());
                                }
                            } else {
                                QqLog.warn("openSDK_LOG.UIListenerManager",
                                        "OpenUi, onActivityResult, onError = " + errorCode);
                                String errorMsg = data.getStringExtra("key_error_msg");
                                String errorDetail = data.getStringExtra("key_error_detail");
                                listener.onError(new ShareError(errorCode, errorMsg, errorDetail));
                            }
                        } else if ("action_share".equals(keyAction)) {
                            // The share reply reports its outcome as a "result" string; a value
                            // other than cancel, error or complete calls no callback, so the
                            // activity stays open.
                            String result = data.getStringExtra("result");
                            String response = data.getStringExtra("response");
                            if ("cancel".equals(result)) {
                                listener.onCancel();
                            } else if ("error".equals(result)) {
                                // Concatenating with an empty string turns a null response into
                                // the text "null", so the error detail is never null.
                                listener.onError(new ShareError(-6, "unknown error", response + ""));
                            } else if ("complete".equals(result)) {
                                try {
                                    // A null response is replaced with {"ret": 0}. For example,
                                    // RESULT_OK, key_action "action_share", result "complete" and
                                    // no response give onComplete with that object, then the
                                    // "分享成功" toast and finish.
                                    listener.onComplete(new JSONObject(response == null ? "{\"ret\": 0}" : response));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    listener.onError(new ShareError(-4, "json error", response + ""));
                                }
                            }
                        } else {
                            // Same decoding as the login branch, without the log lines.
                            int errorCode = data.getIntExtra("key_error_code", 0);
                            if (errorCode == 0) {
                                String response = data.getStringExtra("key_response");
                                if (response != null) {
                                    try {
                                        listener.onComplete(QqJsonUtil.parseJson(response));
                                    } catch (JSONException e) {
                                        listener.onError(new ShareError(-4,
                                                "\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u683c\u5f0f\u6709\u8bef!",
                                                response));
                                    }
                                } else {
                                    listener.onComplete(new JSONObject());
                                }
                            } else {
                                String errorMsg = data.getStringExtra("key_error_msg");
                                String errorDetail = data.getStringExtra("key_error_detail");
                                listener.onError(new ShareError(errorCode, errorMsg, errorDetail));
                            }
                        }
                    }
                } else {
                    // Any result code other than RESULT_OK ends here, whatever the intent holds.
                    listener.onCancel();
                }
            } else {
                QqLog.warn("openSDK_LOG.UIListenerManager", "onActivityResult can't find the listener");
            }
        }
    }
}
