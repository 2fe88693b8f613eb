/*
 * Runnable that marks the reader as waiting for a device and tells the listener so.
 */
package com.newland.mobjack.inner;

import com.fenvetix.lormeza3.LormeZaController;

public class DeviceWaitNotifier implements Runnable {
	public final MobileCardReader reader;
	
	public DeviceWaitNotifier(MobileCardReader reader) {
		this.reader = reader;
	}
	
	@Override
	public void run() {
		if (reader.delegate != null) {
			// The state changes only when a listener is set; with none, the run does nothing at
			// all.
			reader.state = LormeZaController.LormeZaControllerState.STATE_WAITING_FOR_DEVICE;
			reader.delegate.onWaitingForDevice();
		} 
	}
}
