/*
 * Runnable that tells the reader's listener no device was detected, and skips the call when no
 * listener is set.
 */
package com.newland.mobjack_me30e.inner;

public class NoDeviceNotifier
		implements Runnable {
	public final MobileSwiperReader reader;

	public NoDeviceNotifier(MobileSwiperReader reader) {
		this.reader = reader;
	}

	@Override
	public void run() {
		if (MobileSwiperReader.getDelegateOf(this.reader) != null) {
			MobileSwiperReader.getDelegateOf(this.reader).onNoDeviceDetected();
		}
	}
}
