/*
 * Base activity hosting a Weex page. onCreate collects render params from the subclass and the
 * launching intent, strips the query from the url and applies a fullscreen flag. It then creates a
 * WXRender and attaches it to the activity lifecycle. Render listener callbacks become the
 * subclass hooks onSuccess and onRenderError, while activity results and permission results are
 * passed on to the WXRender. Subclasses must supply getRenderParams and may set mUrl there, since
 * bindWeex refuses to run without a url.
 */
package com.fenvetix.appcomponent.lakalaweex.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.fenvetix.appcomponent.lakalaweex.R;
import com.fenvetix.appcomponent.lakalaweex.WXRender;
import com.fenvetix.appcomponent.lakalaweex.adapter.ImageAdapter;
import com.fenvetix.appcomponent.lakalaweex.manager.ActivityManager;
import com.fenvetix.appcomponent.lakalaweex.util.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.weex.IWXRenderListener;
import org.apache.weex.WXSDKInstance;

/**
 * 功能：Weex容器基类
 *
 */

public abstract class WxBaseActivity extends AppCompatActivity implements IWXRenderListener {
    /**
     * Created in bindWeex; the overrides below dereference it, so they rely on onCreate having
     * bound it first.
     */
    public WXRender mWxRender;
    public boolean mIsPresent = false;
    public String mParams;
    public String mUrl;
    public String mPathKey;
    public String mRemoteDistPath;

    public void bindWeex(Map<String, String> map) {
        // mUrl comes from the intent or from getRenderParams; without it there is no page to load,
        // so binding stops here.
        if (TextUtils.isEmpty(mUrl)) {
            throw new IllegalArgumentException("初始界面必须初始化url参数!");
        }
        mWxRender = new WXRender(this, map);
        // As an observer, the WXRender receives its ON_CREATE and later events from this
        // activity's lifecycle rather than by direct calls.
        getLifecycle().addObserver(mWxRender);
    }

    public String getPageParams() {
        return mParams;
    }

    public String getPathKey() {
        return mPathKey;
    }

    public String getRemoteDistPath() {
        return mRemoteDistPath;
    }

    public String getUrl() {
        return mUrl;
    }

    public abstract Map<String, String> getRenderParams();

    public boolean isPresent() {
        return mIsPresent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mWxRender.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActivityManager.getInstance().addActivity(this);
        StatusBarUtil.setStatusColor(this,false,true,R.color.white);
        Map<String, String> map;

        // getRenderParams runs before the intent is read, so intent extras overwrite its entries
        // and any mUrl it set.
        if ((map = getRenderParams()) == null) {
            map = new HashMap<>();
        }
        Intent intent = getIntent();
        if (intent != null) {
            // Each extra is copied only when present, so an absent extra keeps whatever
            // getRenderParams supplied.
            if (intent.hasExtra("is_present")) {
                mIsPresent = intent.getBooleanExtra("is_present", false);
            }
            if (intent.hasExtra("param")) {
                mParams = intent.getStringExtra("param");
                map.put("param", mParams);
            }
            if (intent.hasExtra("url")) {
                mUrl = intent.getStringExtra("url");
                map.put("url", mUrl);
            }
            if (intent.hasExtra("path_key")) {
                mPathKey = intent.getStringExtra("path_key");
                map.put("path_key", mPathKey);
            }
            if (intent.hasExtra("page_remote_dist_path")) {
                mRemoteDistPath = intent.getStringExtra("page_remote_dist_path");
                map.put("page_remote_dist_path", mRemoteDistPath);
            }
        }
        // Must run before bindWeex: it rewrites the url entry without its query, so WXRender loads
        // the bare bundle while mUrl keeps the full string.
        setFullScreen(map);
        bindWeex(map);
    }

    public abstract void onRenderError(String errorCode, String msg);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the Weex instance, then unregisters the observer and removes this activity from
        // ActivityManager.
        mWxRender.onDestroy();
        getLifecycle().removeObserver(mWxRender);
        ActivityManager.getInstance().removeActivity(this);
    }


    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        onRenderError(errCode, msg);
    }


    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mWxRender.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the shared ImageAdapter holds the path key and remote dist path
        // of the page now in front; empty values leave the previous ones in place.
        if (!TextUtils.isEmpty(mPathKey)) {
            ImageAdapter.getInstance().setPathKey(mPathKey);
        }
        if (!TextUtils.isEmpty(mRemoteDistPath)) {
            ImageAdapter.getInstance().setRemoteDistPath(mRemoteDistPath);
        }
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        onSuccess(view);
    }

    public abstract void onSuccess(View view);

    //获取全屏的标志位
    public void setFullScreen(Map<String, String> map) {
        if (!TextUtils.isEmpty(mUrl) && mUrl.contains("?")) {
            String[] splits = mUrl.split("\\?", -1);
            String params = splits[1];
            map.put("url", splits[0]);
            for (String data : params.split("&")) {
                if (data.contains("fullscreen=")) {
                    // parseBoolean accepts "true" in any letter case; any other value leaves the
                    // window unchanged.
                    String result = data.split("=", -1)[1];
                    if (!TextUtils.isEmpty(result) && Boolean.parseBoolean(result)) {
                        ViewGroup decorView = findViewById(android.R.id.content);
                        View contentView = decorView.getChildAt(0);
                        // getChildAt returns null when no layout has been set yet, and in that
                        // case nothing changes.
                        if (contentView != null) {
                            ViewCompat.setFitsSystemWindows(contentView, false);
                        }
                    }
                }
            }
        }
    }

    public void setParams(String mParams) {
        this.mParams = mParams;
    }

}
