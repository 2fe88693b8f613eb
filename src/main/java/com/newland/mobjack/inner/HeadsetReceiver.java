/*
 * Broadcast receiver that swallows media-button broadcasts and follows headset plug changes,
 * resetting the reader's session on removal and notifying it when a headset with a microphone
 * appears.
 */
package com.newland.mobjack.inner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HeadsetReceiver extends BroadcastReceiver {
        public final MobileCardReader reader;
        
        private HeadsetReceiver(MobileCardReader reader) {
                this.reader = reader;
        }

        /**
         * The second argument is never used.
         */
        public HeadsetReceiver(MobileCardReader reader, HeadsetReceiver ignored) {
                this(reader);
        }
        
        @Override
        public void onReceive(Context context, Intent intent) {
                // Aborting stops this ordered broadcast from reaching lower-priority receivers.
                if (intent.getAction().equalsIgnoreCase("android.intent.action.MEDIA_BUTTON"))
                        abortBroadcast();
                if (intent.getAction().equalsIgnoreCase("android.intent.action.HEADSET_PLUG")) {
                        boolean newPluggedStatus = HeadsetMonitor.isHeadsetWithMic(intent);
                        // Only a change from the stored flag acts, so a repeated broadcast with
                        // the same status does nothing.
                        if (reader.headsetPlugged && !newPluggedStatus) {
                                reader.headsetPlugged = false;
                                reader.session.reset();
                        } else if (!reader.headsetPlugged && newPluggedStatus) {
                                reader.headsetPlugged = true;
                                reader.session.notifyReady();
                        } 
                } 
        }
}
