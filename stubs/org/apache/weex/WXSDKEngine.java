// Stand-in for org.apache.weex.WXSDKEngine (Weex engine, not on Maven Central): keeps the registered
// module and component classes by name, the part of the engine that App's start uses.
package org.apache.weex;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WXSDKEngine {
    private static final Map<String, Class<?>> MODULES = new ConcurrentHashMap<>();
    private static final Map<String, Class<?>> COMPONENTS = new ConcurrentHashMap<>();

    public static boolean registerModule(String moduleName, Class<?> moduleClass) {
        if (moduleName == null || moduleClass == null) {
            return false;
        }
        MODULES.put(moduleName, moduleClass);
        return true;
    }

    public static boolean registerComponent(String type, Class<?> componentClass) {
        if (type == null || componentClass == null) {
            return false;
        }
        COMPONENTS.put(type, componentClass);
        return true;
    }

    public static Class<?> getModule(String moduleName) {
        return MODULES.get(moduleName);
    }

    public static Class<?> getComponent(String type) {
        return COMPONENTS.get(type);
    }
}
