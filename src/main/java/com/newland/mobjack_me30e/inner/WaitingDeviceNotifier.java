/*
 * Runnable that, only when a listener is set, moves the reader to STATE_WAITING_FOR_DEVICE and
 * then calls onWaitingForDevice; with no listener the state is left unchanged.
 */
package com.newland.mobjack_me30e.inner;

import com.fenvetix.lormeza6.LormeZaController;

public class WaitingDeviceNotifier
		implements Runnable {
	public final MobileSwiperReader reader;

	public WaitingDeviceNotifier(MobileSwiperReader reader) {
		this.reader = reader;
	}

	@Override
	public void run() {
		if (MobileSwiperReader.getDelegateOf(this.reader) != null) {
			MobileSwiperReader.setState(this.reader, LormeZaController.LormeZaControllerState.STATE_WAITING_FOR_DEVICE);
			MobileSwiperReader.getDelegateOf(this.reader).onWaitingForDevice();
		}
	}
}
