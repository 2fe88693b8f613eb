/*
 * Runnable that tells the reader's listener it is waiting for a swipe, and is skipped when no
 * listener is set.
 */
package com.newland.mobjack.inner;

public class CardSwipeWaitNotifier implements Runnable {
	public final MobileCardReader reader;
	
	public CardSwipeWaitNotifier(MobileCardReader reader) {
		this.reader = reader;
	}
	
	@Override
	public void run() {
		if (reader.delegate != null)
			reader.delegate.onWaitingForCardSwipe();
	}
}
