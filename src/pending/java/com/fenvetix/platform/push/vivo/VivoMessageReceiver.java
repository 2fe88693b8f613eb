/*
 * Push receiver that inherits all handling from its base class except notification clicks, which
 * it overrides with an empty body.
 */
package com.fenvetix.platform.push.vivo;

import android.content.Context;

import com.avos.avoscloud.AVVIVOPushMessageReceiver;
import com.vivo.push.model.UPSNotificationMessage;

public class VivoMessageReceiver extends AVVIVOPushMessageReceiver {

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage upsNotificationMessage) {
    }
}
