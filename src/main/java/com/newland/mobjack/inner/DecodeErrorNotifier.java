package com.newland.mobjack.inner;

public class DecodeErrorNotifier implements Runnable {
	public final MobileCardReader reader;
	
	public DecodeErrorNotifier(MobileCardReader reader) {
		this.reader = reader;
	}
	
	@Override
	public synchronized void run() {
		// busy stays true during the callback, so stopLormeZa is ignored and startSwipe restarts
		// waiting.
		reader.busy = true;
		if (reader.delegate != null)
		  reader.delegate.onDecodeError(reader.session.decodeResult);
		reader.busy = false;
		reader.session.decodeResult = null;
	}
}
