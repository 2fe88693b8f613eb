/*
 * Runnable that tells the reader's listener no device was detected, if one is set.
 */
package com.newland.mobjack.inner;

public class NoDeviceNotifier implements Runnable {
	public final MobileCardReader reader;
	
	public NoDeviceNotifier(MobileCardReader reader) {
		this.reader = reader;
	}
	
	@Override
	public void run() {
		if (reader.delegate != null)
			reader.delegate.onNoDeviceDetected();
	}
}
