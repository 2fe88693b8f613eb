/*
 * Drives a card reader session over the headset jack: it builds the capture, sample queue,
 * detector, poller and sender components, tracks headset presence, and frames display text, KSN
 * and PIN commands into byte packets sent through the CommandSender. A session begins in
 * startDetection, which requires STATE_IDLE, checks the headset and starts the workers; it ends in
 * stopLormeZa, which resets the controller's session flags and stops the workers. The static
 * accessors let package classes such as the notifiers and HeadsetReceiver read and write private
 * state. statusCode 0 is treated throughout as no running session.
 */
package com.newland.mobjack_me30e.inner;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.fenvetix.lormeza6.LormeZaController;
import com.newland.mobjack_me30e.MobileMSR;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public final class MobileSwiperReader extends MobileMSR {
	/**
	 * Last packet sent; resendLastPacket replays it only when its first byte is -117.
	 */
	public byte[] lastPacket;

	private AudioCapture commandRunner;

	private SampleQueue sequencer;

	private CommandSender packetSender;

	private HeadsetDetector detector;

	private Worker cardPoller;

	private HeadsetReceiver headsetReceiver;

	private Context context;

	private LormeZaController.LormeZaListener delegate;

	private String defaultKsn;

	private int readerType;

	private LormeZaController.LormeZaControllerState state;

	/**
	 * Prompt text kept by startLormeZa(String) when detection has to run first; read back through
	 * getPendingInput.
	 */
	private String pendingInput;

	/**
	 * Set to 0 by beginDetecting; otherwise written and read only through setStep and getStep.
	 */
	private int step;

	/**
	 * 0 for startLormeZa(), 1 for startLormeZa(String), 2 for startInputPIN; exposed through
	 * getPinMode.
	 */
	private int pinMode;

	private Timer timer;

	private boolean headsetAttached;

	/**
	 * Set true only by resetScreen when it sends the display text packet; sendMessage and
	 * sendPinRequest set it back to false.
	 */
	private boolean resetting;

	/**
	 * True for a session begun by getLormeZaKsn; it chooses StartTimeoutTask's action and decides
	 * whether stopLormeZa resets the state before or after stopping the components.
	 */
	private boolean manualStart;

	private boolean detectDeviceChange;

	/**
	 * Keys 1 to 3 come from setStartParameter. The next sendMessage uses one of them and then
	 * clears them all; stopLormeZa also clears them.
	 */
	private Map parameters;

	private SwipeReader controller;

	private TimerTask timeoutTask;

	/**
	 * beginDetecting refuses to start while this is 1 or 2, and startDetection sets 3 when no
	 * headset is found.
	 */
	private int statusCode;

	/**
	 * One instance of each callback runnable is created in the constructor and reused for every
	 * post, so each run reads the reader's state as it is at that moment.
	 */
	private Runnable clearDecodeErrorTask,
			decodeCompletedNotifier,
			noDeviceNotifier,
			interruptedNotifier,
			waitingCardSwipeNotifier,
			waitingPinNotifier,
			waitingDeviceNotifier,
			pinInputNotifier,
			devicePluggedNotifier,
			deviceUnpluggedNotifier,
			cardSwipeNotifier,
			resetScreenNotifier,
			errorNotifier,
			decodeErrorNotifier,
			timeoutNotifier,
			decodingStartNotifier;

	/**
	 * The public constructor always uses reader type 1.
	 */
	public MobileSwiperReader(Context ctx, LormeZaController.LormeZaListener listener) {
		this(ctx, listener, 1);
	}

	/**
	 * Type 0 or 1 selects the branch taken in beginDetecting, and any other value throws. The
	 * SwipeReader has to exist before initialize, because every component is built around it.
	 */
	private MobileSwiperReader(Context ctx, LormeZaController.LormeZaListener listener, int type) {
		this.step = 0;
		this.readerType = 1;
		this.controller = null;
		this.state = LormeZaController.LormeZaControllerState.STATE_IDLE;
		this.defaultKsn = "";
		this.pinMode = 0;
		this.timer = null;
		this.timeoutTask = null;
		this.resetting = false;
		this.headsetAttached = false;
		this.manualStart = false;
		this.parameters = new HashMap();

		this.interruptedNotifier = new InterruptedNotifier(this);
		this.noDeviceNotifier = new NoDeviceNotifier(this);
		this.waitingCardSwipeNotifier = new WaitingCardSwipeNotifier(this);
		this.waitingPinNotifier = new WaitingPinNotifier(this);
		this.waitingDeviceNotifier = new WaitingDeviceNotifier(this);
		this.devicePluggedNotifier = new DevicePluggedNotifier(this);
		this.deviceUnpluggedNotifier = new DeviceUnpluggedNotifier(this);
		this.errorNotifier = new ErrorNotifier(this);
		this.cardSwipeNotifier = new CardSwipeNotifier(this);
		this.decodingStartNotifier = new DecodingStartNotifier(this);
		this.decodeErrorNotifier = new DecodeErrorNotifier(this);
		this.clearDecodeErrorTask = new ClearDecodeErrorTask(this);
		this.decodeCompletedNotifier = new DecodeCompletedNotifier(this);
		this.pinInputNotifier = new PinInputNotifier(this);
		this.timeoutNotifier = new TimeoutNotifier(this);
		this.resetScreenNotifier = new ResetScreenNotifier(this);

		if (type != 0 && type != 1) {
			throw new IllegalStateException("Reader Type Error");
		}
		this.readerType = type;

		this.delegate = listener;
		this.context = ctx;
		this.controller = new SwipeReader(this, ctx);

		initialize();
	}

	/**
	 * These static accessors give package classes access to private fields and methods without
	 * making those members public.
	 */
	public static boolean isResetting(MobileSwiperReader reader) {
		return reader.resetting;
	}

	public static Runnable getDecodingStartNotifier(MobileSwiperReader reader) {
		return reader.decodingStartNotifier;
	}

	public static Runnable getCardSwipeNotifier(MobileSwiperReader reader) {
		return reader.cardSwipeNotifier;
	}

	public static boolean isHeadsetAttached(MobileSwiperReader reader) {
		return reader.headsetAttached;
	}

	public static LormeZaController.LormeZaListener getDelegateOf(MobileSwiperReader reader) {
		return reader.delegate;
	}

	public static void setStep(MobileSwiperReader reader, int step) {
		reader.step = step;
	}

	public static void setState(MobileSwiperReader reader, LormeZaController.LormeZaControllerState state) {
		reader.state = state;
	}

	public static void setDefaultKsn(MobileSwiperReader reader, String ksn) {
		reader.defaultKsn = ksn;
	}

	public static void setHeadsetAttached(MobileSwiperReader reader, boolean attached) {
		reader.headsetAttached = attached;
	}

	public static SwipeReader getController(MobileSwiperReader reader) {
		return reader.controller;
	}

	public static void setStatusCode(MobileSwiperReader reader, int statusCode) {
		reader.statusCode = statusCode;
	}

	public static void invokeSendMessage(MobileSwiperReader reader, String str) {
		reader.sendMessage(str);
	}

	public static Runnable getWaitingDeviceNotifier(MobileSwiperReader reader) {
		return reader.waitingDeviceNotifier;
	}

	public static HeadsetDetector getDetector(MobileSwiperReader reader) {
		return reader.detector;
	}

	public static Runnable getWaitingCardSwipeNotifier(MobileSwiperReader reader) {
		return reader.waitingCardSwipeNotifier;
	}

	public static Runnable getWaitingPinNotifier(MobileSwiperReader reader) {
		return reader.waitingPinNotifier;
	}

	public static int getStep(MobileSwiperReader reader) {
		return reader.step;
	}

	public static CommandSender getPacketSender(MobileSwiperReader reader) {
		return reader.packetSender;
	}

	public static boolean isDetectingDeviceChange(MobileSwiperReader reader) {
		return reader.detectDeviceChange;
	}

	public static Runnable getDevicePluggedNotifier(MobileSwiperReader reader) {
		return reader.devicePluggedNotifier;
	}

	public static Runnable getInterruptedNotifier(MobileSwiperReader reader) {
		return reader.interruptedNotifier;
	}

	public static Runnable getDeviceUnpluggedNotifier(MobileSwiperReader reader) {
		return reader.deviceUnpluggedNotifier;
	}

	public static int getPinMode(MobileSwiperReader reader) {
		return reader.pinMode;
	}

	public static Runnable getNoDeviceNotifier(MobileSwiperReader reader) {
		return reader.noDeviceNotifier;
	}

	public static Runnable getErrorNotifier(MobileSwiperReader reader) {
		return reader.errorNotifier;
	}

	public static boolean isManualStart(MobileSwiperReader reader) {
		return reader.manualStart;
	}

	public static void invokeResendLastPacket(MobileSwiperReader reader) {
		reader.resendLastPacket();
	}

	public static Runnable getDecodeErrorNotifier(MobileSwiperReader reader) {
		return reader.decodeErrorNotifier;
	}

	public static Runnable getTimeoutNotifier(MobileSwiperReader reader) {
		return reader.timeoutNotifier;
	}

	public static Runnable getDecodeCompletedNotifier(MobileSwiperReader reader) {
		return reader.decodeCompletedNotifier;
	}

	public static Runnable getPinInputNotifier(MobileSwiperReader reader) {
		return reader.pinInputNotifier;
	}

	public static Runnable getResetScreenNotifier(MobileSwiperReader reader) {
		return reader.resetScreenNotifier;
	}

	public static int getStatusCode(MobileSwiperReader reader) {
		return reader.statusCode;
	}

	public static String getPendingInput(MobileSwiperReader reader) {
		return reader.pendingInput;
	}

	public static void invokeSendPinRequest(MobileSwiperReader reader) {
		reader.sendPinRequest();
	}

	public static void invokeCancelTimeout(MobileSwiperReader reader) {
		reader.cancelTimeout();
	}

	/**
	 * Resets to STATE_IDLE with statusCode 0, then wires the components: AudioCapture and
	 * PollingWorker share one SampleQueue, and each component takes the controller. The headset
	 * receiver is registered last, so plug events can arrive only after the components exist.
	 */
	private void initialize() {
		if (this.controller.isSupported()) {
			System.out.println("MANUFACTURER: " + Build.MANUFACTURER);
			System.out.println("BRAND       : " + Build.BRAND);
			System.out.println("PRODUCT     : " + Build.PRODUCT);
			System.out.println("MODEL       : " + Build.MODEL);
			System.out.println("BOARD       : " + Build.BOARD);
			System.out.println("DEVICE      : " + Build.DEVICE);
			System.out.println("DISPLAY     : " + Build.DISPLAY);
		}

		this.state = LormeZaController.LormeZaControllerState.STATE_IDLE;
		this.statusCode = 0;

		this.sequencer = new SampleQueue();
		this.commandRunner = new AudioCapture(this.controller, this.sequencer);
		this.detector = new HeadsetDetector(this.controller);
		this.cardPoller = new PollingWorker(this.controller, this.sequencer);
		this.packetSender = new CommandSender(this.controller);

		setDetectDeviceChange(true);
		registerHeadsetReceiver();
	}

	/**
	 * Frames the text into one packet chosen by the first start parameter present (1, then 2, then
	 * 3, else a default), sends it, records it in lastPacket and starts the controller's response
	 * timer. The length byte keeps only the low eight bits, so 300 text bytes are stored as 44.
	 */
	private void sendMessage(String str) {
		if (this.packetSender == null) {
			return;
		}
		// Null text is sent as an empty message with length 0.
		if (str == null) {
			str = "";
		}
		int textLength = 0;
		if ((str != null) && (!str.equals(""))) {
			textLength = str.getBytes().length;
		}
		this.resetting = false;
		this.sequencer.clear();
		byte[] packet;
		// Parameter 1 layout is -117, 1, the encoding value, the text length, then the text; for
		// example, text "AB" gives a 6-byte packet.
		if (this.parameters.containsKey(Integer.valueOf(1))) {
			int charEncoding = (Integer) this.parameters.get(Integer.valueOf(1));
			packet = new byte[4 + textLength];
			packet[0] = -117;
			packet[1] = 1;
			packet[2] = (byte) charEncoding;
			packet[3] = (byte) textLength;
			System.arraycopy(str.getBytes(), 0, packet, 4, textLength);
			this.lastPacket = packet;
			this.packetSender.send(packet);
		} else if (this.parameters.containsKey(Integer.valueOf(2))) {
			String ksn = (String) this.parameters.get(Integer.valueOf(2));
			try {
				int i = ksn.getBytes("GB2312").length;
				byte[] arrayOfByte = new byte[4 + i + textLength];
				arrayOfByte[0] = -117;
				arrayOfByte[1] = 2;
				arrayOfByte[2] = (byte) i;
				System.arraycopy(ksn.getBytes("GB2312"), 0, arrayOfByte, 3, i);
				arrayOfByte[(3 + i)] = (byte) textLength;
				System.arraycopy(str.getBytes(), 0, arrayOfByte, 4 + i, textLength);
				this.lastPacket = arrayOfByte;
				this.packetSender.send(arrayOfByte);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} else if (this.parameters.containsKey(Integer.valueOf(3))) {
			String ksn = (String) this.parameters.get(Integer.valueOf(3));
			try {
				int i = ksn.getBytes("GB2312").length;
				byte[] arrayOfByte = new byte[3 + i];
				arrayOfByte[0] = -117;
				arrayOfByte[1] = 3;
				arrayOfByte[2] = (byte) i;
				System.arraycopy(ksn.getBytes("GB2312"), 0, arrayOfByte, 3, i);
				this.lastPacket = arrayOfByte;
				this.packetSender.send(arrayOfByte);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} else {
			packet = new byte[4 + textLength];
			packet[0] = -117;
			packet[1] = 2;
			packet[2] = 0;
			packet[3] = (byte) textLength;
			System.arraycopy(str.getBytes(), 0, packet, 4, textLength);
			this.lastPacket = packet;
			this.packetSender.send(packet);
		}
		this.parameters.clear();

		// cancelled is set true here, which is the flag resendLastPacket requires before it will
		// replay lastPacket.
		this.controller.startTimer(5, 1500);
		this.controller.waiting = true;
		this.controller.waitCount = 0;
		this.controller.cancelled = true;
	}

	/**
	 * Sends the two-byte command -116, 0 and starts the same response timer; cancelled stays
	 * false, so resendLastPacket will not replay this packet.
	 */
	private void sendPinRequest() {
		if (this.packetSender == null) {
			return;
		}
		byte[] data = new byte[2];
		data[0] = -116;
		this.resetting = false;
		this.sequencer.clear();
		this.lastPacket = data;
		this.packetSender.send(data);

		this.controller.startTimer(5, 1500);
		this.controller.waiting = true;
		this.controller.waitCount = 0;
		this.controller.cancelled = false;
	}

	/**
	 * Replays lastPacket only while controller.cancelled is true, as sendMessage leaves it, and
	 * only for -117 packets; it restarts the timer and the wait counter.
	 */
	private void resendLastPacket() {
		if (this.packetSender != null) {
			if (this.controller.cancelled) {
				if (this.lastPacket[0] == -117) {
					this.sequencer.clear();
					this.packetSender.send(this.lastPacket);

					this.controller.startTimer(5, 1500);
					this.controller.waiting = true;
					this.controller.waitCount = 0;
				}
			}
		}
	}

	/**
	 * Runs only from STATE_IDLE. The detector is started before the presence check, so it is
	 * already running when this returns false with statusCode 3. manual is true from getLormeZaKsn
	 * and false from the start methods.
	 */
	private boolean startDetection(boolean manual) {
		if (this.state != LormeZaController.LormeZaControllerState.STATE_IDLE) {
			System.out.println("status != LormeZaControllerState.STATE_IDLE");
			return false;
		}
		// getLormeZaKsn keeps polling while data is still the empty string.
		this.controller.data = "";
		this.controller.status = 0;
		this.manualStart = manual;

		this.detector.start();

		if (!isDevicePresent()) {
			this.statusCode = 3;
			return false;
		}
		// Only non-manual starts put the controller into waiting before beginDetecting runs.
		if (!this.manualStart) {
			this.controller.startWaiting();
		}
		return beginDetecting();
	}


	/**
	 * Refuses while statusCode is 1 or 2. Type 1 arms the 10 s start timeout, starts the capture,
	 * poller and sender, then a 2500 ms delayed controller timer. Type 0 starts the capture, the
	 * poller and recording, moves to STATE_RECORDING and returns statusCode to 0.
	 */
	private boolean beginDetecting() {
		if ((this.statusCode != 2) && (this.statusCode != 1)) {
			this.statusCode = 2;
			this.step = 0;
			if (this.readerType == 1) {
				scheduleTimeout(this.manualStart);
				this.sequencer.clear();
				this.commandRunner.start();
				this.cardPoller.start();
				this.packetSender.start();
				this.controller.startDelayedTimer(2500L);
			} else {
				this.sequencer.clear();
				this.commandRunner.start();
				this.cardPoller.start();
				this.controller.startRecording();
				this.state = LormeZaController.LormeZaControllerState.STATE_RECORDING;
				this.statusCode = 0;
			}
			return true;
		}
		System.out.println("runStatusChange == STATUS_DETECTING || runStatusChange == STATUS_READY");
		return false;
	}

	/**
	 * Replaces any pending timeout with a fresh Timer that fires StartTimeoutTask once after 10000
	 * ms; sleepFlag becomes the task's manual flag.
	 */
	private void scheduleTimeout(boolean sleepFlag) {
		if (this.timer != null) {
			cancelTimeout();
		}
		this.timer = new Timer();
		this.timeoutTask = new StartTimeoutTask(this, sleepFlag);
		this.timer.schedule(this.timeoutTask, 10000L);
	}

	/**
	 * Cancels the task and tears down the timer, whether or not the task has already run.
	 */
	private void cancelTimeout() {
		if (this.timeoutTask != null) {
			this.timeoutTask.cancel();
			this.timer.purge();
			this.timer.cancel();
			this.timer = null;
			this.timeoutTask = null;
		}
	}

	/**
	 * Registers at most once; the maximum priority lets HeadsetReceiver run ahead of other
	 * receivers and abort ordered media-button broadcasts. Exceptions are printed, not thrown.
	 */
	private void registerHeadsetReceiver() {
		try {
			if (this.headsetReceiver == null) {
				this.headsetReceiver = new HeadsetReceiver(this);

				IntentFilter localIntentFilter = new IntentFilter();
				localIntentFilter.addAction("android.intent.action.HEADSET_PLUG");
				localIntentFilter.addAction("android.intent.action.MEDIA_BUTTON");
				localIntentFilter.setPriority(Integer.MAX_VALUE);
				this.context.registerReceiver(this.headsetReceiver, localIntentFilter);
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	/**
	 * headsetReceiver is nulled after unregistering, so a later registerHeadsetReceiver can
	 * register again.
	 */
	private void unregisterHeadsetReceiver() {
		try {
			if (this.headsetReceiver != null) {
				this.context.unregisterReceiver(this.headsetReceiver);
			}
			this.headsetReceiver = null;
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}


	@Override
	public void deleteLormeZa() {
		stopLormeZa();
		unregisterHeadsetReceiver();
		super.deleteLormeZa();
	}

	@Override
	public boolean detectDeviceChange() {
		return this.detectDeviceChange;
	}

	/**
	 * This blocks the caller; an interrupt ends the wait. It stops any running session and waits
	 * 500 ms, then polls every 1 ms. It sleeps another 300 ms before returning.
	 */
	@Override
	public String getLormeZaKsn() {
		if (this.statusCode != 0) {
			stopLormeZa();
			try {
				Thread.sleep(500L);
			} catch (InterruptedException localInterruptedException1) {
				localInterruptedException1.printStackTrace();
				Thread.currentThread().interrupt();
			}
		}
		if (startDetection(true)) {
			//等待读到 KSN 或会话结束
			while (("".equals(this.controller.data)) && (this.statusCode != 0)) {
				try {
					Thread.sleep(1L);
				} catch (InterruptedException localInterruptedException2) {
					localInterruptedException2.printStackTrace();
					Thread.currentThread().interrupt();
					break;
				}
			}
		}
		// If nothing arrived, defaultKsn is returned; it starts as "" and changes only through
		// setDefaultKsn.
		if ("".equals(this.controller.data)) {
			this.controller.data = this.defaultKsn;
		}
		try {
			Thread.sleep(300L);
		} catch (InterruptedException localInterruptedException3) {
			localInterruptedException3.printStackTrace();
			Thread.currentThread().interrupt();
		}
		return this.controller.data;
	}

	@Override
	public LormeZaController.LormeZaControllerState getLormeZaState() {
		return this.state;
	}

	@Override
	public LormeZaController.LormeZaListener getDelegate() {
		return this.delegate;
	}

	/**
	 * Registering a null receiver returns the last sticky HEADSET_PLUG intent without subscribing,
	 * so this reads the current plug state at once.
	 */
	@Override
	public boolean isDevicePresent() {
		IntentFilter localIntentFilter = new IntentFilter();
		localIntentFilter.addAction("android.intent.action.HEADSET_PLUG");
		Intent localIntent = this.context.registerReceiver(null, localIntentFilter);
		return HeadsetDetector.isPluggedIn(localIntent);
	}

	/**
	 * Above controller status 40, it sends the two-byte command -115, 0. Otherwise it sends a
	 * fixed GB2312 display text in the -117, 3 layout and sets resetting. Either way the response
	 * timer starts with cancelled false, so neither packet is replayed.
	 */
	@Override
	public void resetScreen() {
		if (this.packetSender == null) {
			return;
		}
		this.sequencer.clear();
		if (this.controller.status > 40) {
			byte[] data = new byte[2];
			data[0] = -115;
			this.lastPacket = data;
			this.packetSender.send(data);
		} else {
			this.resetting = true;
			try {
				String lastBytes = "\r\n" +
						"      欢迎使用\r\n" +
						"\r\n" +
						"  示例支付终端";
				int i = lastBytes.getBytes("GB2312").length;
				byte[] arrayOfByte = new byte[3 + i];
				arrayOfByte[0] = -117;
				arrayOfByte[1] = 3;
				arrayOfByte[2] = (byte) i;
				System.arraycopy(lastBytes.getBytes("GB2312"), 0, arrayOfByte, 3, i);
				this.lastPacket = arrayOfByte;
				this.packetSender.send(arrayOfByte);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		this.controller.startTimer(5, 1500);
		this.controller.waiting = true;
		this.controller.waitCount = 0;
		this.controller.cancelled = false;
	}

	@Override
	public void setDelegate(LormeZaController.LormeZaListener listener) {
		this.delegate = listener;
	}

	@Override
	public void setDetectDeviceChange(boolean detectChange) {
		this.detectDeviceChange = detectChange;
	}

	/**
	 * Key 1 needs an Integer and keys 2 and 3 need a String; a wrong type returns false and stores
	 * nothing, while any other key returns true and is ignored.
	 */
	@Override
	public boolean setStartParameter(int index, Object param) {
		if (index == 1) {
			if (!(param instanceof Integer)) {
				return false;
			}
		} else if (index == 2) {
			if (!(param instanceof String)) {
				return false;
			}
		} else if (index == 3) {
			if (!(param instanceof String)) {
				return false;
			}
		} else {
			return true;
		}
		this.parameters.put(Integer.valueOf(index), param);
		return true;
	}

	/**
	 * While controller.dataReceived is false a detection session is started; once it is true, the
	 * empty message is sent directly.
	 */
	@Override
	public void startLormeZa() {
		this.pinMode = 0;
		if (!this.controller.dataReceived) {
			startDetection(false);
		} else {
			sendMessage("");
		}
	}

	/**
	 * The prompt is stored in pendingInput after startDetection returns, whatever that returned.
	 */
	@Override
	public void startLormeZa(String promptText) {
		this.pinMode = 1;
		if (!this.controller.dataReceived) {
			startDetection(false);
			this.pendingInput = promptText;
		} else {
			sendMessage(promptText);
		}
	}

	/**
	 * PIN mode 2 runs detection first, or sends a PIN request once data has been received.
	 */
	@Override
	public void startInputPIN() {
		this.pinMode = 2;
		if (!this.controller.dataReceived) {
			startDetection(false);
		} else {
			sendPinRequest();
		}
	}

	/**
	 * Does nothing when no session is running. Clearing dataReceived makes the next start run
	 * detection again, and the return of statusCode to 0 is what ends getLormeZaKsn's polling
	 * loop.
	 */
	@Override
	public void stopLormeZa() {
		if (this.statusCode == 0) {
			return;
		}
		this.parameters.clear();
		//取消超时计时器
		cancelTimeout();
		//重置控制器的会话状态
		this.controller.dataReceived = false;
		this.controller.retryCount = 0;
		this.controller.waiting = false;
		this.controller.waitCount = 0;
		this.controller.cancelled = false;
		//如果是手动上电，停止会话之后需要重置状态为空闲
		if (this.manualStart) {
			this.state = LormeZaController.LormeZaControllerState.STATE_IDLE;
			this.statusCode = 0;
		}
		//请求停止相关服务和组件
		this.cardPoller.stop();
		this.detector.stop();
		if ((this.packetSender != null) &&
				(this.packetSender.isConnected())) {
			this.packetSender.disconnect();
		}
		if (this.commandRunner.isRunning()) {
			this.commandRunner.stop();
		}
		//如果未改变状态，则回到空闲状态
		if (!this.manualStart) {
			this.state = LormeZaController.LormeZaControllerState.STATE_IDLE;
			this.statusCode = 0;
		}
	}
}
