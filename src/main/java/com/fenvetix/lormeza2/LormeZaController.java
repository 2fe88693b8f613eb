/*
 * Drives a card reader attached through the headset jack over an audio link. It picks per-model
 * audio settings from DeviceAudioProfiles, tracks headset plug and becoming-noisy broadcasts, and
 * runs one job through DecodeTask, a Runnable whose run chooses card or swipe work from taskMode.
 * Worker code reports progress with postEvent, which wraps a ControllerEvent in a Handler message;
 * processEvent later turns each event into one CardSwipeListener callback on that handler's looper
 * thread. headsetPlugged is guarded by stateLock, while stopRequested, pollingActive,
 * decodeRunning and volumeAdjusted are read and written by the worker, stopDecoding and onReceive
 * without a lock. A swipe calls startRecording, then sendSwipeCommand, then finishDriver to
 * restore volume and power the reader off.
 */
package com.fenvetix.lormeza2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.com.fmsh.FM_Exception;
import cn.com.fmsh.cube.enumertate.EnumControlState;
import cn.com.fmsh.cube.util.os.CubeDriverJni;

import app.reader.device.AudioCapture;
import app.reader.device.DeviceReader;
import app.reader.holder.Reader;
import app.reader.holder.ReaderHolder;
import app.reader.core.util.HexUtil;

import lormeza.audio.ControllerMessageHandler;
import lormeza.audio.CounterTask;
import lormeza.audio.DeviceAudioProfiles;
import lormeza.audio.HeadsetMuteTask;

