/*
 * Runnable that tells the reader's listener it is waiting for PIN entry, and skips the call when
 * no listener is set.
 */
package com.newland.mobjack_me30e.inner;

public class WaitingPinNotifier
		implements Runnable {
	public final MobileSwiperReader reader;

	public WaitingPinNotifier(MobileSwiperReader reader) {
		this.reader = reader;
	}

	@Override
	public void run() {
		if (MobileSwiperReader.getDelegateOf(this.reader) != null) {
			MobileSwiperReader.getDelegateOf(this.reader).onWaitingForPinEnter();
		}
	}
}
