// Stand-in for Apache Weex's org.apache.weex.ui.component.WXComponent (the Weex engine can't be had): a native view
// of a page node; makes its host view, takes properties (setProperty, then the @WXComponentProp setter) and fires
// events back to its instance.
package org.apache.weex.ui.component;

import android.content.Context;
import android.view.View;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.bridge.MethodInvoker;
import org.apache.weex.bridge.WXBridgeManager;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.basic.WXBasicComponent;

import java.lang.reflect.Method;
import java.util.Map;

public abstract class WXComponent<T extends View> extends WXBasicComponent<T> {
    private final WXSDKInstance mInstance;
    private final WXVContainer mParent;
    private T mHost;

    public WXComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(basicComponentData);
        mInstance = instance;
        mParent = parent;
    }

    public WXComponent(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        this(instance, parent, basicComponentData);
    }

    public WXComponent(WXSDKInstance instance, WXVContainer parent, boolean isLazy, BasicComponentData basicComponentData) {
        this(instance, parent, basicComponentData);
    }

    protected T initComponentHostView(Context context) {
        return null;
    }

    public void createView() {
        if (mHost == null) mHost = initComponentHostView(getContext());
    }

    public T getHostView() {
        return mHost;
    }

    public WXSDKInstance getInstance() {
        return mInstance;
    }

    public String getInstanceId() {
        return mInstance == null ? null : mInstance.getInstanceId();
    }

    public Context getContext() {
        return mInstance == null ? null : mInstance.getContext();
    }

    public WXVContainer getParent() {
        return mParent;
    }

    protected boolean setProperty(String key, Object param) {
        return false;
    }

    public void updateProperties(Map<String, Object> props) {
        for (Map.Entry<String, Object> e : props.entrySet()) {
            getAttrs().put(e.getKey(), e.getValue());
            if (setProperty(e.getKey(), e.getValue())) continue;
            for (Method m : getClass().getMethods()) {
                WXComponentProp prop = m.getAnnotation(WXComponentProp.class);
                if (prop != null && prop.name().equals(e.getKey()) && m.getParameterTypes().length == 1) {
                    MethodInvoker.invokeNow(this, m, new Object[]{e.getValue()});
                    break;
                }
            }
        }
    }

    public void fireEvent(String type) {
        fireEvent(type, null);
    }

    public void fireEvent(String type, Map<String, Object> params) {
        WXBridgeManager.getInstance().fireEvent(getInstanceId(), getRef(), type, params, null);
    }

    public void destroy() {
    }
}
