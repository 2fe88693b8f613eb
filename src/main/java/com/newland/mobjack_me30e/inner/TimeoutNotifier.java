/*
 * Runnable that tells the reader's listener a timeout occurred, and skips the call when no
 * listener is set.
 */
package com.newland.mobjack_me30e.inner;

public class TimeoutNotifier
		implements Runnable {
	public final MobileSwiperReader reader;

	public TimeoutNotifier(MobileSwiperReader reader) {
		this.reader = reader;
	}

	@Override
	public void run() {
		if (MobileSwiperReader.getDelegateOf(this.reader) != null) {
			MobileSwiperReader.getDelegateOf(this.reader).onTimeout();
		}
	}
}
