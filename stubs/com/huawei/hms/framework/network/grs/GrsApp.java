// Stand-in for Huawei HMS's com.huawei.hms.framework.network.grs.GrsApp (HMS SDK, not served): the
// brand folder of GRS assets, "honor" plus the separator on Honor devices and empty otherwise.
package com.huawei.hms.framework.network.grs;

import android.os.Build;

public class GrsApp {
    private static final GrsApp INSTANCE = new GrsApp();

    public static GrsApp getInstance() {
        return INSTANCE;
    }

    public String getBrand(String separator) {
        return "honor".equalsIgnoreCase(Build.BRAND) ? "honor" + separator : "";
    }
}
