// Stand-in for Apache Weex's org.apache.weex.WXSDKEngine (the Weex engine can't be had): init and the registries of
// native modules and components, by the names pages use.
package org.apache.weex;

import android.app.Application;
import android.text.TextUtils;

import org.apache.weex.common.WXException;
import org.apache.weex.common.WXModule;
import org.apache.weex.ui.IFComponentHolder;
import org.apache.weex.ui.SimpleComponentHolder;
import org.apache.weex.ui.component.WXComponent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WXSDKEngine {
    private static volatile boolean sInit;
    private static final Map<String, Class<? extends WXModule>> sModules = new ConcurrentHashMap<>();
    private static final Map<String, IFComponentHolder> sComponents = new ConcurrentHashMap<>();

    public static void initialize(Application application, InitConfig config) {
        WXEnvironment.sApplication = application;
        if (config != null) WXSDKManager.getInstance().config = config;
        sInit = true;
    }

    public static boolean isInitialized() {
        return sInit;
    }

    public static void addCustomOptions(String key, String value) {
        WXEnvironment.addCustomOptions(key, value);
    }

    public static <T extends WXModule> boolean registerModule(String moduleName, Class<T> moduleClass) throws WXException {
        if (TextUtils.isEmpty(moduleName) || moduleClass == null) throw new WXException("module name or class missing");
        sModules.put(moduleName, moduleClass);
        return true;
    }

    public static boolean registerComponent(String type, Class<? extends WXComponent> clazz) throws WXException {
        return registerComponent(new SimpleComponentHolder(clazz), false, type);
    }

    public static boolean registerComponent(IFComponentHolder holder, boolean appendTree, String... names) throws WXException {
        if (holder == null || names == null || names.length == 0) throw new WXException("component holder or name missing");
        for (String name : names) sComponents.put(name, holder);
        return true;
    }

    public static Class<? extends WXModule> getModuleClass(String moduleName) {
        return sModules.get(moduleName);
    }

    public static IFComponentHolder getComponentHolder(String type) {
        return sComponents.get(type);
    }
}
