/*
 * Runnable that tells the reader's listener a device was plugged in, if one is set.
 */
package com.newland.mobjack.inner;

public class DevicePluggedNotifier implements Runnable {
	public final MobileCardReader reader;
	
	public DevicePluggedNotifier(MobileCardReader reader) {
		this.reader = reader;
	}
	
	@Override
	public void run() {
		if (reader.delegate != null)
			reader.delegate.onDevicePlugged();
	}
}
