/*
 * Turns packets from an audio card reader into callbacks on the controller `MobileSwiperReader`,
 * and shares its state (state, step, pin mode, status code, default ksn, `lastPacket`) through
 * that class's static accessors. `onPacketReceived` splits a packet into frames and dispatches on
 * byte 3 of each. Response frames lead to `handleResponseFrame`, which stores the ksn and may send
 * the next message. Acknowledgement frames that match `lastPacket` start recording, which clears
 * the card or track data and arms a 45-second timer. Data frames are parsed into `CardData` or
 * `DataPacket`, and every outcome is reported by posting a controller notifier to `handler`, while
 * timeouts are armed by id on the controller's detector.
 */
package com.newland.mobjack_me30e.inner;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;

import com.fenvetix.lormeza6.LormeZaController;

public final class SwipeReader {
	public final MobileSwiperReader controller;
	/**
	 * Holds the ksn text from the last response frame; while it is still empty in manual-start
	 * mode, `onDecodeResult` drops results.
	 */
	public String data;
	/**
	 * The low six bits of byte 4 of the last type-58 response frame.
	 */
	public int status;
	private CardData cardData;
	private DataPacket trackData;
	public LormeZaController.DecodeResult decodeResult;
	public MsrError result;
	private Context context;
	public byte[] pendingBytes;
	/**
	 * Set once a response frame has been handled; after that, `retryInit` only advances the step
	 * and sends nothing more.
	 */
	public boolean dataReceived;
	/**
	 * Counts consecutive packets with a nonzero status; it wraps back to 0 once it passes 3.
	 */
	public int retryCount;
	/**
	 * While true, `retryHandshake` resends `lastPacket`; a matching acknowledgement frame clears
	 * it together with `waitCount`.
	 */
	public boolean waiting;

	public boolean cancelled;
	public int waitCount;
	/**
	 * Every notifier is posted here, so callbacks run on the looper of the thread that built this
	 * object, in the order they were posted.
	 */
	private Handler handler;

	/**
	 * `new Handler()` with no arguments binds to the calling thread's `Looper`, so the constructor
	 * must run on a thread that has one.
	 */
	public SwipeReader(MobileSwiperReader controller, Context context) {
		this.controller = controller;
		this.data = "";
		this.status = 0;
		this.cardData = null;
		this.trackData = null;
		this.pendingBytes = null;
		this.dataReceived = false;
		this.retryCount = 0;
		this.waiting = false;
		this.cancelled = false;
		this.waitCount = 0;
		this.context = context;
		this.handler = new Handler();
	}

	/**
	 * Static accessors that give the controller read and write access to the private card and
	 * track results.
	 */
	public static CardData getCardData(SwipeReader reader) {
		return reader.cardData;
	}

	public static void setTrackData(SwipeReader reader, DataPacket trackData) {
		reader.trackData = trackData;
	}

	public static void setCardData(SwipeReader reader, CardData cardData) {
		reader.cardData = cardData;
	}

	public static DataPacket getTrackData(SwipeReader reader) {
		return reader.trackData;
	}

	/**
	 * Sets the state before posting, so the notifier sees `STATE_WAITING_FOR_DEVICE` when it runs.
	 */
	public void startWaiting() {
		MobileSwiperReader.setState(this.controller, LormeZaController.LormeZaControllerState.STATE_WAITING_FOR_DEVICE);
		this.handler.post(MobileSwiperReader.getWaitingDeviceNotifier(this.controller));
	}

	public void startTimer(int timerId, int delayMs) {
		MobileSwiperReader.getDetector(this.controller).schedule(timerId, delayMs);
	}

	/**
	 * Always uses timer id 1; `retryInit` arms it with 2000 ms after each attempt.
	 */
	public void startDelayedTimer(long delayMs) {
		MobileSwiperReader.getDetector(this.controller).schedule(1, delayMs);
	}

	public AudioManager getAudioManager() {
		// The cast assumes the named service is an `AudioManager`; any other service type throws
		// `ClassCastException` here.
		return (AudioManager) this.context.getSystemService(""+"");
	}

