// Stand-in for the AVOS cloud SDK's com.avos.avoscloud.AVOSCloud (analytics SDK, not served): keeps
// the app id and key, the region and the server of each type that the SDK talks to.
package com.avos.avoscloud;

import android.content.Context;

import java.util.EnumMap;
import java.util.Map;

public class AVOSCloud {
    public enum SERVER_TYPE { API, STATS, PUSH, ENGINE, RTM }

    static final Map<SERVER_TYPE, String> servers = new EnumMap<>(SERVER_TYPE.class);
    static Context applicationContext;
    static String applicationId;
    static String clientKey;
    static boolean cnRegion;
    static boolean debugLogEnabled;

    public static void useAVCloudCN() {
        cnRegion = true;
    }

    public static void setServer(SERVER_TYPE type, String host) {
        servers.put(type, host);
    }

    public static String getServer(SERVER_TYPE type) {
        return servers.get(type);
    }

    public static void initialize(Context context, String appId, String appKey) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        applicationId = appId;
        clientKey = appKey;
    }

    public static void setDebugLogEnabled(boolean enabled) {
        debugLogEnabled = enabled;
    }
}
