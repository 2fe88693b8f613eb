/*
 * Runnable that hands the controller's stored card data to the listener as a decode-completed
 * callback, then clears that data.
 */
package com.newland.mobjack_me30e.inner;

public class DecodeCompletedNotifier
		implements Runnable {
	public final MobileSwiperReader reader;

	public DecodeCompletedNotifier(MobileSwiperReader reader) {
		this.reader = reader;
	}

	@Override
	public void run() {
		if (MobileSwiperReader.getDelegateOf(this.reader) != null) {
			CardData cardData = SwipeReader.getCardData(MobileSwiperReader.getController(this.reader));
			if (cardData != null) {
				// The first argument is always an empty string; the rest are read field by field
				// from cardData.
				MobileSwiperReader.getDelegateOf(this.reader).onDecodeCompleted("", cardData.getCardNumber(), cardData.getExpiryDate(), cardData.getTrack1(), cardData.getTrack2(), cardData.getTrack3(), cardData.getEncryptedTrack(), cardData.getPinBlock(), cardData.getKsn(), cardData.getServiceCode());
			}
		}
		// Clearing runs even with no listener or no data, so a stored swipe is never delivered by
		// a second run.
		SwipeReader.setCardData(MobileSwiperReader.getController(this.reader), (CardData) null);
	}
}
