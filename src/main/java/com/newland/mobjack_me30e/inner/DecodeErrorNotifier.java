/*
 * Runnable that reports the controller's decodeResult to the listener as a decode error and then
 * resets decodeResult to null, even when no listener is set.
 */
package com.newland.mobjack_me30e.inner;

public class DecodeErrorNotifier
		implements Runnable {
	public final MobileSwiperReader reader;

	public DecodeErrorNotifier(MobileSwiperReader reader) {
		this.reader = reader;
	}

	@Override
	public synchronized void run() {
		if (MobileSwiperReader.getDelegateOf(this.reader) != null) {
			MobileSwiperReader.getDelegateOf(this.reader).onDecodeError(MobileSwiperReader.getController(this.reader).decodeResult);
		}
		MobileSwiperReader.getController(this.reader).decodeResult = null;
	}
}
