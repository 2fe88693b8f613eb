/*
 * Runnable that passes the controller's result code and message to the listener's onError, then
 * clears result; result must be non-null whenever a listener is set.
 */
package com.newland.mobjack_me30e.inner;

public class ErrorNotifier
		implements Runnable {
	public final MobileSwiperReader reader;

	public ErrorNotifier(MobileSwiperReader reader) {
		this.reader = reader;
	}

	@Override
	public void run() {
		if (MobileSwiperReader.getDelegateOf(this.reader) != null) {
			MobileSwiperReader.getDelegateOf(this.reader).onError(MobileSwiperReader.getController(this.reader).result.code, MobileSwiperReader.getController(this.reader).result.message);
		}
		MobileSwiperReader.getController(this.reader).result = null;
	}
}
