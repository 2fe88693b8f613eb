/*
 * Runnable that tells the reader's listener it is waiting for a card swipe, and skips the call
 * when no listener is set.
 */
package com.newland.mobjack_me30e.inner;

public class WaitingCardSwipeNotifier
		implements Runnable {
	public final MobileSwiperReader reader;

	public WaitingCardSwipeNotifier(MobileSwiperReader reader) {
		this.reader = reader;
	}

	@Override
	public void run() {
		if (MobileSwiperReader.getDelegateOf(this.reader) != null) {
			MobileSwiperReader.getDelegateOf(this.reader).onWaitingForCardSwipe();
		}
	}
}
