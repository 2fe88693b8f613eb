// Stand-in for Apache Weex's org.apache.weex.ui.component.basic.WXBasicComponent (the Weex engine can't be had).
package org.apache.weex.ui.component.basic;

import android.view.View;

import org.apache.weex.ui.action.BasicComponentData;

import java.util.Map;
import java.util.Set;

public abstract class WXBasicComponent<T extends View> {
    private final BasicComponentData mBasicComponentData;

    public WXBasicComponent(BasicComponentData basicComponentData) {
        mBasicComponentData = basicComponentData;
    }

    public BasicComponentData getBasicComponentData() {
        return mBasicComponentData;
    }

    public String getRef() {
        return mBasicComponentData.mRef;
    }

    public String getComponentType() {
        return mBasicComponentData.mComponentType;
    }

    @SuppressWarnings("unchecked")
    public Set<String> getEvents() {
        return mBasicComponentData.getEvents();
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getAttrs() {
        return mBasicComponentData.getAttrs();
    }

    public void addEvent(String type) {
        getEvents().add(type);
    }
}
