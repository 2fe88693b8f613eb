/*
 * Runnable that hands the session's pending swipe packet, field by field, to the reader's
 * listener.
 */
package com.newland.mobjack.inner;

public class DecodeCompletedNotifier implements Runnable {
	public final MobileCardReader reader;
	
	public DecodeCompletedNotifier(MobileCardReader reader) {
		this.reader = reader;
	}
	
	@Override
	public void run() {
		if (reader.delegate != null) {
			SwipePacket packet = SwipeReader.getPacket(reader.session);
			if (packet != null)
				reader.delegate.onDecodeCompleted("", packet.getTrack2(), packet.dataHex(), packet.getSeqNo(), packet.getKeyLen(), packet.getMode(), packet.getKsn(), packet.maskedPan(), packet.getSerial(), packet.getHolder());
		}
		// The packet is cleared even when there is no listener or no packet, so each result is
		// reported at most once.
		SwipeReader.setPacket(reader.session, null);
	}
}
