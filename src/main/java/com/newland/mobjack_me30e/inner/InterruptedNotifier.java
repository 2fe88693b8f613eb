/*
 * Runnable that tells the reader's listener the session was interrupted, and skips the call when
 * no listener is set.
 */
package com.newland.mobjack_me30e.inner;

public class InterruptedNotifier
		implements Runnable {
	public final MobileSwiperReader reader;

	public InterruptedNotifier(MobileSwiperReader reader) {
		this.reader = reader;
	}

	@Override
	public void run() {
		if (MobileSwiperReader.getDelegateOf(this.reader) != null) {
			MobileSwiperReader.getDelegateOf(this.reader).onInterrupted();
		}
	}
}
