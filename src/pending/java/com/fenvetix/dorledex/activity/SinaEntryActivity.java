/*
 * Activity that shares a title and link as text to Weibo and closes once the outcome is known. A
 * fresh launch builds and sends the share request; the Weibo reply comes back through onNewIntent,
 * or through the launching intent when the activity is recreated, and onResponse toasts the
 * outcome and finishes. count, kept across recreation, counts resumes so that coming back to this
 * screen a second time closes it even when no reply arrives.
 */
package com.fenvetix.dorledex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenvetix.library.util.ToastUtil;
import com.fenvetix.platform.common.sina.AccessTokenKeeper;
import com.fenvetix.platform.statistic.DorledexStatisticManager;
import com.fenvetix.dorledex.R;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SinaEntryActivity extends Activity implements IWeiboHandler.Response {

    protected IWeiboShareAPI shareApi;
    private String shareTitle;
    private String shareUrl;
    /**
     * Number of onResume calls; the first follows launch, and reaching the second finishes the
     * activity.
     */
    private int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            shareTitle = getIntent().getStringExtra("title");
            shareUrl = getIntent().getStringExtra("url");
        }

        shareApi = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        shareApi.registerApp();
        // When the activity is recreated, its launching intent goes to the Weibo response handler
        // and no new share request is sent.
        if (savedInstanceState != null){
            shareApi.handleWeiboResponse(getIntent(), this);
            count = savedInstanceState.getInt("count", 0);
        } else {
            shareToWeibo();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the resume count survives recreation and the close on the second resume still
        // happens.
        outState.putInt("count", count);
    }


    @Override
    protected void onResume() {
        super.onResume();
        count++;
        if (count==2){
            this.finish();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replies delivered to the running instance are passed on to onResponse.
        shareApi.handleWeiboResponse(intent, this);
    }

    @Override
    public void onResponse(BaseResponse baseResp) {
        // Codes 0, 1 and 2 lead to the success, cancel and failure toasts, and only 0 is also
        // recorded as a statistic; any other code just finishes.
        switch (baseResp.errCode) {
            case 0:
                DorledexStatisticManager.getInstance().onEvent(DorledexStatisticManager.WEIBO_SHARE_SUCCESS, this);
                ToastUtil.toastRes(this, R.string.share_success);
                break;
            case 1:
                ToastUtil.toastRes(this, R.string.share_canceled);
                break;
            case 2:
                ToastUtil.toastText(this, getString(R.string.share_failed) + "Error Message: " + baseResp.errMsg);
                break;
        }
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * 分享一段文字到微博
     */
    public void shareToWeibo() {
        // 1. 初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        // 文字分享
        TextObject textObject = new TextObject();
        // Builds text of the form 【title】url followed by the app signature; a missing title or url
        // extra appears as the word null.
        textObject.text = "【" + shareTitle + "】" + shareUrl + " (分享自@示例收款应用）";
        weiboMessage.textObject = textObject;
        // 2. 初始化从第三方到微博的消息请求
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // 用transaction唯一标识一个请求
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;

        // 3. 发送请求消息到微博，唤起微博分享界面
        AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://www.sina.com",
                "email,direct_messages_read,direct_messages_write,"
                        + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                        + "follow_app_official_microblog," + "invitation_write");
        // A saved token is reused; with none, the token sent is empty.
        Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(this);
        String token = "";
        if (accessToken != null) {
            token = accessToken.getToken();
        }
        // Authorization errors and cancels close the screen; a completed authorization saves the
        // new token only when its session is valid, and otherwise toasts a failure while the
        // screen stays open.
        shareApi.sendRequest(this, request, authInfo, token, new WeiboAuthListener() {

            @Override
            public void onWeiboException(WeiboException exception){
                finish();
            }

            @Override
            public void onComplete(Bundle bundle) {
                Oauth2AccessToken newToken = Oauth2AccessToken.parseAccessToken(bundle);
                if (newToken.isSessionValid()) {
                    AccessTokenKeeper.writeAccessToken(getApplicationContext(), newToken);
                } else {
                    ToastUtil.toastText(getApplicationContext(), "微博认证失败");
                }

            }

            @Override
            public void onCancel() {
                finish();
            }
        });
    }
}
