/*
 * Runnable that tells the reader's listener decoding has started, and skips the call when the
 * listener is null.
 */
package com.newland.mobjack_me30e.inner;

public class DecodingStartNotifier
		implements Runnable {
	public final MobileSwiperReader reader;

	public DecodingStartNotifier(MobileSwiperReader reader) {
		this.reader = reader;
	}

	@Override
	public void run() {
		if (MobileSwiperReader.getDelegateOf(reader) != null) {
			MobileSwiperReader.getDelegateOf(reader).onDecodingStart();
		}
	}
}
