/*
 * Opens an activity for every broadcast it receives, without reading the intent. It opens the
 * splash screen when the current user has neither a user id nor a login name, and the message
 * center otherwise.
 */
package com.fenvetix.dorledex.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fenvetix.platform.common.ApplicationEx;
import com.fenvetix.dorledex.activity.SplashActivity;
import com.fenvetix.dorledex.activity.messagecenter.MessageCenter2Activity;

public class MiPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ApplicationEx applicationEx=ApplicationEx.getInstance();
        // Both values must be empty to go to the splash screen, and either one being present leads
        // to the message center.
        if(TextUtils.isEmpty(applicationEx.getUser_2().getUserId())&&TextUtils.isEmpty(applicationEx.getUser_2().getLoginName())){
            Intent intent1 = new Intent(context, SplashActivity.class);
            // The receiver's context is not an Activity, so a new task flag is needed to start an
            // activity from it.
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
        }else {
            Intent intent1 = new Intent(context, MessageCenter2Activity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
        }
    }
}