import java.security.SecureRandom;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class LormeZaController extends BroadcastReceiver {
	/**
	 * Created in the constructor; the LooperThread handler drops every message while this is null.
	 */
	public DecodeTask decodeTask = null;

	public enum LormeZaControllerState {
		STATE_IDLE(1), STATE_WAITING_FOR_DEVICE(2), STATE_RECORDING(3), STATE_DECODING(
				4);

		LormeZaControllerState(int i) {

		}

	}

	public enum ControllerEvent {
		EVENT_WaitingForDevice(0), EVENT_Plugged(1), EVENT_Unplugged(2), EVENT_NoDeviceDetected(
				3), EVENT_WaitingForCardSwipe(4), EVENT_CardSwipeDetected(5), EVENT_Interrupted(
						6), EVENT_Timeout(7), EVENT_DecodeCompleted(8), EVENT_DecodeError(
								9), EVENT_Error(10), EVENT_GetKsn(11), EVENT_GetCrc(12), EVENT_DecodingStart(
										13), EVENT_NULL(14);

		ControllerEvent(int i) {

		}
	}

	public enum DecodeResult {
		DECODE_SWIPE_FAIL(1), DECODE_CRC_ERROR(2), DECODE_COMM_ERROR(3), DECODE_UNKNOWN_ERROR(
				4);

		DecodeResult(int i) {

		}
	}

	/**
	 * Set to STATE_WAITING_FOR_DEVICE when decodeSwipe begins and back to STATE_IDLE on each of
	 * its exit paths.
	 */
	public LormeZaControllerState state = null;

	public CardSwipeListener listener = null;

	public Context context = null;
	/**
	 * Guards only headsetPlugged, which onReceive writes and isHeadsetPlugged reads from other
	 * threads.
	 */
	public Object stateLock = null; // mutex for state
	/**
	 * postEvent sends messages while holding this lock; processEvent and postEvent both return
	 * early if it is null.
	 */
	public Object eventLock = null; // mutex for event

	public boolean headsetPlugged = false; // indicate whether audio jack
											// insert

	public String errorMessage = "";
	public int errorCode = 0;

	/**
	 * run acts on 0 and 1 only; any other value makes run return without doing anything.
	 */
	public int taskMode = -1; // internal operation type
	// when do no process: taskMode = -1
	// when do decode: taskMode=1
	// when do decodecard: taskMode=0

	public String cardType = "";
	/**
	 * Holds the first 16 hex characters of the waitForHeader reply, is cleared on unplug or when
	 * decodeCard fails, and is passed as the second argument of onDecodeCompleted.
	 */
	public String sessionKey = "";
	public String encryptedData = "";
	public int panType = 0;
	public int keyIndex = 0;
	public int keyVersion = 0;
	/**
	 * Regenerated for each swipe as 16 characters, each a digit or one of A to F, and reported to
	 * the listener with the decode result.
	 */
	public String randomHexKey = "";
	public String maskedPan = "";
	public String expiryDate = "";
	public String extraData = "";

	/**
	 * Both rates keep 48000 unless the model's profile gives a value from 8000 to 48000.
	 */
	public int recordSampleRate = 48000;
	public int playSampleRate = 48000;
	public byte commandByte = (byte) 0x86;
	public byte commandType = (byte) 0x01;
	/**
	 * Subtracted from the stream's maximum volume when recording starts; with a maximum of 15 and
	 * an offset of 2, the volume is set to 13.
	 */
	public int volumeOffset = 0;
	/**
	 * Passed to the driver as the wait limit while a swipe is awaited.
	 */
	public int timeoutMillis = 30000;
	/**
	 * Cleared when decodeSwipe finishes; onReceive, the unplug event and giveUpDriver all check it
	 * to decide whether work is in progress.
	 */
	public boolean pollingActive = false;
	public boolean decodeRunning = false;
	/**
	 * Once set, onReceive skips the noisy-broadcast branch.
	 */
	public boolean noisyHandled = false;
	/**
	 * Set when the swipe wait counts as timed out; it suppresses the completed or error event,
	 * triggers the cancel command, and is reset at the end of decodeSwipe.
	 */
	public boolean timedOut = false;

	/**
	 * HeadsetMuteTask, started by the constructor with a 1000 ms delay and a 5 ms period.
	 */
	public TimerTask pollTask = null;
	public Timer pollTimer = null;

	/**
	 * CounterTask timer that runs every 500 ms while a swipe is awaited; cancelSwipeTimer stops
	 * it.
	 */
	public TimerTask swipeTask = null;
	public Timer swipeTimer = null;

	public Handler handler = null;

	public Looper looper = null;

	/**
	 * Defaults are kept unless the profile value lies from 1 to 999.
	 */
	public int preambleMillis = 200;
	public int delayMillis = 250;
	/**
	 * Read from DeviceAudioProfiles.PROFILE_GROUPS and passed to CubeDriverJni.init; stays 0 when
	 * the model is absent.
	 */
	public int gainParam = 0;
	/**
	 * Hex text that startRecording decodes into the reader's speed parameter; when empty, a value
	 * from shared preferences is used.
	 */
	public String speedParamString = "";

	/**
	 * Every mute and volume change in this class applies to this stream.
	 */
	public int streamType = AudioManager.STREAM_MUSIC;

	/**
	 * Reset to 0 by cancelSwipeTimer; sendSwipeCommand treats any value above 58 as a timeout.
	 */
	public int swipeTickCount = 0;

	public boolean stopRequested = false;

	/**
	 * True from a successful startRecording until finishDriver; it gates the volume restore,
	 * power-off and cancel command, and while it is true startRecording returns -1.
	 */
	public boolean volumeAdjusted = false;

	/**
	 * Set once the first swipe command is accepted by the driver; together with stopRequested it
	 * makes decodeSwipe send the cancel command.
	 */
	public boolean cardSwipeSeen = false;

	public LormeZaController(Context context, CardSwipeListener listener) {

		this.context = context;
		state = LormeZaControllerState.STATE_IDLE;
		this.listener = listener;

		stateLock = new Object();
		eventLock = new Object();
		decodeTask = new DecodeTask();

		// If the calling thread has no looper, a LooperThread builds the handler on its own
		// thread, so handler stays null until that thread runs.
		looper = Looper.myLooper();
		if (looper == null) {
			new LooperThread().start();
		} else {
			// Otherwise events are delivered on the calling thread's looper through
			// ControllerMessageHandler.
			handler = new ControllerMessageHandler(this);
		}
		String model = Build.MODEL;
		String sampleRatePair = "";

		// The matching profile value holds comma-separated record rate, play rate, volume offset,
		// preamble, delay and speed parameter; "44100,22050,2,300,200,AB12" gives 44100, 22050, 2,
		// 300, 200 and "AB12". All five numbers are parsed before any field is assigned, so a
		// missing comma or bad number throws, the catch swallows it, and every default stays.
		try {
			if (!model.equals("")) {
				int i;
				// Linear search by exact model name; i equal to the table length means no match.
				for (i = 0; i < DeviceAudioProfiles.PROFILES.length; i++) {
					if (DeviceAudioProfiles.PROFILES[i][0].equals(model)) {
						break;
					}
				}
				if (i < DeviceAudioProfiles.PROFILES.length) {
					sampleRatePair = DeviceAudioProfiles.PROFILES[i][1];
					int recordSampleRateInDB;
					int playSampleRateInDB;
					int volumeOffSetInDB;
					int preambleMillisInDB;
					int delayMillisInDB;

					recordSampleRateInDB = Integer
							.parseInt(sampleRatePair.substring(0,
									sampleRatePair.indexOf(",")));
					sampleRatePair = sampleRatePair
							.substring(sampleRatePair.indexOf(",") + 1);
					playSampleRateInDB = Integer.parseInt(sampleRatePair
							.substring(0, sampleRatePair.indexOf(",")));
					sampleRatePair = sampleRatePair
							.substring(sampleRatePair.indexOf(",") + 1);
					volumeOffSetInDB = Integer.parseInt(sampleRatePair
							.substring(0, sampleRatePair.indexOf(",")));
					sampleRatePair = sampleRatePair
							.substring(sampleRatePair.indexOf(",") + 1);
					preambleMillisInDB = Integer.parseInt(sampleRatePair
							.substring(0, sampleRatePair.indexOf(",")));
					sampleRatePair = sampleRatePair
							.substring(sampleRatePair.indexOf(",") + 1);
					delayMillisInDB = Integer.parseInt(sampleRatePair
							.substring(0, sampleRatePair.indexOf(",")));
					sampleRatePair = sampleRatePair
							.substring(sampleRatePair.indexOf(",") + 1);
					if ((recordSampleRateInDB >= 8000)
							&& (recordSampleRateInDB <= 48000)) {
						recordSampleRate = recordSampleRateInDB;
					}
					if ((playSampleRateInDB >= 8000)
							&& (playSampleRateInDB <= 48000)) {
						playSampleRate = playSampleRateInDB;
					}
					if (volumeOffSetInDB >= 0) {
						volumeOffset = volumeOffSetInDB;
					}
					// The empty branch leaves the default in place when the value is 0 or less, or
					// 1000 or more.
					if ((preambleMillisInDB <= 0) || (preambleMillisInDB >= 1000)) {
					} else {
						preambleMillis = preambleMillisInDB;
					}
					if ((delayMillisInDB <= 0) || (delayMillisInDB >= 1000)) {
					} else {
						delayMillis = delayMillisInDB;
					}
					// the rest of the profile entry is the speed parameter
					speedParamString = sampleRatePair;
				}
			}
		} catch (Exception localException1) {

		}

		// A separate table supplies gainParam; a parse failure leaves it at 0.
		try {
			if (!model.equals("")) {
				int i;
				for (i = 0; i < DeviceAudioProfiles.PROFILE_GROUPS.length; i++) {
					if (DeviceAudioProfiles.PROFILE_GROUPS[i][0]
							.equals(model)) {
						break;
					}
				}
				if (i < DeviceAudioProfiles.PROFILE_GROUPS.length) {
					gainParam = Integer
							.parseInt(DeviceAudioProfiles.PROFILE_GROUPS[i][1]);
				}
			}
		} catch (Exception localException2) {

		}

		// The same receiver is registered for both actions, and onReceive tells them apart by
		// action.
		this.context.registerReceiver(this, new IntentFilter(
				"android.intent.action.HEADSET_PLUG"));
		this.context.registerReceiver(this, new IntentFilter(
				"android.media.AUDIO_BECOMING_NOISY"));
		if (pollTimer == null) {
			pollTask = new HeadsetMuteTask(this);
			pollTimer = new Timer();
			pollTimer.schedule(pollTask, 1000L, 5L);
		}
	}

	/**
	 * Runs on the handler's thread and turns each event into at most one listener call.
	 */
	public void processEvent(ControllerEvent event) {
		if (eventLock == null) {
			return;
		}
		if (event == null) {
			return;
		}

		switch (event) {
		case EVENT_WaitingForDevice:
			listener.onWaitingForDevice();
			break;
		case EVENT_Plugged:
			// Waits 500 ms on the handler thread and rechecks the plug flag, so onDevicePlugged
			// fires only if the headset is still in.
			try {
				Thread.sleep(500);
			} catch (InterruptedException localInterruptedException) {
				localInterruptedException.printStackTrace();
			}
			if (isHeadsetPlugged()) {

				listener.onDevicePlugged();
			}
			break;
		case EVENT_NoDeviceDetected:
			listener.onNoDeviceDetected();
			break;
		case EVENT_WaitingForCardSwipe:
			if (isHeadsetPlugged()) {

				listener.onWaitingForCardSwipe();
			}
			break;
		case EVENT_CardSwipeDetected:
			listener.onCardSwipeDetected();
			break;
		// Clears the session key; if a decode or poll is running, an extra Interrupted event is
		// queued, so the listener gets onDeviceUnplugged and then onInterrupted.
		case EVENT_Unplugged:
			sessionKey = "";
			listener.onDeviceUnplugged();
			if ((!pollingActive) && (!decodeRunning))
				break;
			postEvent(ControllerEvent.EVENT_Interrupted);
			break;
		case EVENT_Interrupted:
			listener.onInterrupted();
			break;
		case EVENT_Timeout:
			listener.onTimeout();
			break;

		case EVENT_DecodeCompleted:
			// Arguments are passed by position, so the listener's parameter names do not match
			// these fields; sessionKey arrives as randomNumber, for example.
			listener.onDecodeCompleted(cardType, sessionKey, encryptedData,
					panType, keyIndex, keyVersion, randomHexKey, maskedPan,
					expiryDate, extraData);
			break;
		case EVENT_DecodeError:

			// Every decode error is reported as DECODE_SWIPE_FAIL.
			listener.onDecodeError(DecodeResult.DECODE_SWIPE_FAIL);
			break;
		case EVENT_Error:
			listener.onError(errorCode, errorMessage);
			break;
		case EVENT_DecodingStart:

			listener.onDecodingStart();
			break;
		// These events, and EVENT_NULL, produce no callback.
		case EVENT_GetCrc:
		case EVENT_GetKsn:
		default:
			break;
		}
	}

	/**
	 * Reads under stateLock because onReceive writes the flag from the broadcast thread.
	 */
	public boolean isHeadsetPlugged() {
		synchronized (stateLock) {
			if (headsetPlugged) {
				return true;
			}
			return false;
		}
	}

	/**
	 * Each method is called from the handler's thread through processEvent.
	 */
	public interface CardSwipeListener {

		void onDevicePlugged();

		void onDeviceUnplugged();

		void onWaitingForCardSwipe();

		void onCardSwipeDetected();

		void onInterrupted();

		void onTimeout();

		void onDecodeCompleted(String cardtype, String randomNumber,
				String encTrack, int track1Length, int track2Length,
				int track3Length, String serialNumber, String accountNumber,
				String trackExpiryDate, String counter);

		void onDecodeError(DecodeResult decodeResult);

		void onError(int errorCode, String errorMessage);

		void onWaitingForDevice();

		void onDecodingStart();

		void onNoDeviceDetected();
	}

	/**
	 * decodeSwipe and decodeCard set errorCode to -2 before calling this, and EVENT_Error reports
	 * errorCode together with errorMessage.
	 */
	public final void handleError(String errorStr) {
		if (errorStr.contains("")) {
			errorMessage = "";
			postEvent(ControllerEvent.EVENT_Error);
		} else if (errorStr.contains("")) {
			errorMessage = "";
			postEvent(ControllerEvent.EVENT_DecodeError);
		} else if (errorStr.contains("")) {
			errorMessage = "";
			postEvent(ControllerEvent.EVENT_Error);
		} else if (errorStr.contains("")) {
			errorMessage = "";
			postEvent(ControllerEvent.EVENT_Error);
		} else if (errorStr.contains("")) {
			errorMessage = "\u8bfb\u7b2c\u4e09\u78c1\u9053\u51fa\u9519\uff0c\u8bf7\u6ce8\u610f\u5237\u5361\u624b\u52bf";
			postEvent(ControllerEvent.EVENT_Error);
		} else {
			errorMessage = errorStr;
			postEvent(ControllerEvent.EVENT_Error);
		}
	}

	/**
	 * Delivery is asynchronous, so processEvent reads fields such as cardType when the message is
	 * handled, not when it is posted.
	 */
	public final void postEvent(ControllerEvent event) {
		if (eventLock == null) {
			return;
		}
		synchronized (eventLock) {
			Message msg = Message.obtain();

			msg.obj = event;
			handler.sendMessage(msg);
		}
	}

	public class LooperThread extends Thread {
		@Override
		public void run() {
			// Looper.prepare must come first because the no-argument Handler constructor binds to
			// the current thread's looper.
			Looper.prepare();
			handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {

					// Messages without an event, or arriving while decodeTask is null, are
					// dropped.
					if ((msg.obj != null) && (decodeTask != null)) {

						processEvent((ControllerEvent) msg.obj);
					}

				}
			};
			// Blocks this thread for the rest of its life, running queued messages.
			Looper.loop();
		}
	}

	/**
	 * stopRequested is polled by decodeSwipe and sendSwipeCommand, while giveUpDriver tries to
	 * break a driver call that is blocked.
	 */
	public void stopDecoding() {
		stopRequested = true;
		decodeTask.giveUpDriver();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Acts only while a decode or poll is running and only once; it marks the headset out,
		// mutes the stream and stops decoding.
		if (("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction()))
				&& (((decodeRunning) || (pollingActive))
						&& (!noisyHandled))) {
			noisyHandled = true;
			if (stateLock != null) {
				synchronized (stateLock) {
					headsetPlugged = false;
				}
			}

			decodeTask.audioManager.setStreamMute(streamType, true);

			stopDecoding();
		}

		if (intent.getAction().equals("android.intent.action.HEADSET_PLUG")) {
			// A state extra of 0 marks the headset out and 1 marks it in; a missing extra or any
			// other value leaves the flag unchanged.
			if (intent.hasExtra("state")) {
				if ((intent.getIntExtra("state", 0) == 0) && (stateLock != null)) {
					synchronized (stateLock) {
						headsetPlugged = false;
					}
				}
				if ((intent.getIntExtra("state", 0) == 1) && (stateLock != null)) {
					synchronized (stateLock) {

						headsetPlugged = true;
					}
				}
			}
		}
	}

	/**
	 * Calling this again does nothing; swipeTickCount is reset only when a timer existed.
	 */
	public static void cancelSwipeTimer(LormeZaController controller) {
		if (controller.swipeTimer != null) {
			controller.swipeTimer.cancel();
			controller.swipeTimer = null;
			controller.swipeTickCount = 0;
		}
	}

	/**
	 * Holds the reader driver and audio settings for one controller; all of its work runs on
	 * whatever thread calls run.
	 */
	public class DecodeTask implements Runnable {
		public Reader driver = null;
		public AudioManager audioManager = null;
		public int originalVolume = 0;
		public int maxVolume = 0;

		/**
		 * Volume is captured here, at construction, and finishDriver restores this value rather
		 * than the volume in effect when a swipe starts.
		 */
		public DecodeTask() {
			audioManager = ((AudioManager) context
					.getSystemService(Context.AUDIO_SERVICE));
			maxVolume = audioManager
					.getStreamMaxVolume(LormeZaController.this.streamType);
			originalVolume = audioManager
					.getStreamVolume(LormeZaController.this.streamType);

			// Creates the shared ReaderHolder on first use; if it has no reader, driver stays null
			// and startRecording returns -1.
			if (ReaderHolder.instance == null) {
				ReaderHolder.instance = new ReaderHolder();
			}
			DeviceReader deviceRader = ReaderHolder.instance.reader;
			if (deviceRader != null) {
				driver = deviceRader;
			}
		}

		/**
		 * Only acts after a successful startRecording; mode is passed to powerOff unchanged.
		 */
		public final void finishDriver(boolean mode) throws FM_Exception {
			if ((driver != null) && (volumeAdjusted)) {
				if (audioManager != null) {
					audioManager.setStreamVolume(
							LormeZaController.this.streamType,
							originalVolume, 0);
				}
				if (mode) {
					((DeviceReader) driver).powerOff(true);
				} else {
					((DeviceReader) driver).powerOff(false);
				}
				volumeAdjusted = false;
			}
		}

		/**
		 * A reply succeeds only if it is not null, is not 2 bytes long, passes HexUtil.isValid,
		 * has at least 8 bytes, and its first 8 bytes as hex start with CBC3 in either case.
		 * Otherwise it sends one more command, reads a second reply and applies the same test once
		 * more.
		 */
		public final boolean waitForHeader() throws FM_Exception {
			byte[] rsp = null;

			rsp = ((DeviceReader) driver).sendCommand(new byte[] {},
					3000);
			if ((rsp != null) && (rsp.length != 2)) {
				if (!HexUtil.isValid(rsp)) {
					return false;
				}
				if (rsp.length < 8) {
					return false;
				}
				sessionKey = HexUtil.encode(rsp).substring(0, 16);

				if ((sessionKey.substring(0, 4).equals("CBC3"))
						|| (sessionKey.substring(0, 4).equals("cbc3"))) {
					return true;
				}
				((DeviceReader) driver).sendCommand(
						new byte[] {}, 3000);

				rsp = ((DeviceReader) driver).sendCommand(
						new byte[] {}, 3000);
				if ((rsp != null) && (rsp.length != 2)) {
					if (!HexUtil.isValid(rsp)) {
						return false;
					}
					if (rsp.length < 8) {
						return false;
					}
					sessionKey = HexUtil.encode(rsp)
							.substring(0, 16);

					if ((sessionKey.substring(0, 4).equals("CBC3"))
							|| (sessionKey.substring(0, 4).equals("cbc3"))) {
						return true;
					}

					return false;
				}

				return false;
			}

			return false;
		}

		/**
		 * Announces waiting for the device, starts recording, sends the swipe command, and reports
		 * the result from the finally block.
		 */
		public void decodeSwipe() {
			LormeZaController.this.state = LormeZaControllerState.STATE_WAITING_FOR_DEVICE;
			postEvent(ControllerEvent.EVENT_WaitingForDevice);
			// A stop requested before any driver work returns to idle and reports Interrupted.
			if (stopRequested) {
				stopRequested = false;
				pollingActive = false;
				LormeZaController.this.state = LormeZaControllerState.STATE_IDLE;
				postEvent(ControllerEvent.EVENT_Interrupted);
				return;
			}

			boolean isOK = false;
			try {
				int resultCode = startRecording();
				// The return still runs the finally block, which also posts EVENT_DecodeError
				// because neither timedOut nor stopRequested is set.
				if (resultCode < 0) {
					errorCode = -2;
					handleError("ERROR_FAIL_TO_START");
					return;
				}

				if (stopRequested) {
					return;
				}

				isOK = sendSwipeCommand(commandType, commandByte, timeoutMillis);

			} catch (Exception e1) {
				e1.printStackTrace();
			} finally {
				try {
					// The cancel command is sent after a timeout, or after a stop that came once
					// the swipe had been accepted.
					if ((timedOut) || ((stopRequested) && (cardSwipeSeen))) {
						sendCancelCommand();
					}
					finishDriver(false);
					pollingActive = false;
					LormeZaController.this.state = LormeZaControllerState.STATE_IDLE;
					// A completed or error result is reported only when the run was neither timed
					// out nor stopped.
					if ((!timedOut) && (!stopRequested)) {
						if (!isOK) {
							postEvent(ControllerEvent.EVENT_DecodeError);
						} else {
							postEvent(ControllerEvent.EVENT_DecodeCompleted);
						}
					}
					if (stopRequested) {
						postEvent(ControllerEvent.EVENT_Interrupted);
					}
					// Reset so the next run starts clean.
					timedOut = false;
					stopRequested = false;
					cardSwipeSeen = false;
				} catch (FM_Exception e) {
					e.printStackTrace();
				}
			}
		}

		/**
		 * Marks decodeRunning so unplug, noisy and giveUpDriver handling treat the work as active;
		 * success leaves the result only in sessionKey and posts no event.
		 */
		public void decodeCard() {
			decodeRunning = true;
			boolean mainProcess = false;
			try {
				int resultCode = startRecording();
				if (resultCode < 0) {
					errorCode = -2;
					handleError("ERROR_FAIL_TO_START");
					return;
				}

				mainProcess = waitForHeader();
			} catch (FM_Exception e1) {
				e1.printStackTrace();
			} finally {
				try {
					finishDriver(false);
				} catch (FM_Exception e) {
					e.printStackTrace();
				}
				decodeRunning = false;
				stopRequested = false;
				if (!mainProcess) {
					sessionKey = "";
				}
				long endTimeMillis = System.currentTimeMillis();
			}
		}

		/**
		 * Returns 0 once the recorder runs and volume is raised; it returns -1 if driver is null,
		 * if volumeAdjusted is already true, or if no recorder was created.
		 */
		public final int startRecording() throws FM_Exception {
			int resultCode = -1;

			if ((driver != null) && (!volumeAdjusted)) {
				if (audioManager != null) {
					// Unmutes the stream and sets its volume before driver setup, and sets the
					// volume again after setup.
					audioManager.setStreamMute(
							LormeZaController.this.streamType, false);
					audioManager.setStreamVolume(
							LormeZaController.this.streamType, maxVolume
									- LormeZaController.this.volumeOffset, 0);
				}
				DeviceReader reader = (DeviceReader) driver;
				String speedParam = speedParamString;
				// Out-of-range rates throw IllegalArgumentException, not FM_Exception.
				if ((recordSampleRate < 4000) || (recordSampleRate > 48000)) {
					throw new IllegalArgumentException(new StringBuilder(
							String.valueOf(recordSampleRate)).append(
							"Hz is not a supported sample rate.").toString());
				}
				if ((playSampleRate < 4000) || (playSampleRate > 48000)) {
					throw new IllegalArgumentException(new StringBuilder(
							String.valueOf(playSampleRate)).append(
							"Hz is not a supported sample rate.").toString());
				}
				reader.sampleRate = playSampleRate;
				if (context == null) {
					throw new IllegalArgumentException("context is null");
				}
				reader.context = context;
				reader.preambleMillis = preambleMillis;
				reader.streamType = streamType;
				// A reader that is already powered on skips init and recorder setup and counts as
				// started.
				if (reader.state != EnumControlState.DevicePowerOn) {
					CubeDriverJni.init(playSampleRate, recordSampleRate,
							gainParam, delayMillis);
					String model = Build.MODEL;
					// fall back to the speed parameter saved in preferences
					if (speedParam.equals("")) {
						Context readerContext = reader.context;
						if (readerContext == null) {
							speedParam = "";
						} else {
							speedParam = readerContext.getSharedPreferences(
									"", 0).getString("speedParam", "");
						}
					}
					if (!speedParam.equals("")) {
						reader.speedParam = HexUtil.decode(speedParam);
						CubeDriverJni.a().setSpeedParam(reader.speedParam);
					}
					AudioCapture capture = new AudioCapture(recordSampleRate);
					reader.recorder = capture;
					capture.startRecording();
					// up to three attempts to get the recorder running
					int attempt = 0;
					while (true) {
						boolean started;
						try {
							capture.recorder.startRecording();
							Thread.sleep(10L);
							started = capture.recorder.getRecordingState() != AudioRecord.RECORDSTATE_STOPPED;
						} catch (Exception e) {
							started = false;
						}
						if (!started) {
							capture.startRecording();
						}
						if (started || (attempt >= 2)) {
							break;
						}
						attempt++;
						try {
							Thread.sleep(10L);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					// The recorder runs on its own worker thread, and the power-on state is set
					// under the reader's lock.
					if (capture.recorder != null) {
						reader.worker = new Thread(reader.recorder);
						reader.worker.start();
						synchronized (reader.stateLock) {
							reader.state = EnumControlState.DevicePowerOn;
						}
						resultCode = 0;
					}
				} else {
					resultCode = 0;
				}
				if (audioManager != null) {
					audioManager.setStreamVolume(
							LormeZaController.this.streamType, maxVolume
									- LormeZaController.this.volumeOffset, 0);
				}
				if (resultCode >= 0) {
					volumeAdjusted = true;
				}
			}
			return resultCode;
		}

		public final boolean sendSwipeCommand(byte CommandType, byte CommundByte,
				int TimeOut) throws Exception {
			String result = null;
			String b = "";
			// A character uses the digit branch only when nextInt() is positive and odd, because %
			// keeps the sign of its operand.
			Random random = new SecureRandom();
			do {
				String str = Character
						.toString(random.nextInt() % 2 == 1 ? (char) (Math
								.abs(random.nextInt()) % 10 + '0')
								: (char) (Math.abs(random.nextInt()) % 6 + 'A'));

				b = new StringBuilder(String.valueOf(b)).append(str).toString();
			} while (b.length() < 16);

			LormeZaController.this.randomHexKey = b;

			byte[] RandomKey = null;
			// The 16 hex characters decode to the 8 key bytes appended after the header.
			RandomKey = HexUtil.decode(LormeZaController.this.randomHexKey);

			byte[] lormezaCommand = null;
			byte[] headCmdBytes = {};
			if (RandomKey != null) {
				lormezaCommand = new byte[6 + RandomKey.length];
				for (int i = 0; i < 6; i++) {
					lormezaCommand[i] = headCmdBytes[i];
				}
				for (int j = 0; j < RandomKey.length; j++) {
					lormezaCommand[(6 + j)] = RandomKey[j];
				}
			} else {
				lormezaCommand = headCmdBytes;
			}

			byte[] bRspData = null;

			// If a stop is already requested, no exchange takes place and the method returns
			// false.
			if (!stopRequested) {
				((DeviceReader) driver).sendAndReceive(lormezaCommand, 0,
						0);

				int errorCode = 0;
				errorCode = CubeDriverJni.a().getLastError();
				// A negative driver error on the first send sets stopRequested, so decodeSwipe
				// reports Interrupted instead of a decode error.
				if (errorCode < 0) {
					bRspData = null;
					stopRequested = true;
					return false;
				}
				// Once the send is accepted, the tick timer starts, the listener is told to wait
				// for a swipe, and the reply is awaited for up to TimeOut.
				if (errorCode == 0) {
					bRspData = null;
					cardSwipeSeen = true;
					long startTimeMillis = System.currentTimeMillis();

					if (swipeTimer == null) {
						swipeTask = new CounterTask(
								LormeZaController.this);
						swipeTimer = new Timer();
						swipeTimer.schedule(swipeTask, 0L, 500L);
					}
					postEvent(ControllerEvent.EVENT_WaitingForCardSwipe);

					bRspData = ((DeviceReader) driver).sendAndReceive(
							null, 1, TimeOut);
				}
				errorCode = 0;
				errorCode = CubeDriverJni.a().getLastError();
				if (errorCode < 0) {
					bRspData = null;
					cancelSwipeTimer(LormeZaController.this);
					return false;
				}
				// More than 58 ticks counts as a timeout even when the driver reports no error.
				if ((errorCode == 0)
						&& (LormeZaController.this.swipeTickCount > 58)) {
					postEvent(ControllerEvent.EVENT_Timeout);
					timedOut = true;
					cancelSwipeTimer(LormeZaController.this);
					bRspData = null;
				} else {
					long endTimeMillis = System.currentTimeMillis();
					cancelSwipeTimer(LormeZaController.this);

					// A valid reply that is not 2 bytes long has its last two bytes dropped; a
					// 20-byte reply keeps 18.
					if ((HexUtil.isValid(bRspData)) && (bRspData.length != 2)) {
						postEvent(ControllerEvent.EVENT_CardSwipeDetected);

						byte[] tempBuf = new byte[bRspData.length - 2];

						if (bRspData.length >= tempBuf.length) {
							for (int i = 0; i < tempBuf.length; i++) {
								tempBuf[i] = bRspData[i];
							}
							bRspData = tempBuf;
						} else {
							for (int i = 0; i < bRspData.length; i++) {
								tempBuf[i] = bRspData[i];
							}
							bRspData = tempBuf;
						}
					} else {
						bRspData = null;
					}
				}

			}

			// Hex-encodes the reply by nibble: values 0 to 9 are appended as decimal digits and 10
			// to 15 as A to F, so byte 0x3F becomes "3F".
			if (bRspData != null) {
				StringBuffer outS = new StringBuffer(2 * bRspData.length);
				int i = 0;
				char[] hex = { 'A', 'B', 'C', 'D', 'E', 'F' };
				for (; i < bRspData.length; i++) {
					if (((bRspData[i] & 0xF0) >> 4 <= 9))
						outS.append((byte) ((bRspData[i] & 0xF0) >> 4));
					else {
						outS.append(hex[(((bRspData[i] & 0xF0) >> 4) - 10)]);
					}

					if ((bRspData[i] & 0xF) <= 9)
						outS.append((byte) (bRspData[i] & 0xF));
					else {
						outS.append(hex[((bRspData[i] & 0xF) - 10)]);
					}
				}
				result = outS.toString();

				postEvent(ControllerEvent.EVENT_DecodingStart);
				// At least 18 hex characters (9 bytes) are needed, which keeps the bytes at 7 and
				// 8 and the text slices below in range; encryptedData is everything after
				// character 18.
				if (result.length() < 18) {
					return false;
				}
				encryptedData = result.substring(18);

				panType = 0;
				// The bytes are widened with their sign, so 0xFF becomes -1.
				LormeZaController.this.keyIndex = bRspData[7];
				keyVersion = bRspData[8];
				LormeZaController.this.cardType = "99";

				// Characters 0 to 5, six stars, then characters 6 to 9: "1234567890..." gives
				// "123456******7890".
				StringBuffer maskedPan = new StringBuffer("");
				maskedPan = maskedPan.append(result.substring(0, 6))
						.append("******")
						.append(result.substring(6, 10));
				LormeZaController.this.maskedPan = maskedPan.toString();

				// Characters 10 to 13 are split as "AB/CD", so "2512" gives "25/12".
				StringBuffer expiryDate = new StringBuffer("");
				expiryDate = expiryDate
						.append(
								new StringBuilder(
										String.valueOf(result.substring(10,
												12))).append("/").toString())
						.append(result.substring(12, 14));
				LormeZaController.this.expiryDate = expiryDate.toString();

				return true;
			}
			return false;
		}

		/**
		 * Sent only while the headset is in and recording was started.
		 */
		public final void sendCancelCommand() throws FM_Exception {
			boolean isPlugin = isHeadsetPlugged();

			if ((driver != null) && (isPlugin) && (volumeAdjusted)) {
				byte[] cancelCmd = { -31, 3, 2, 0 };
				((DeviceReader) driver).sendCommand(cancelCmd, 3000);
			}
		}

		@Override
		public void run() {
			if (taskMode == 0) {
				decodeCard();
			}
			if (taskMode == 1) {
				decodeSwipe();
			}
		}

		/**
		 * While a decode or poll is flagged, giveUp is called up to five times, 10 ms apart,
		 * stopping early once both flags clear; if neither is flagged, no call is made.
		 */
		public void giveUpDriver() {
			if (driver != null) {
				try {
					int count = 0;
					do {
						if ((decodeRunning) || (pollingActive)) {

							CubeDriverJni.a().giveUp();
							try {
								Thread.sleep(10L);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							count++;
						}
					} while ((count <= 4) && ((decodeRunning) || (pollingActive)));
				} catch (FM_Exception localFM_Exception) {
				}
			}
		}
	}

}
