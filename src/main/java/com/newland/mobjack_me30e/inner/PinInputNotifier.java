/*
 * Runnable that sends the controller's stored track data to the listener as completed PIN input,
 * using its label, hex string and code, then clears the stored data whether or not it was
 * delivered.
 */
package com.newland.mobjack_me30e.inner;

public class PinInputNotifier
		implements Runnable {
	public final MobileSwiperReader reader;

	public PinInputNotifier(MobileSwiperReader reader) {
		this.reader = reader;
	}

	@Override
	public void run() {
		if (MobileSwiperReader.getDelegateOf(this.reader) != null) {
			DataPacket trackData = SwipeReader.getTrackData(MobileSwiperReader.getController(this.reader));
			if (trackData != null) {
				MobileSwiperReader.getDelegateOf(this.reader).onPinInputCompleted(trackData.getLabel(), trackData.toHexString(), trackData.getCode());
			}
		}
		SwipeReader.setTrackData(MobileSwiperReader.getController(this.reader), (DataPacket) null);
	}
}
