/*
 * Runnable that tells the reader's listener the screen reset completed, and skips the call when no
 * listener is set.
 */
package com.newland.mobjack_me30e.inner;

public class ResetScreenNotifier
		implements Runnable {
	public final MobileSwiperReader reader;

	public ResetScreenNotifier(MobileSwiperReader reader) {
		this.reader = reader;
	}

	@Override
	public void run() {
		if (MobileSwiperReader.getDelegateOf(this.reader) != null) {
			MobileSwiperReader.getDelegateOf(this.reader).onResetScreenCompleted();
		}
	}
}