	/**
	 * Joins the external storage root, the fixed pieces and the app package name into a single
	 * path string.
	 */
	public String getStoragePath() {
		return new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().getAbsolutePath()))
				.append("")
				.append(this.context.getPackageName()).append("")
				.toString();
	}

	/**
	 * Discards results in manual-start mode until a response frame has supplied `data`.
	 */
	public void onDecodeResult(LormeZaController.DecodeResult result) {
		if ((MobileSwiperReader.isManualStart(this.controller)) && (
				"".equals(this.data))) {
			return;
		}
		// An unknown decode error is not reported; the controller resends its last packet instead.
		if (result == LormeZaController.DecodeResult.DECODE_UNKNOWN_ERROR) {
			MobileSwiperReader.invokeResendLastPacket(this.controller);
			return;
		}
		// Stored before posting, so the field is already set when the posted notifier runs.
		this.decodeResult = result;
		this.handler.post(MobileSwiperReader.getDecodeErrorNotifier(this.controller));
	}

	/**
	 * Stops the controller, then rewrites `error.code` on the passed object itself, not on a copy.
	 * Null becomes a new error with code -1. Code -3 is kept. Any code above -4 (for example 0, 5
	 * or -2) becomes -2. A code of -4 or below becomes -3 or -1, depending on the message of the
	 * `MsrError.fromCode` entry for that code.
	 */
	public void onCommandResult(MsrError error) {
		this.controller.stopLormeZa();
		if (error == null) {
			error = new MsrError(-1, "");
		} else if (error.code != -3) {
			if (error.code > -4) {
				error.code = -2;
			} else if ("".equals(MsrError.fromCode((byte) error.code).message)) {
				error.code = -3;
			} else {
				error.code = -1;
			}
		}
		this.result = error;
		this.handler.post(MobileSwiperReader.getErrorNotifier(this.controller));
	}

	public void onPacketReceived(ManchesterResult packetResult) {
		// On a bad packet, every failure asks for a resend; `retryCount` runs 1, 2, 3, and on the
		// fourth failure it passes 3 and is reset to 0.
		if (packetResult.getStatus() != 0) {
			packetResult.getStatus();
			MobileSwiperReader.invokeResendLastPacket(this.controller);
			if ((packetResult.status == 0) || (++this.retryCount > 3)) {
				this.retryCount = 0;
			}
			return;
		}
		// Frames are handled in order, and the first null frame ends the loop. A `return` inside
		// the switch also skips every frame after the current one.
		for (int i = 0; i < packetResult.getFrameCount(); i++) {
			byte[] packetData = packetResult.getFrame(i);
			if (packetData == null) {
				break;
			}
			switch (packetData[3]) {
			case 58:
			case 59:
				// For type 58, the low six bits of byte 4 must fall in 40..45; for example 0xEA &
				// 0x3F = 42 passes. Any other value abandons the rest of the packet.
				if (packetData[3] == 58) {
					int status = packetData[4] & 0x3F;
					if ((status < 40) || (status > 45)) {
						return;
					}
				}
				MobileSwiperReader.invokeCancelTimeout(this.controller);
				startTimerMillis(1, -1L);
				String mod = Build.MODEL;
				if ((!mod.equalsIgnoreCase(""))
						&& (!mod
								.equalsIgnoreCase("")) &&
						(packetResult.mode == 1)) {
					// On the matching model and mode, an empty packet is sent and this thread is
					// blocked for 500 ms before the frame is handled.
					MobileSwiperReader.getPacketSender(this.controller).send(new byte[0]);
					try {
						Thread.sleep(500L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				handleResponseFrame(packetData);
				break;
			case 93:
				if (MobileSwiperReader.isResetting(this.controller)) {
					return;
				}
				// Card data frame. The decoding state and notifiers are set up before parsing, so
				// a parse failure below is still reported after "decoding" was announced.
				notifyDecoding();
				MobileSwiperReader.setState(this.controller, LormeZaController.LormeZaControllerState.STATE_DECODING);
				this.handler.post(MobileSwiperReader.getDecodingStartNotifier(this.controller));
				this.cardData = new CardData();
				startTimerMillis(3, -1L);
				// Bytes 5..12 are the ksn. Bytes 13..20 are the derived key, and the payload index
				// starts at 21.
				String ksn = formatBytes(packetData, 5, 8);
				String derivedKey = String.format(""
						, new Object[] { Byte.valueOf(packetData[13]),
								Byte.valueOf(packetData[14]),
								Byte.valueOf(packetData[15]),
								Byte.valueOf(packetData[16]),
								Byte.valueOf(packetData[17]),
								Byte.valueOf(packetData[18]),
								Byte.valueOf(packetData[19]),
								Byte.valueOf(packetData[20]) });
				int indx = 21;
				// an all-0xFF block means the key follows in the next 8 bytes
				if ("FFFFFFFFFFFFFFFF"
						.equals(derivedKey)) {
					derivedKey = String.format(""
							, new Object[] { Byte.valueOf(packetData[21]),
									Byte.valueOf(packetData[22]),
									Byte.valueOf(packetData[23]),
									Byte.valueOf(packetData[24]),
									Byte.valueOf(packetData[25]),
									Byte.valueOf(packetData[26]),
									Byte.valueOf(packetData[27]),
									Byte.valueOf(packetData[28]) });
					indx += 8;
				}
				this.cardData.setDerivedKey(derivedKey);
				// One byte of encrypted length, then one byte of length in blocks.
				int encryptedLength = packetData[(indx++)] & 0xFF;
				int encryptedLengthBlocks = packetData[(indx++)] & 0xFF;
				// Bytes 1..2 are a big-endian body length, and the whole frame is that plus 5; for
				// example 0x00 0x40 gives 69, which must not exceed the array length.
				int combinedLength = ((packetData[1] & 0xFF) << 8 | packetData[2] & 0xFF) + 5;
				int firstSectionLen;
				if (combinedLength > packetData.length) {
					onCommandResult(MsrError.COMMUNICATION_ERROR);
					return;
				}
				this.cardData.setEncryptedLength(encryptedLength);

				try {
					// The number of prefix bytes is (blocks - 4) / 2; for example 20 blocks gives
					// 8 bytes. The suffix and expiry take 2 bytes each after it.
					firstSectionLen = (encryptedLengthBlocks - 4) / 2;
					StringBuffer firstSection = new StringBuffer();
					for (int i2 = 0; i2 < firstSectionLen; i2++) {
						firstSection.append(String.format(""
								, new Object[] { Byte
										.valueOf(packetData[(indx++)]) }));
					}
					// When the formatted prefix is eight characters long, only its first six are
					// kept.
					if (firstSection.toString().length() == 8) {
						this.cardData.setPanPrefix(firstSection.toString().substring(0, 6));
					} else {
						this.cardData.setPanPrefix(firstSection.toString());
					}
					this.cardData.setPanSuffix(String.format(""
							, new Object[] { Byte
									.valueOf(packetData[(indx++)]),
									Byte.valueOf(packetData[(indx++)]) }));
					this.cardData.setExpiryDate(String.format(""
							, new Object[] { Byte
									.valueOf(packetData[(indx++)]),
									Byte.valueOf(packetData[(indx++)]) }));
				} catch (Exception e) {
					e.printStackTrace();
				}

				int nLength1 = packetData[(indx++)] & 0xFF;
				int nLength2 = packetData[(indx++)] & 0xFF;
				int nLength3 = packetData[(indx++)] & 0xFF;
				// A track 2 or track 3 length of 255 is reported as a swipe failure rather than as
				// card data.
				if ((nLength3 == 255) || (nLength2 == 255)) {
					onDecodeResult(LormeZaController.DecodeResult.DECODE_SWIPE_FAIL);
					return;
				}
				// The encrypted payload runs from the current index to the frame end, minus 2
				// trailing bytes; for example a frame size of 69 with index 45 copies 22 bytes.
				firstSectionLen = combinedLength - indx - 2;
				if (firstSectionLen < 0) {
					onCommandResult(MsrError.COMMUNICATION_ERROR);
					return;
				}
				byte[] firstSection2 = new byte[firstSectionLen];
				System.arraycopy(packetData, indx, firstSection2, 0, firstSectionLen);
				if (this.cardData == null) {
					this.cardData = new CardData();
				}
				this.cardData.setDataType(32);
				this.cardData.setEncryptedData(firstSection2);
				this.cardData.setKsn(ksn);
				this.cardData.setTrack1Length(nLength1);
				this.cardData.setTrack2Length(nLength2);
				this.cardData.setTrack3Length(nLength3);
				onCardData(this.cardData);
				break;
			// Acknowledgement frames (0x8B/0x8C as signed bytes) count only when their type equals
			// the first byte of `lastPacket`, which is the command that was last sent. Clearing
			// `waiting` stops `retryHandshake` from resending.
			case -117:
			case -116:
				if ((packetData[3] == this.controller.lastPacket[0])) {
					this.waiting = false;
					this.waitCount = 0;
					if (!MobileSwiperReader.isResetting(this.controller)) {
						startRecording();
					} else {
						startTimerMillis(3, -1L);
						notifyStop();
					}
				}
				break;
			// For acknowledgement 0x8D, only a zero status in byte 4 stops the session and resets
			// the screen.
			case -115:
				if (packetData[3] == this.controller.lastPacket[0]) {
					this.waiting = false;
					this.waitCount = 0;
					if (packetData[4] == 0) {
						startTimerMillis(3, -1L);
						notifyStop();
					}
				}
				break;
			// Track data frame: bytes 5..12 give the label and byte 13 gives the code. The track
			// bytes start at offset 14 and exclude the 14-byte header and 2 trailing bytes; for
			// example a body length of 32 gives 37 - 16 = 21 bytes.
			case 82:
				if (MobileSwiperReader.isResetting(this.controller)) {
					return;
				}
				this.trackData = new DataPacket();
				startTimerMillis(4, -1L);
				String blockTrackKsn = String.format(""
						, new Object[] { Byte.valueOf(packetData[5]),
								Byte.valueOf(packetData[6]),
								Byte.valueOf(packetData[7]),
								Byte.valueOf(packetData[8]),
								Byte.valueOf(packetData[9]),
								Byte.valueOf(packetData[10]),
								Byte.valueOf(packetData[11]),
								Byte.valueOf(packetData[12]) });
				this.trackData.setLabel(blockTrackKsn);
				int blockIndex = packetData[13] & 0xFF;
				this.trackData.setCode(blockIndex);
				int trackLength = ((packetData[1] & 0xFF) << 8 | packetData[2] & 0xFF) + 5 - 14 - 2;
				// The range check runs before the copy, so a bad length field is reported as a
				// communication error instead of throwing.
				if (trackLength < 0 || trackLength > packetData.length - 14) {
					onCommandResult(MsrError.COMMUNICATION_ERROR);
					return;
				}
				byte[] trackByteData = new byte[trackLength];
				System.arraycopy(packetData, 14, trackByteData, 0, trackLength);
				this.trackData.setData(trackByteData);
				onTrackData(this.trackData);
				break;
			case 81:
				if (MobileSwiperReader.isResetting(this.controller)) {
					return;
				}
				// Byte 4 carries the status, which `onCommandResult` then normalizes.
				onCommandResult(MsrError.fromCode(packetData[4]));
				break;
			case 94:
				if (MobileSwiperReader.isResetting(this.controller)) {
					return;
				}
				notifyDecoding();
				MobileSwiperReader.setState(this.controller, LormeZaController.LormeZaControllerState.STATE_DECODING);
				this.handler.post(MobileSwiperReader.getDecodingStartNotifier(this.controller));
				onDecodeResult(LormeZaController.DecodeResult.DECODE_SWIPE_FAIL);
				break;
			case 90:
				if (MobileSwiperReader.isResetting(this.controller)) {
					return;
				}
				notifyDecoding();
				MobileSwiperReader.setState(this.controller, LormeZaController.LormeZaControllerState.STATE_DECODING);
				this.handler.post(MobileSwiperReader.getDecodingStartNotifier(this.controller));
				// Status 33 in byte 4 is treated as a swipe failure; any other status goes through
				// `onCommandResult`.
				if (packetData[4] == 33) {
					onDecodeResult(LormeZaController.DecodeResult.DECODE_SWIPE_FAIL);
				} else {
					onCommandResult(MsrError.fromCode(packetData[4]));
				}
				break;
			}
		}
	}

	private void handleResponseFrame(byte[] data) {
		System.out.println("");
		if (data == null || data.length < 4) {
			return;
		}
		String ksn;
		// Type 59 takes the ksn from bytes 17..24 and needs at least 27 bytes. Type 58 takes it
		// from bytes 5..12, needs at least 15, and also updates `status`. A shorter frame yields
		// an empty ksn, and other types change nothing.
		switch (data[3]) {
		case 59:
			if (data.length >= 27) {
				ksn = String.format(""
						, new Object[] { Byte.valueOf(data[17]),
								Byte.valueOf(data[18]),
								Byte.valueOf(data[19]),
								Byte.valueOf(data[20]),
								Byte.valueOf(data[21]),
								Byte.valueOf(data[22]),
								Byte.valueOf(data[23]),
								Byte.valueOf(data[24]) });
			} else {
				ksn = "";
			}
			break;
		case 58:
			if (data.length >= 15) {
				int header = data[4];
				this.status = (data[4] & 0x3F);
				ksn = String.format(""
						, new Object[] { Byte.valueOf(data[5]),
								Byte.valueOf(data[6]),
								Byte.valueOf(data[7]),
								Byte.valueOf(data[8]),
								Byte.valueOf(data[9]),
								Byte.valueOf(data[10]),
								Byte.valueOf(data[11]),
								Byte.valueOf(data[12]) });
				System.out.println(""
						+ header + ""
						+ ksn);
				System.out.println("");
			} else {
				ksn = "";
			}
			break;
		default:
			return;
		}
		// Marks the handshake as answered, which ends the resends in `retryInit`, and publishes
		// the ksn as the controller's default.
		this.dataReceived = true;
		this.data = ksn;
		MobileSwiperReader.setDefaultKsn(this.controller, ksn);
		// Status code 0 means recording has not started (`startRecording` sets it to 1), so no
		// follow-up is sent yet.
		if (MobileSwiperReader.getStatusCode(this.controller) == 0) {
			return;
		}
		if (!MobileSwiperReader.isManualStart(this.controller)) {
			// Pin mode picks the follow-up: 0 sends a fixed message, 1 sends the pending input,
			// and 2 requests a PIN; any other mode sends nothing.
			if (MobileSwiperReader.getPinMode(this.controller) == 0) {
				MobileSwiperReader.invokeSendMessage(this.controller, "");
			} else if (MobileSwiperReader.getPinMode(this.controller) == 1) {
				MobileSwiperReader.invokeSendMessage(this.controller, MobileSwiperReader.getPendingInput(this.controller));
			} else if (MobileSwiperReader.getPinMode(this.controller) == 2) {
				MobileSwiperReader.invokeSendPinRequest(this.controller);
			}
		}
	}

	/**
	 * Formats exactly eight consecutive bytes beginning at `start`, whatever `len` is.
	 */
	private String formatBytes(byte[] data, int start, int len) {
		return String.format("", new Object[] { Byte.valueOf(data[(start++)]),
				Byte.valueOf(data[(start++)]), Byte.valueOf(data[(start++)]),
				Byte.valueOf(data[(start++)]), Byte.valueOf(data[(start++)]),
				Byte.valueOf(data[(start++)]),
				Byte.valueOf(data[(start++)]),
				Byte.valueOf(data[(start++)]) });
	}

	private void startTimerMillis(int timerId, long delayMs) {
		MobileSwiperReader.getDetector(this.controller).schedule(timerId, delayMs);
	}

	public boolean isSupported() {
		return false;
	}

	public void onStart() {
	}

	public void onTrackData(DataPacket dataPacket) {
		this.trackData = dataPacket;
		this.handler.post(MobileSwiperReader.getPinInputNotifier(this.controller));
	}

	public void onCardData(CardData data) {
		this.cardData = data;
		this.handler.post(MobileSwiperReader.getDecodeCompletedNotifier(this.controller));
	}

	/**
	 * Clears the last card, announces waiting for a swipe, and arms timer 2 for 45 s.
	 */
	public void resetCardData() {
		this.cardData = null;
		this.handler.post(MobileSwiperReader.getWaitingCardSwipeNotifier(this.controller));
		MobileSwiperReader.getDetector(this.controller).schedule(2, 45000L);
	}

	/**
	 * Clears the last track data, announces waiting for PIN, and arms timer 4 for 45 s; a track
	 * data frame later re-arms id 4 with -1.
	 */
	public void resetTrackData() {
		this.trackData = null;
		this.handler.post(MobileSwiperReader.getWaitingPinNotifier(this.controller));
		MobileSwiperReader.getDetector(this.controller).schedule(4, 45000L);
	}

	public void retryInit() {
		// The step grows on every call. Resends happen only until a response frame arrives, and
		// the sixth unanswered call reports no device.
		MobileSwiperReader.setStep(this.controller, MobileSwiperReader.getStep(this.controller) + 1);
		if (!this.dataReceived) {
			if (MobileSwiperReader.getStep(this.controller) > 5) {
				fail();
				return;
			}
			String mod = Build.MODEL;
			if ((!mod.equalsIgnoreCase(""))
					&& (!mod
							.equalsIgnoreCase(""))) {
				// On this model branch, step 1 sends {61, 0} and steps 2 and 3 send an empty
				// packet. Steps 4 and 5 send nothing but still re-arm the timer.
				if (MobileSwiperReader.getStep(this.controller) == 1) {
					MobileSwiperReader.getPacketSender(this.controller).send(new byte[] { 61, 0 });
				} else if (MobileSwiperReader.getStep(this.controller) == 2) {
					MobileSwiperReader.getPacketSender(this.controller).send(new byte[0]);
				} else if (MobileSwiperReader.getStep(this.controller) == 3) {
					MobileSwiperReader.getPacketSender(this.controller).send(new byte[0]);
				}
			} else {
				MobileSwiperReader.getPacketSender(this.controller).send(new byte[0]);
			}
			startDelayedTimer(2000L);
		}
	}

	public void notifyReady() {
		// Plug events are reported only while the controller is detecting device changes.
		if (!MobileSwiperReader.isDetectingDeviceChange(this.controller)) {
			return;
		}
		this.handler.post(MobileSwiperReader.getDevicePluggedNotifier(this.controller));
	}

	public void reset() {
		// The ksn is cleared and the controller stopped even when no notification is posted.
		// Interrupted is posted before unplugged, so it runs first.
		MobileSwiperReader.setDefaultKsn(this.controller, "");
		this.controller.stopLormeZa();
		if (!MobileSwiperReader.isDetectingDeviceChange(this.controller)) {
			return;
		}
		this.handler.post(MobileSwiperReader.getInterruptedNotifier(this.controller));
		this.handler.post(MobileSwiperReader.getDeviceUnpluggedNotifier(this.controller));
	}

	public void notifyDecoding() {
		this.handler.post(MobileSwiperReader.getCardSwipeNotifier(this.controller));
	}

	public void startRecording() {
		// Status code 1 lets a later response frame go on to send its follow-up in
		// `handleResponseFrame`.
		MobileSwiperReader.setStatusCode(this.controller, 1);
		MobileSwiperReader.setState(this.controller, LormeZaController.LormeZaControllerState.STATE_RECORDING);
		// Pin modes 0 and 1 wait for a card swipe, and mode 2 waits for track data; other modes
		// only change the state.
		if ((MobileSwiperReader.getPinMode(this.controller) == 0) || (MobileSwiperReader.getPinMode(this.controller) == 1)) {
			resetCardData();
		} else if (MobileSwiperReader.getPinMode(this.controller) == 2) {
			resetTrackData();
		}
	}

	public void fail() {
		this.controller.stopLormeZa();
		if (!MobileSwiperReader.isDetectingDeviceChange(this.controller)) {
			return;
		}
		this.handler.post(MobileSwiperReader.getNoDeviceNotifier(this.controller));
	}

	public void onTimeout() {
		// Unlike `fail` and `reset`, this always posts its notifier, whatever the device-detection
		// setting.
		this.controller.stopLormeZa();
		this.handler.post(MobileSwiperReader.getTimeoutNotifier(this.controller));
	}

	public void notifyStop() {
		this.handler.post(MobileSwiperReader.getResetScreenNotifier(this.controller));
	}

	public void retryHandshake() {
		// Resends `lastPacket` at most twice, re-arming timer 5 for 1500 ms each time. With
		// `waitCount` at 0 and then 1 it resends; at 2 it clears the wait and times out.
		if (this.waiting) {
			if (this.waitCount < 2) {
				MobileSwiperReader.getPacketSender(this.controller).send(this.controller.lastPacket);
				MobileSwiperReader.getDetector(this.controller).schedule(5, 1500L);
				this.waitCount += 1;
			} else {
				this.waiting = false;
				this.waitCount = 0;
				onTimeout();
			}
		}
	}

	public Context getContext() {
		return this.context;
	}
}
