// Stand-in for cn.leancloud.LCMixPushManager (LeanCloud mix push, not on Maven Central): connecting
// HMS push needs a Huawei device and its push service, which a JVM host has not; the call is logged.
package cn.leancloud;

import android.app.Activity;
import android.util.Log;

public class LCMixPushManager {
    public static void connectHMS(Activity activity, String token) {
        Log.i("LCMixPushManager", "HMS push is not available on this host");
    }
}
