/*
 * Runnable that discards the reader controller's pendingBytes by setting them to null, leaving all
 * other controller state untouched.
 */
package com.newland.mobjack_me30e.inner;

public class ClearDecodeErrorTask
		implements Runnable {
	public final MobileSwiperReader reader;

	public ClearDecodeErrorTask(MobileSwiperReader reader) {
		this.reader = reader;
	}

	@Override
	public void run() {
		MobileSwiperReader.getController(this.reader).pendingBytes = null;
	}
}
