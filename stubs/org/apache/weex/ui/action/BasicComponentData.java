// Stand-in for Apache Weex's org.apache.weex.ui.action.BasicComponentData (the Weex engine can't be had): a node's
// ref, type, parent ref, attributes and the events the page listens to.
package org.apache.weex.ui.action;

import android.view.View;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class BasicComponentData<T extends View> {
    public String mRef;
    public String mComponentType;
    public String mParentRef;
    private final Map<String, Object> attrs = new HashMap<>();
    private final Set<String> events = new LinkedHashSet<>();

    public BasicComponentData(String ref, String componentType, String parentRef) {
        mRef = ref;
        mComponentType = componentType;
        mParentRef = parentRef;
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public Set<String> getEvents() {
        return events;
    }
}
