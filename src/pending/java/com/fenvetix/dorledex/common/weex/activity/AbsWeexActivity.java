/*
 * Base activity that hosts one Weex page. It owns a WXSDKInstance and renders a page into
 * mContainer either by URL or from a local file or asset, and it forwards the Android lifecycle
 * steps and activity results to that instance. onCreate creates the instance and registers a local
 * broadcast receiver whose two debug actions rebuild the instance and render it again; onDestroy
 * unregisters it. Render results arrive through the IWXRenderListener callbacks, which are empty
 * here except onViewCreated.
 */
package com.fenvetix.dorledex.common.weex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.fenvetix.platform.activity.BaseActionBarActivity;
import com.fenvetix.dorledex.common.ClientApplication;
import com.fenvetix.dorledex.common.weex.manager.ActivityManager;
import com.fenvetix.dorledex.common.weex.util.FileUtil;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;
import com.taobao.weex.utils.WXFileUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbsWeexActivity extends BaseActionBarActivity implements IWXRenderListener
{
    /**
     * Parent for the rendered page view; a subclass must set it before any render call, which
     * otherwise throws.
     */
    protected ViewGroup mContainer;
    protected WXSDKInstance mInstance;
    protected String mUrl;
    public boolean mIsPresent;
    public String params;

	protected BroadcastReceiver receiver;
	private WxReloadListener reloadListener;
	private WxRefreshListener refreshListener;
	
	private String cachePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		ActivityManager.getInstance().addActivity(this);
		// On API 19 and later the status bar is made translucent, which is why the render methods
		// pass its real height to the page there and 0 on older versions.
		if(Build.VERSION.SDK_INT >= 19){
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
        // The instance must exist before onActivityCreate is forwarded. Passing the receiver field
        // lets a subclass supply its own receiver; otherwise the default one is installed.
        createInstance();
        mInstance.onActivityCreate();
        registerLocalReceiver(receiver, null);
    }

    /**
     * Detaches this activity as render listener before destroying, so the old instance sends it no
     * further callbacks; does nothing when no instance exists.
     */
    protected void destroyInstance() {
        if (mInstance != null) {
            mInstance.registerRenderListener((IWXRenderListener) null);
            mInstance.destroy();
            mInstance = null;
        }
    }

    /**
     * Discards the previous instance first, so a reload starts from a fresh WXSDKInstance.
     */
    protected void createInstance() {
        destroyInstance();
		
        mInstance = new WXSDKInstance(this);
        mInstance.registerRenderListener(this);
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    protected void renderBundle(String url,String params) {
        if (mContainer == null) {
            throw new RuntimeException("Can't render page, container is null");
        }
        Map<String, Object> options = new HashMap<String, Object>();
        options.put("bundleUrl", url);
        // When set, the dorledex.backend system property is placed directly before mpos7.0/api/,
        // so it needs its own trailing slash; otherwise a fixed default API address is passed.
        options.put("apiUrl", System.getProperty("dorledex.backend") == null ? "https://mpos.example/mpos7.0/api/" : System.getProperty("dorledex.backend") + "mpos7.0/api/");
        if (!TextUtils.isEmpty(params)) {
            options.put("params",params);
        }
		if(Build.VERSION.SDK_INT >= 19){
			options.put("statusBarHeight", getStatusBarHeight(this));
		}else{
			options.put("statusBarHeight", 0);
		}
		String data = null;
		
        mInstance.renderByUrl("AbsWeexActivity", (url.startsWith("http://") || url.startsWith("https://"))?url:ClientApplication.instance.bundleBaseUrl + url, options, data, -1, -1, WXRenderStrategy.APPEND_ONCE);
    }

	/**
	 * Reads the url as a file or asset through WXFileUtils and renders that text directly, also
	 * passing params as the initial data argument. Unlike renderBundle, it also rejects an empty
	 * url.
	 */
	public void renderFile(String url,String params) {
        if (mContainer == null || TextUtils.isEmpty(url)) {
            throw new RuntimeException("Can't render page, container is null");
        }
        Map<String, Object> options = new HashMap<String, Object>();
        options.put("bundleUrl", url);
        options.put("apiUrl", System.getProperty("dorledex.backend") == null ? "https://mpos.example/mpos7.0/api/" : System.getProperty("dorledex.backend") + "mpos7.0/api/");
        if (!TextUtils.isEmpty(params)) {
            options.put("params",params);			
        }
		if(Build.VERSION.SDK_INT >= 19){
			options.put("statusBarHeight", getStatusBarHeight(this));
		}else{
			options.put("statusBarHeight", 0);
		}
		if(TextUtils.isEmpty(cachePath)){
			cachePath = FileUtil.getSourceDir(this) + "/";
		}
        mInstance.render("AbsWeexActivity",WXFileUtils.loadFileOrAsset(url, this), options, params, -1, -1, WXRenderStrategy.APPEND_ONCE);
    }
	
	protected int getStatusBarHeight(Context context) {
		int height = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen",
            "android");
        height = context.getResources().getDimensionPixelSize(resourceId);
        return height;
    }
	
    @Override
    public void onStart() {
        super.onStart();
        if (mInstance != null) {
            mInstance.onActivityStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The lifecycle event reaches the page before the instance itself is resumed; onPause
        // follows the same order.
        fireLifecycleEvent("viewWillAppear");
        if (mInstance != null) {
            mInstance.onActivityResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        fireLifecycleEvent("viewWillDisappear");
        if (mInstance != null) {
            mInstance.onActivityPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mInstance != null) {
            mInstance.onActivityStop();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mInstance != null) {
            mInstance.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
		// Teardown reverses onCreate: this method leaves the ActivityManager list, forwards
		// destroy, then unregisters the receiver and clears both listeners.
		ActivityManager.getInstance().removeActivity(this);
        if (mInstance != null) {
            mInstance.onActivityDestroy();
        }
        unregisterReceiver2();
    }

	@Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        // Each new view replaces everything in the container, so rendering again after
        // createInstance does not stack pages.
        if (mContainer != null) {
            mContainer.removeAllViews();
            mContainer.addView(view);
        }
    }
	
	public void setReloadListener(WxReloadListener reloadListener) {
        this.reloadListener = reloadListener;
	}
	
	/**
	 * Registers on LocalBroadcastManager, so only broadcasts sent inside this app arrive. A null
	 * receiver means DefaultBroadcastReceiver and a null filter means a new one; either way, both
	 * debug actions are added.
	 */
	public void registerLocalReceiver(BroadcastReceiver receiver,IntentFilter filter) {
		this.receiver = receiver == null ? new DefaultBroadcastReceiver():receiver;
		if(filter == null){
			filter = new IntentFilter();
		}
		filter.addAction("DEBUG_INSTANCE_REFRESH");
		
		filter.addAction("js_framework_reload");
		
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(
				this.receiver, filter);
        // Default listeners are installed only when none is set. Both rebuild the instance and
        // re-render mUrl through the URL path with empty params, so no params key is sent.
        if (reloadListener == null) {
            setReloadListener(new WxReloadListener() {
                @Override
                public void onReload() {
                    createInstance();
                    reloadBundle("");
                }
            });
        }
		if(refreshListener == null){
			setRefreshListener(new WxRefreshListener() {
                @Override
                public void onRefresh() {
                    createInstance();
                    reloadBundle("");
                }
            });
		}
	}
	
	public void unregisterReceiver2() {
		if(this.receiver != null){
			LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(this.receiver);
			this.receiver = null;
		}
        setReloadListener((WxReloadListener) null);
        setRefreshListener((WxRefreshListener) null);
	}
    public void setRefreshListener(WxRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }
	
	
	/**
	 * Stores the url and renders it through the file or asset path rather than by URL.
	 */
	public void loadUrl(String url,String params) {
        setUrl(url);
        reloadFile(params);
    }
    /**
     * onRenderStart and onRenderEnd wrap only the render call itself; success or failure is
     * reported separately through onRenderSuccess or onException.
     */
    protected void reloadBundle(String params) {
        onRenderStart();
        renderBundle(mUrl,params);
        onRenderEnd();
    }
	
	protected void reloadFile(String params) {
        onRenderStart();
        renderFile(mUrl,params);
        onRenderEnd();
    }
	protected void onRenderStart() {
    }

    protected void onRenderEnd() {
    }

    /**
     * Hands the event type to the instance's e method with a null second argument; mInstance must
     * not be null here.
     */
    public void fireLifecycleEvent(String type) {
        mInstance.e(type, null);
    }
	
	
	
	/**
	 * Maps DEBUG_INSTANCE_REFRESH to the refresh listener and js_framework_reload to the reload
	 * listener; any other action, or a missing listener, is ignored.
	 */
	public class DefaultBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if("DEBUG_INSTANCE_REFRESH".equals(intent.getAction())){
				if(refreshListener != null) {
					refreshListener.onRefresh();
				}
			}else if("js_framework_reload".equals(intent.getAction())){
				if (reloadListener != null) {
					reloadListener.onReload();
				}
			}
        }
    }
	
	public interface WxRefreshListener{
		void onRefresh();
	}
	
	public interface WxReloadListener{
		void onReload();
	}
}
