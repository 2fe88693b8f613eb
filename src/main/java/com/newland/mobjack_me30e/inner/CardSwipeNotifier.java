/*
 * Runnable that tells the reader's current listener a card swipe was detected, and does nothing
 * when no listener is set.
 */
package com.newland.mobjack_me30e.inner;

public class CardSwipeNotifier
		implements Runnable {
	public final MobileSwiperReader reader;

	public CardSwipeNotifier(MobileSwiperReader reader) {
		this.reader = reader;
	}

	@Override
	public void run() {
		if (MobileSwiperReader.getDelegateOf(this.reader) != null) {
			MobileSwiperReader.getDelegateOf(this.reader).onCardSwipeDetected();
		}
	}
}
