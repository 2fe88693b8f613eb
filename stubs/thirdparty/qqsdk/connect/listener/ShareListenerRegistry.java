// Stand-in for the QQ open SDK's listener registry (the share SDK can't be had): listeners kept by action name.
package thirdparty.qqsdk.connect.listener;

import java.util.HashMap;
import java.util.Map;

import thirdparty.qqsdk.auth.ShareCallback;

public class ShareListenerRegistry {
    private static final ShareListenerRegistry INSTANCE = new ShareListenerRegistry();
    private final Map<String, ShareCallback> listeners = new HashMap<>();

    public static ShareListenerRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized ShareCallback getListener(String action) {
        return listeners.get(action);
    }
}
