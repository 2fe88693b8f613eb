/*
 * Broadcast receiver, registered by the reader, that aborts media-button broadcasts and tracks
 * headset plug changes. On a plug event it compares the new plug state with the reader's
 * headsetAttached flag, and only a real change acts: an unplug clears the flag and resets the
 * controller, and a plug sets it and calls notifyReady. Repeated events with an unchanged state
 * are ignored.
 */
package com.newland.mobjack_me30e.inner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HeadsetReceiver
		extends BroadcastReceiver {
	public final MobileSwiperReader reader;

	HeadsetReceiver(MobileSwiperReader reader) {
		this.reader = reader;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equalsIgnoreCase("android.intent.action.MEDIA_BUTTON")) {
			abortBroadcast();
		}
		if (intent.getAction().equalsIgnoreCase("android.intent.action.HEADSET_PLUG")) {
			boolean isPlugged = HeadsetDetector.isPluggedIn(intent);
			if (MobileSwiperReader.isHeadsetAttached(this.reader) && !isPlugged) {
				MobileSwiperReader.setHeadsetAttached(this.reader, false);
				MobileSwiperReader.getController(this.reader).reset();
			} else if (!MobileSwiperReader.isHeadsetAttached(this.reader) && isPlugged) {
				MobileSwiperReader.setHeadsetAttached(this.reader, true);
				MobileSwiperReader.getController(this.reader).notifyReady();
			}
		}
	}
}
