/*
 * Builds a Weibo text share from the launching intent's title and url and reports the outcome as a
 * toast. onCreate stores authInfo in c_2.b and configures WeiboSsoSdk when c_2.a is false, then
 * composes the text message. The message goes to d_2.a when c_2.a(this) holds and the app info's b
 * exceeds 10000; otherwise the SDK's ShareTransActivity is started for a web share. The timestamp
 * in shareHandler.a limits shares to one per five seconds, and onActivityResult maps the returned
 * _weibo_resp_errcode to a toast.
 */
package com.fenvetix.dorledex.share;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.ShareTransActivity;
import com.sina.weibo.sdk.web.WebData;
import com.weibo.ssosdk.WeiboSsoSdk;

import f.r.a.a.a_2;
import f.r.a.a.c_2;
import f.r.a.a.h.b_2;
import f.r.a.a.i.d_2;
import f.t.a.e_2;
import f.t.a.f_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 新浪微博分享
 */
public class SinaEntryActivity extends Activity{
    /**
     * Link placed in the share text, taken from the "url" extra.
     */
    public String url;
    /**
     * Text wrapped in 【】 at the start of the share text, from the "title" extra; it stays null if
     * the extra is absent.
     */
    public String title;
    /**
     * Created in onCreate; its field a holds the last share time used by the five-second check.
     */
    public b_2 shareHandler;
    /**
     * Handles every result that carries extras, whatever the request code. Missing errcodes and
     * codes other than 0, 1 and 2 fall to -1 or pass through with no toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                try {
                    int errCode = extras.getInt("_weibo_resp_errcode", -1);
                    if (errCode == 0) {
                        Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
                    } else if (errCode == 1) {
                        Toast.makeText(this, "分享结束", Toast.LENGTH_SHORT).show();
                    } else if (errCode == 2) {
                        extras.getString("_weibo_resp_errstr");
                        Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.getMessage();
                    e.getMessage();
                    // Any exception while reading the extras is reported the same way as errcode
                    // 2.
                    Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Runs the whole share flow on creation; the activity shows no layout of its own.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent()!=null) {
            title = getIntent().getStringExtra("title");
            url = getIntent().getStringExtra("url");
            // A null or empty url extra is replaced with a fixed default, so the share text always
            // contains a link.
            if (TextUtils.isEmpty(url)) {
                url = "https://www.baidu.com/";
            }
        }
        // The scope string is passed as one comma-separated value, built by concatenation.
        AuthInfo authInfo = new AuthInfo(this,"YOUR_WEIBO_APP_KEY",
                "http://www.sina.com",
                "email,direct_messages_read,direct_messages_write,"
                        + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                        + "follow_app_official_microblog," + "invitation_write");
        shareHandler = new b_2(this);
        boolean installed = c_2.a;
        String token = null;
        //未初始化时注册应用并初始化sso
        if (!installed) {
            // Setup runs only while c_2.a is false, and authInfo is saved in c_2.b for the
            // web-share branch below.
            c_2.b = authInfo;
            String appKey = authInfo.a;
            f_2 ssoConfig = new f_2();
            ssoConfig.a = getApplicationContext().getApplicationContext();
            ssoConfig.b = appKey;
            ssoConfig.c = "YOUR_SSO_APP_KEY";
            ssoConfig.d = "1000_0001";
            synchronized (ssoConfig) {
                ssoConfig.f = false;
            }
            synchronized (ssoConfig) {
                ssoConfig.g = false;
            }
            synchronized (WeiboSsoSdk.class) {
                // The config is copied into WeiboSsoSdk.b only if ssoConfig.b() accepts it and no
                // config is stored yet, so a second setup leaves the first one in place.
                if (ssoConfig.b() && WeiboSsoSdk.b == null) {
                    WeiboSsoSdk.b = (f_2) ssoConfig.clone();
                }
            }
            try {
                WeiboSsoSdk ssoSdk = WeiboSsoSdk.d();
                a_2 ssoCallback = new a_2(null);
                WeiboSsoSdk.c_2 ssoResult = ssoSdk.e;
                // A cached result whose a and b are both non-empty goes straight to the callback.
                // Otherwise e_2 runs on a new single thread, and shutdown lets that task finish
                // before the thread ends.
                if (ssoResult != null && !TextUtils.isEmpty(ssoResult.a) && !TextUtils.isEmpty(ssoSdk.e.b)) {
                    ssoCallback.a(ssoSdk.e);
                } else {
                    ExecutorService ssoExecutor = Executors.newSingleThreadExecutor();
                    ssoExecutor.execute(new e_2(ssoSdk, ssoCallback));
                    ssoExecutor.shutdown();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        // For example, title "News" and url "u" give "【News】u (分享自@示例应用）". A null title appears as
        // the text "null".
        textObject.text = "【"  +title + "】" + url +" (分享自@示例应用）";
        //目前只分享文本

        weiboMultiMessage.textObject = textObject;
        d_2 shareSender = shareHandler.a;
        c_2.a(this);
        long currentTimeMillis = System.currentTimeMillis();
        //5秒内不重复分享
        if (currentTimeMillis - shareSender.a >= 5000L) {
            shareSender.a = currentTimeMillis;
            f.r.a.a.e.a_2 appInfo = f.o.a.a.f.a_2.H(this);
            // H is called again, and d_2.a is used only if its b is above 10000; the method then
            // returns.
            if (c_2.a(this) && appInfo != null) {
                f.r.a.a.e.a_2 currentAppInfo = f.o.a.a.f.a_2.H(this);
                if (currentAppInfo != null && currentAppInfo.b > 10000) {
                    d_2.a(this, weiboMultiMessage);
                    return;
                }
            }
            //未安装可用的微博客户端时通过网页分享
            if (!c_2.a) {
                // If c_2.a is still false after the calls above, onCreate throws and the activity
                // fails to start.
                throw new RuntimeException("please init sdk before use it. Wb.install()");
            }
            AuthInfo registeredAuthInfo = c_2.b;
            // With no AuthInfo in c_2.b, the web share is skipped and no feedback is given.
            if (registeredAuthInfo != null) {
                WebData webData = new WebData(registeredAuthInfo, 1, null, null);
                String transaction = "" + System.currentTimeMillis();
                String packageName = getPackageName();
                SharedPreferences sharedPreferences = getSharedPreferences("com_weibo_sdk_android", MODE_PRIVATE);
                sharedPreferences.getString("uid", "");
                sharedPreferences.getString("userName", "");
                // Only the saved access token is used. An empty value leaves token null in the
                // bundle.
                String accessToken = sharedPreferences.getString("access_token", "");
                sharedPreferences.getString("refresh_token", "");
                sharedPreferences.getLong("expires_in", 0L);
                if (!TextUtils.isEmpty(accessToken)) {
                    token = accessToken;
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable("web_data", webData);
                // WebData was built with type 1, so web_type is 1 here; any other type would add
                // no web_type.
                int webType = webData.b;
                if (webType == 1) {
                    bundle.putInt("web_type", 1);
                } else if (webType == 2) {
                    bundle.putInt("web_type", 2);
                } else if (webType == 3) {
                    bundle.putInt("web_type", 3);
                }
                // The transaction id is the current time in milliseconds as a string.
                bundle.putString("_weibo_transaction", transaction);
                weiboMultiMessage.b(bundle);
                bundle.putString("token", token);
                bundle.putString("packageName", packageName);
                Intent intent = new Intent(this, ShareTransActivity.class);
                intent.putExtra("start_flag", 1001);
                intent.putExtra("start_web_activity", "com.sina.weibo.sdk.web.WebActivity");
                intent.putExtras(bundle);
                // Request code 10001. The result arrives in onActivityResult, which does not check
                // the code.
                startActivityForResult(intent, 10001);
            }
        }
    }
}
