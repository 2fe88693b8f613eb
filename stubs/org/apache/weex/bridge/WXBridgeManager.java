// Stand-in for Apache Weex's org.apache.weex.bridge.WXBridgeManager (the Weex engine can't be had): with no JS
// engine, an event fired at a component goes to the listener the page side registered on its instance for that type.
package org.apache.weex.bridge;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.WXSDKManager;

import java.util.HashMap;
import java.util.Map;

public class WXBridgeManager {
    private static final WXBridgeManager INSTANCE = new WXBridgeManager();

    public static WXBridgeManager getInstance() {
        return INSTANCE;
    }

    public void fireEvent(String instanceId, String ref, String type, Map<String, Object> data, Map<String, Object> domChanges) {
        WXSDKInstance instance = WXSDKManager.getInstance().getSDKInstance(instanceId);
        if (instance == null) return;
        Map<String, Object> event = new HashMap<>();
        event.put("ref", ref);
        event.put("type", type);
        event.put("data", data);
        instance.dispatchEvent(type, event);
    }
}
