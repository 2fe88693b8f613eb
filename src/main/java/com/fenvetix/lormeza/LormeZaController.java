/*
 * Declares the outcome codes, controller states and callback interface for a card-swipe reader.
 * Construction builds a CardReaderSession from the Android context and the listener. Callers then
 * drive the reader through the public swiper field, and the listener instance is handed straight
 * to that session.
 */
package com.fenvetix.lormeza;

import android.content.Context;

import app.pulse.CardReaderSession;

public class LormeZaController {

	public enum DecodeResult {
		DECODE_SUCCESS,

		DECODE_SWIPE_FAIL,

		DECODE_CRC_ERROR,

		DECODE_COMM_ERROR,

		DECODE_TRACK1_ERROR,

		DECODE_TRACK2_ERROR,

		DECODE_TRACK3_ERROR,

		DECODE_UNKNOWN_ERROR
	};

	public enum LormeZaControllerState {
		STATE_IDLE,
		STATE_WAITING_FOR_DEVICE,
		STATE_RECORDING,
		STATE_DECODING
	};

	public interface LormeZaListener {
		public void onNoDeviceDetected();

		public void onWaitingForDevice();

		public void onWaitingForCardSwipe();

		public void onCardSwipeDetected();

		public void onDecodingStart();

		public void onDecodeCompleted(String formatID, String ksn,
									  String encTracks, int track1Length, int track2Length,
									  int track3Length, String randomNumber,
									  String maskedPAN,
									  String expiryDate,
									  String cardHolderName
		);

		public void onDecodeError(DecodeResult decodeResult);

		public void onInterrupted();

		public void onTimeout();

		public void onError(int errorState, String errorMessage);
	}

	/**
	 * Assigned once in the constructor, but it is public and non-final, so outside code can
	 * replace it.
	 */
	public CardReaderSession swiper;

	public LormeZaController(Context context, LormeZaListener lormezaListener) {
		swiper = new CardReaderSession(context, lormezaListener);
	}

}
