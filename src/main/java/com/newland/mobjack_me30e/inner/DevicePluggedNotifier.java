/*
 * Runnable that tells the reader's listener the device was plugged in, and skips the call when no
 * listener is set.
 */
package com.newland.mobjack_me30e.inner;

public class DevicePluggedNotifier
		implements Runnable {
	public final MobileSwiperReader reader;

	public DevicePluggedNotifier(MobileSwiperReader reader) {
		this.reader = reader;
	}

	@Override
	public void run() {
		if (MobileSwiperReader.getDelegateOf(this.reader) != null) {
			MobileSwiperReader.getDelegateOf(this.reader).onDevicePlugged();
		}
	}
}
