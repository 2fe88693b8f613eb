/*
 * Watches headset broadcasts for one MsrReaderImpl. On HEADSET_PLUG it compares the plug state
 * with the owner's headsetPresent flag. Only a change flips the flag and calls onHeadsetPlugged or
 * onHeadsetUnplugged on the owner's SignalDriver, so a repeated broadcast with the same state does
 * nothing.
 */
package com.newland.mobjack_me11.inner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 监听耳机状态。
 * 
 * 负责监听耳机事件。
 *
 */
public class HeadsetReceiver extends BroadcastReceiver {

	private final MsrReaderImpl owner;
	
	private HeadsetReceiver(MsrReaderImpl recorder) {
		super();
		this.owner = recorder;
	}

	// 第二个参数不使用
	public HeadsetReceiver(MsrReaderImpl recorder, HeadsetReceiver other) {
		this(recorder);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// MEDIA_BUTTON broadcasts are swallowed here; abortBroadcast only affects ordered
		// broadcasts, which is why MsrReaderImpl registers this receiver at the highest priority.
		if(intent.getAction().equalsIgnoreCase("android.intent.action.MEDIA_BUTTON"))
			abortBroadcast();
		
		if (intent.getAction().equalsIgnoreCase("android.intent.action.HEADSET_PLUG")) {
			boolean headsetPlugged	= HeadsetMonitor
					.isHeadsetPlugged(intent);
			if (MsrReaderImpl.isHeadsetPresent(owner) && !headsetPlugged) {
				MsrReaderImpl.setHeadsetPresent(owner, false);
				MsrReaderImpl.getSignalDriver(owner).onHeadsetUnplugged();
			} else if (!MsrReaderImpl.isHeadsetPresent(owner) && headsetPlugged) {
				MsrReaderImpl.setHeadsetPresent(owner, true);
				MsrReaderImpl.getSignalDriver(owner).onHeadsetPlugged();
			}
		}
	}

}
