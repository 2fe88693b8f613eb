// Stand-in for LeanCloud's cn.leancloud.LCVIVOPushMessageReceiver (vivo push channel, not served): a
// receiver that hands a clicked notification, its extras as params, to onNotificationMessageClicked.
package cn.leancloud;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vivo.push.model.UPSNotificationMessage;

import java.util.HashMap;
import java.util.Map;

public abstract class LCVIVOPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Map<String, String> params = new HashMap<>();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                params.put(key, String.valueOf(extras.get(key)));
            }
        }
        UPSNotificationMessage message = new UPSNotificationMessage();
        message.setParams(params);
        onNotificationMessageClicked(context, message);
    }

    public abstract void onNotificationMessageClicked(Context context, UPSNotificationMessage message);
}
