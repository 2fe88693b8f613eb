/*
 * Drives one Weex page for a host activity. As a lifecycle observer it builds the render options
 * on ON_CREATE and renders the page. It then forwards pause, resume, stop and destroy, plus
 * activity and permission results, to the current WXSDKInstance. The host context must also
 * implement IWXRenderListener, because each instance registers it as its render listener. Options
 * are gathered once in onCreate from the params map, the status and navigation bar heights and a
 * saved network environment, then reused by every render and reLoad.
 */
package com.fenvetix.appcomponent.lakalaweex;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.fenvetix.appcomponent.lakalaweex.util.SPUtils;
import com.fenvetix.appcomponent.lakalaweex.util.StatusBarUtil;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.weex.IWXRenderListener;
import org.apache.weex.WXSDKInstance;
import org.apache.weex.common.WXRenderStrategy;
import org.apache.weex.utils.WXFileUtils;

/**
 * 功能：用于控制Weex页面周期，渲染和加载
 *
 */

public class WXRender implements LifecycleObserver {
    /**
     * Status bar height in pixels handed to the page; a value set before ON_CREATE is kept, while
     * zero means it is measured from the context.
     */
    public int mStatusBarHeight;
    private WXSDKInstance mWXSDKInstance;
    private Map<String, String> mParams;
    private Context mContext;
    /**
     * Bundle location used by render; it starts empty and is set from the params on ON_CREATE or
     * replaced by reLoad.
     */
    private String url = "";
    /**
     * Initial options for the page, filled in onCreate and kept across reLoad; only bundleUrl is
     * rewritten between renders.
     */
    private HashMap<String, Object> options = new HashMap<>();
    /**
     * True from load until the next ON_RESUME, so the first resume after the initial render does
     * not fire viewWillAppear.
     */
    private boolean mIsFirstRender;

    public WXRender(Context context, Map<String, String> params) {
        mWXSDKInstance = new WXSDKInstance(context);
        // The cast throws ClassCastException unless the context also implements IWXRenderListener.
        mWXSDKInstance.registerRenderListener((IWXRenderListener) context);
        mParams = params;
        mContext = context;
    }

    //读取系统属性qemu.hw.mainkeys，用于覆盖导航栏配置
    private static String getNavBarOverride() {
        String sNavBarOverride = null;
        try {
            Class c = Class.forName("android.os.SystemProperties");
            Method m = c.getDeclaredMethod("get", String.class);
            m.setAccessible(true);
            // The static SystemProperties.get is reached by reflection; any failure leaves the
            // result null, and then the resource flag decides alone.
            sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
        } catch (Throwable e) {
        }
        return sNavBarOverride;
    }

    //判断导航栏是否显示
    @TargetApi(14)
    public static boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id != 0) {
            boolean hasNav = res.getBoolean(id);
            // check override flag
            String sNavBarOverride = getNavBarOverride();
            // An override of "1" means hardware keys and so no bar, while "0" forces a bar; null
            // or any other value keeps the resource flag.
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }
            return hasNav;
        } else { // fallback
            // Without the resource, a device with no permanent menu key is taken to have a
            // navigation bar.
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    //获取导航栏高度
    public static int getNavigationBarHeight(Context mContext) {
        // Returns 0 both when no bar is shown and when the dimension resource is missing.
        if (hasNavBar(mContext)) {
            Resources resources = mContext.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                return resources.getDimensionPixelSize(resourceId);
            }
        }
        return 0;
    }

    private void load() {
        mIsFirstRender = true;
        render();
    }

    public void fireGlobalEvent(String event, Map params) {
        if (!TextUtils.isEmpty(event)) {
            mWXSDKInstance.fireGlobalEventCallback(event, params);
        }
    }

    public WXSDKInstance getWXSDKInstance() {
        return mWXSDKInstance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // url and param are removed first so the loop below does not copy them; param is stored
        // under its own key even when it is null, and every remaining entry becomes a top-level
        // option.
        url = mParams.remove("url");
        options.put("param", mParams.remove("param"));
        for (Map.Entry<String, String> entry : mParams.entrySet()) {
            options.put(entry.getKey(), entry.getValue());
        }
        if (mStatusBarHeight == 0) {
            mStatusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);
        }
        options.put("statusBarHeight", mStatusBarHeight);
        options.put("navigationBarHeight", getNavigationBarHeight(mContext));

        // apiUrl, apiTransUrl and isReleaseModel are added only when a saved environment has both
        // a type and an apiUrl; isReleaseModel is true only for type "pro".
        FenvetixWeex.Environment environment = SPUtils.getData("netEnv", FenvetixWeex.Environment.class);
        if (environment != null && !TextUtils.isEmpty(environment.type) && !TextUtils.isEmpty(environment.apiUrl)){
            options.put("apiUrl", FenvetixWeex.Environment.backend(environment.apiUrl));
            options.put("apiTransUrl", FenvetixWeex.Environment.backend(environment.apiTransUrl));
            if (environment.type.equals("pro")){
                options.put("isReleaseModel",true);
            }else{
                options.put("isReleaseModel",false);
            }
        }

        // Must come last, because render reads the url and options filled in above.
        load();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityDestroy();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityPause();
            // The page is told it is going away only after the instance has been paused.
            fireGlobalEvent("viewWillDisappear", null);
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (null != mWXSDKInstance) {
            mWXSDKInstance.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityResume();
            // The first resume follows the initial render, so only later resumes tell the page it
            // is reappearing.
            if (mIsFirstRender) {
                mIsFirstRender = false;
            } else {
                fireGlobalEvent("viewWillAppear", null);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityStop();
        }
    }

    public void reLoad(String fullUrl) {
        // The old instance is destroyed and a fresh one registered before rendering; options from
        // onCreate are reused, and mIsFirstRender is left as it was.
        mWXSDKInstance.destroy();
        mWXSDKInstance = new WXSDKInstance(mContext);
        mWXSDKInstance.registerRenderListener((IWXRenderListener) mContext);
        url = fullUrl;
        render();

    }

    public void render() {
        options.put("bundleUrl", url);
        // Any url starting with "http", https included, is fetched by the SDK; anything else is
        // read as a local file or asset and rendered from its text, with "loadPage:" plus the url
        // as the page name.
        if (url.startsWith("http")) {
            mWXSDKInstance.renderByUrl("loadPage:" + url, url, options, null, WXRenderStrategy.APPEND_ONCE);
        } else {
            mWXSDKInstance.render("loadPage:" + url, WXFileUtils.loadFileOrAsset(url, mContext), options, null, WXRenderStrategy.APPEND_ONCE);
        }
    }
}
