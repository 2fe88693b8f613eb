// Stand-in for Apache Weex's org.apache.weex.ui.component.WXVContainer (the Weex engine can't be had): a component
// whose host view holds its children's views.
package org.apache.weex.ui.component;

import android.view.ViewGroup;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.ui.action.BasicComponentData;

import java.util.ArrayList;
import java.util.List;

public abstract class WXVContainer<T extends ViewGroup> extends WXComponent<T> {
    private final List<WXComponent> children = new ArrayList<>();

    public WXVContainer(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    public void addChild(WXComponent child) {
        children.add(child);
        if (getHostView() != null && child.getHostView() != null) getHostView().addView(child.getHostView());
    }

    public int getChildCount() {
        return children.size();
    }

    public WXComponent getChild(int index) {
        return children.get(index);
    }

    @Override
    public void destroy() {
        for (WXComponent child : children) child.destroy();
        super.destroy();
    }
}
