// Stand-in for Apache Weex's org.apache.weex.WXSDKInstance (the Weex engine can't be had; there is no JS engine):
// hosts a page from its bundle (text or URL) in a root view, makes the page's native modules and components and
// calls their @JSMethods by name, forwards the activity events to the modules, and delivers global and component
// events to the listeners the page side added with addEventListener.
package org.apache.weex;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.FrameLayout;

import org.apache.weex.adapter.URIAdapter;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.bridge.MethodInvoker;
import org.apache.weex.common.WXModule;
import org.apache.weex.common.WXRenderStrategy;
import org.apache.weex.ui.IFComponentHolder;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXVContainer;
import org.apache.weex.ui.module.WXModalUIModule;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class WXSDKInstance {
    private static final AtomicInteger sIds = new AtomicInteger();
    private final Context mContext;
    private final String mInstanceId = String.valueOf(sIds.incrementAndGet());
    private IWXRenderListener mRenderListener;
    private String mBundleUrl;
    private String mTemplate;
    private Map<String, Object> mOptions = new HashMap<>();
    private RootContainer mRoot;
    private boolean mDestroyed;
    private final Map<String, WXModule> mModules = new LinkedHashMap<>();
    private final Map<String, WXComponent> mComponents = new HashMap<>();
    private final Map<String, List<JSCallback>> mListeners = new HashMap<>();

    public WXSDKInstance(Context context) {
        mContext = context;
        WXSDKManager.getInstance().add(this);
    }

    public void registerRenderListener(IWXRenderListener listener) {
        mRenderListener = listener;
    }

    public Context getContext() {
        return mContext;
    }

    public String getInstanceId() {
        return mInstanceId;
    }

    public String getBundleUrl() {
        return mBundleUrl;
    }

    public String getTemplate() {
        return mTemplate;
    }

    public Map<String, Object> getRenderOptions() {
        return mOptions;
    }

    public WXComponent getRootComponent() {
        return mRoot;
    }

    public void render(String pageName, String template, Map<String, Object> options, String jsonInitData, WXRenderStrategy flag) {
        if (options != null) mOptions = options;
        Object bundleUrl = mOptions.get("bundleUrl");
        if (bundleUrl != null) mBundleUrl = bundleUrl.toString();
        else if (mBundleUrl == null) mBundleUrl = pageName;
        final String page = template;
        WXSDKManager.getInstance().postOnUiThread(new Runnable() {
            @Override
            public void run() {
                createPage(page);
            }
        }, 0);
    }

    public void renderByUrl(final String pageName, final String url, final Map<String, Object> options, final String jsonInitData, final WXRenderStrategy flag) {
        mBundleUrl = url;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String template = download(url);
                if (options != null) options.put("bundleUrl", url);
                render(pageName, template, options, jsonInitData, flag);
            }
        }, "wx-bundle").start();
    }

    private static String download(String url) {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            return out.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    private void createPage(String template) {
        if (mDestroyed) return;
        if (template == null || template.isEmpty()) {
            if (mRenderListener != null) mRenderListener.onException(this, "wx_create_instance_error", "bundle not loaded: " + mBundleUrl);
            return;
        }
        mTemplate = template;
        mRoot = new RootContainer(this);
        mRoot.createView();
        mRoot.getHostView().setTag(mBundleUrl);
        mComponents.put(mRoot.getRef(), mRoot);
        if (mRenderListener != null) {
            mRenderListener.onViewCreated(this, mRoot.getHostView());
            mRenderListener.onRenderSuccess(this, 0, 0);
        }
    }

    /** The page calls a registered module's method by name: one module object per page, as Weex makes them. */
    public Object callModuleMethod(String moduleName, String methodName, Object... args) {
        WXModule module = mModules.get(moduleName);
        if (module == null) {
            Class<? extends WXModule> clz = WXSDKEngine.getModuleClass(moduleName);
            if (clz == null) throw new IllegalArgumentException("module not registered: " + moduleName);
            try {
                module = clz.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            module.mWXSDKInstance = this;
            mModules.put(moduleName, module);
        }
        return MethodInvoker.invoke(module, methodName, args);
    }

    /** The page adds a node of a registered component type under the root, with its attributes and events. */
    public WXComponent createComponent(String type, Map<String, Object> attrs, String... events) {
        IFComponentHolder holder = WXSDKEngine.getComponentHolder(type);
        if (holder == null) throw new IllegalArgumentException("component not registered: " + type);
        BasicComponentData data = new BasicComponentData("ref" + mComponents.size(), type, mRoot == null ? null : mRoot.getRef());
        for (String event : events) data.getEvents().add(event);
        try {
            WXComponent component = holder.createInstance(this, mRoot, data);
            component.createView();
            if (attrs != null) component.updateProperties(attrs);
            if (mRoot != null) mRoot.addChild(component);
            mComponents.put(component.getRef(), component);
            return component;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public Object callComponentMethod(String ref, String methodName, Object... args) {
        return MethodInvoker.invoke(mComponents.get(ref), methodName, args);
    }

    public void addEventListener(String eventName, JSCallback callback) {
        List<JSCallback> list = mListeners.get(eventName);
        if (list == null) mListeners.put(eventName, list = new ArrayList<>());
        list.add(callback);
    }

    public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
        dispatchEvent(eventName, params);
    }

    public void dispatchEvent(String eventName, Map<String, Object> params) {
        List<JSCallback> list = mListeners.get(eventName);
        if (list == null) return;
        for (JSCallback cb : new ArrayList<>(list)) cb.invokeAndKeepAlive(params);
    }

    public Uri rewriteUri(Uri uri, String type) {
        URIAdapter adapter = WXSDKManager.getInstance().getURIAdapter();
        return adapter == null ? uri : adapter.rewrite(this, type, uri);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (WXModule m : new ArrayList<>(mModules.values())) m.onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (WXModule m : new ArrayList<>(mModules.values())) m.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onActivityResume() {
        for (WXModule m : new ArrayList<>(mModules.values())) m.onActivityResume();
    }

    public void onActivityPause() {
        for (WXModule m : new ArrayList<>(mModules.values())) m.onActivityPause();
    }

    public void onActivityStop() {
        for (WXModule m : new ArrayList<>(mModules.values())) m.onActivityStop();
    }

    public void onActivityDestroy() {
        for (WXModule m : new ArrayList<>(mModules.values())) {
            m.onActivityDestroy();
            if (m instanceof WXModalUIModule) ((WXModalUIModule) m).destroy();
        }
        destroy();
    }

    public void destroy() {
        if (mDestroyed) return;
        mDestroyed = true;
        if (mRoot != null) mRoot.destroy();
        mModules.clear();
        mComponents.clear();
        WXSDKManager.getInstance().remove(this);
    }

    public boolean isDestroy() {
        return mDestroyed;
    }

    static class RootContainer extends WXVContainer<FrameLayout> {
        RootContainer(WXSDKInstance instance) {
            super(instance, null, new BasicComponentData("_root", "div", null));
        }

        @Override
        protected FrameLayout initComponentHostView(Context context) {
            return new FrameLayout(context);
        }
    }
}
