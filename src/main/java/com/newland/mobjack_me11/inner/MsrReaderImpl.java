/*
 * Implements the headphone-jack reader around one SignalDriver, which every component built in
 * init also receives. The constructor registers a headset receiver. startLormeZa checks the plug
 * state, then starts sampling, recording and sending, guarded by a 10 s power-up timeout.
 * sendCommand frames a command, transmits it and arms the driver's response tracking. stopLormeZa
 * cancels the timeout, clears that tracking and stops the components. The static accessors let
 * other classes in the package read and write the private fields of the instance passed in.
 */
package com.newland.mobjack_me11.inner;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.lormeza.driver.LormeZaController;
import com.newland.mobjack_me11.MobileMSR;

import java.util.Timer;
import java.util.TimerTask;

public final class MsrReaderImpl extends MobileMSR {
	
	private int readerType					= 1; // 读卡器类型
	/**
	 * Values set in this class are 0 (stopped), 1 (beginScan found no headset) and 2 (beginReading
	 * started); beginReading refuses to start while this is 2 or 3.
	 */
	private int runStatus; // 读卡器当前的运行状态
	private boolean detectDevice			= false;
	private int decodeStatus				= 0;	// 解码状态
	/**
	 * Set by each beginScan call; it decides whether startListening runs and whether stopLormeZa
	 * resets state before or after stopping the components.
	 */
	private boolean singleShot				= false;
	private String statusText				= "";
	private boolean headsetPresent			= false;
	
	private SampleBuffer sampleBuffer;
	private SignalSampler signalSampler;
	private HeadsetMonitor headsetMonitor;
	private SignalRecorder recorder;
	private CommandSender commandSender;
	private HeadsetReceiver headsetReceiver;
	
	private byte[] lastCommand		= null;
	private byte[] pendingData		= null;
	private byte[] lastResponse		= null;
	private SignalDriver signalDriver		= null;
	
	private com.lormeza.driver.LormeZaController.a_2 delegate;	
	private Context context;
	
	// 超时定时器
	private Timer timer		= null;
	private TimerTask timeoutTask	= null;
	
	public MsrReaderImpl(Context context,
			com.lormeza.driver.LormeZaController.a_2 delegate) {
		this(context, delegate, 1);
	}
	
	private MsrReaderImpl(Context context,
			com.lormeza.driver.LormeZaController.a_2 delegate, int readerType) {
		super();
		// The public constructor always passes 1, so this only rejects other values given to the
		// private constructor.
		if (readerType != 1) {
			throw new IllegalStateException("Reader Type Error");
		}
		this.readerType		= readerType;
		this.delegate		= delegate;
		this.context		= context;
		// Created before init because every component built there takes the driver.
		this.signalDriver	= new SignalDriver(this, context);
		init();
	}

	/**
	 * These static helpers act on the reader passed in, not on the shared MobileMSR instance.
	 */
	public static LormeZaController.a_2 getDelegate(MsrReaderImpl reader) {
		return reader.delegate;
	}

	/**
	 * transmitDelay is static and shared by all instances; every successful sendCommand overwrites
	 * it.
	 */
	public static void setTransmitDelay(int delay) {
		transmitDelay = delay;
	}

	public static void setDecodeStatus(MsrReaderImpl reader, int decodeStatus) {
		reader.decodeStatus = decodeStatus;
	}

	public static void setState(MsrReaderImpl reader, LormeZaController.LormeZaControllerState state) {
		reader.state = state;
	}

	public static void setStatusText(MsrReaderImpl reader, String statusText) {
		reader.statusText = statusText;
	}

	public static void setHeadsetPresent(MsrReaderImpl reader, boolean headsetPresent) {
		reader.headsetPresent = headsetPresent;
	}

	public static void setPendingData(MsrReaderImpl reader, byte[] pendingData) {
		reader.pendingData = pendingData;
	}

	public static int getPackageLength() {
		return packageLength;
	}

	public static SignalDriver getSignalDriver(MsrReaderImpl reader) {
		return reader.signalDriver;
	}

	public static void setRunStatus(MsrReaderImpl reader, int runStatus) {
		reader.runStatus = runStatus;
	}

	public static void setLastCommand(MsrReaderImpl reader, byte[] lastCommand) {
		reader.lastCommand = lastCommand;
	}

	public static HeadsetMonitor getHeadsetMonitor(MsrReaderImpl reader) {
		return reader.headsetMonitor;
	}

	public static void setLastResponse(MsrReaderImpl reader, byte[] lastResponse) {
		reader.lastResponse = lastResponse;
	}

	public static int getDecodeStatus(MsrReaderImpl reader) {
		return reader.decodeStatus;
	}

	public static CommandSender getCommandSender(MsrReaderImpl reader) {
		return reader.commandSender;
	}

	public static boolean isDetectDevice(MsrReaderImpl reader) {
		return reader.detectDevice;
	}

	public static byte[] getLastCommand(MsrReaderImpl reader) {
		return reader.lastCommand;
	}

	public static int getRunStatus(MsrReaderImpl reader) {
		return reader.runStatus;
	}

	public static void cancelTimeout(MsrReaderImpl reader) {
		reader.cancelTimeout();
	}

	public static byte[] getPendingData(MsrReaderImpl reader) {
		return reader.pendingData;
	}

	public static SampleBuffer getSampleBuffer(MsrReaderImpl reader) {
		return reader.sampleBuffer;
	}

	public static byte[] getLastResponse(MsrReaderImpl reader) {
		return reader.lastResponse;
	}

	public static boolean isHeadsetPresent(MsrReaderImpl reader) {
		return reader.headsetPresent;
	}

	private void init() {
		if (signalDriver.isDebug()) {
			System.out.println("MANUFACTURER: "	+ Build.MANUFACTURER);
			System.out.println("BRAND       : "	+ Build.BRAND);
			System.out.println("PRODUCT     : "	+ Build.PRODUCT);
			System.out.println("MODEL       : "	+ Build.MODEL);
			System.out.println("BOARD       : "	+ Build.BOARD);
			System.out.println("DEVICE      : "	+ Build.DEVICE);
			System.out.println("DISPLAY     : "	+ Build.DISPLAY);
		}
		
		// A fresh reader starts idle and stopped, which is the state beginScan requires.
		this.state = LormeZaController.LormeZaControllerState.STATE_IDLE;
		this.runStatus = 0;
		
		// 创建各种组合件
		this.sampleBuffer= new SampleBuffer();
		this.signalSampler	= new SignalSampler(this.signalDriver,
				this.sampleBuffer);
		this.headsetMonitor	= new HeadsetMonitor(this.signalDriver);
		this.recorder		= new SignalRecorder(this.signalDriver,
				this.sampleBuffer);
		this.commandSender	= new CommandSender(this.signalDriver);
		
		// 开启默认监听
		this.setDetectDeviceChange(true);
		
		// 启动耳机设备状态广播监听
		this.registerHeadsetReceiver();
		
	}

	/**
	 * The null check prevents a second registration. Failures are printed and swallowed, so
	 * construction still completes without a receiver.
	 */
	private void registerHeadsetReceiver() {
		try {
			// 注册耳机广播接收器
			if (this.headsetReceiver == null) {
				this.headsetReceiver = new HeadsetReceiver(this, null);
				IntentFilter localIntentFilter = new IntentFilter();
				localIntentFilter.addAction("android.intent.action.HEADSET_PLUG");
				localIntentFilter.addAction("android.intent.action.MEDIA_BUTTON");
				// The highest priority puts this receiver first for ordered broadcasts, so its
				// abortBroadcast can stop MEDIA_BUTTON from reaching others.
				localIntentFilter.setPriority(Integer.MAX_VALUE);
				this.context.registerReceiver(this.headsetReceiver, localIntentFilter);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	
	}

	private void unregisterHeadsetReceiver() {
		try {
			if (this.headsetReceiver != null)
				this.context.unregisterReceiver(this.headsetReceiver);
			// Cleared after unregistering, so a later registerHeadsetReceiver call creates and
			// registers a new receiver.
			this.headsetReceiver = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static int getTransmitDelay() {
		return transmitDelay;
	}

	/**
	 * Maximum payload bytes per packet, shared by all instances; for example, 600 bytes at 250
	 * becomes 3 packets.
	 */
	private static int packageLength = 250;
	private static int transmitDelay;
	@Override
	public boolean sendCommand(byte[] commands) {
		// Nothing is sent unless the driver reports a link and a sender exists.
		if (!(SignalDriver.isLinked(signalDriver)) || commandSender == null)
			return false;
		
		// Clears the response flag and old samples, so the reply to this command is not mixed with
		// earlier data.
		SignalDriver.setResponseReceived(signalDriver, false);
		sampleBuffer.clear();
		
		int length = commands.length;
		byte linkParam;
		byte[] cmds;
		if (length <= packageLength) {
			pendingData = null;
			SignalDriver.setPacketIndex(signalDriver, 0);
			SignalDriver.setPacketCount(signalDriver, 0);
			SignalDriver.setPacketAcked(signalDriver, false);
			// One extra leading byte at index 0 is set to 0x11 below, ahead of the payload.
			cmds = new byte[length + 1];
			System.arraycopy(commands, 0, cmds, 1, commands.length);
			// Only the high nibble of linkParam reaches the frame. It depends on the toggle state
			// and on whether the command is single-packet (0x60/0x70) or multi-packet (0xe0/0xf0).
			linkParam = (byte) (SignalDriver.isToggleSet(signalDriver) ? 0x70 : 0x60);
		} else {
			// Long commands are kept whole in pendingData, and the packet count is rounded up: 600
			// bytes at 250 gives 600/250+1 = 3, while 500 bytes divides exactly and gives 2.
			pendingData = commands;
			SignalDriver.setPacketIndex(signalDriver, 0);
			int packetCount = commands.length / packageLength + 1;
			if (commands.length % packageLength == 0) {
				packetCount = commands.length / packageLength;
			}
			SignalDriver.setPacketCount(signalDriver, packetCount);
			SignalDriver.setPacketAcked(signalDriver, false);
			cmds = new byte[packageLength + 1];
			// Only the first packageLength bytes go into this frame; the rest stay in pendingData
			// with packet index 0.
			System.arraycopy(commands, 0, cmds, 1, cmds.length - 1);
			linkParam = (byte) (SignalDriver.isToggleSet(signalDriver) ? 0xf0 : 0xe0);
		}
		cmds[0] = 0x11;
		lastCommand = buildFrame(cmds, linkParam);
		// The delay is the value returned by send divided by 96, plus 800; for example, 96000
		// gives 1800. It is also passed to the driver's timer.
		transmitDelay = (commandSender.send(lastCommand) / 96 + 800);
		signalDriver.startTimer(transmitDelay);
		// Response tracking is armed only after transmission, with retry and timeout counters
		// reset.
		SignalDriver.setAwaitingResponse(signalDriver, true);
		SignalDriver.setRetryCount(signalDriver, 0);
		SignalDriver.setTimeoutCount(signalDriver, 0);
		return true;
	}

	/**
	 * Frame layout: a start byte, two length bytes, the payload, a checksum and an end byte, so
	 * the frame is 5 bytes longer than cmds. For example, a 251-byte cmds gives a 256-byte frame.
	 */
	public static byte[] buildFrame(byte[] cmds, byte linkParam) {
		byte[] buffer = new byte[cmds.length + 5];
		buffer[0] = -91;
		// The length is 12 bits: the low 4 bits of byte 1 hold bits 8 to 11, and byte 2 holds the
		// low 8 bits. For example, 251 gives nibble 0 and byte 0xFB, so lengths above 4095 lose
		// their top bits.
		buffer[1] = (byte) (linkParam & 0xF0 | cmds.length >> 8 & 0xF);
		buffer[2] = (byte) (cmds.length & 0xFF);
		System.arraycopy(cmds, 0, buffer, 3, cmds.length);
		// The checksum is computed by ChecksumCalculator starting at index 1, skipping the start
		// byte, and is stored just before the end byte.
		buffer[(buffer.length - 2)] = ChecksumCalculator.checksum(buffer, 1, buffer.length - 2);
		buffer[(buffer.length - 1)] = 90;
		return buffer;
	}

	@Override
	public void setPackageLenth(int plen) {
		packageLength = plen;
	}

	@Override
	public void setDetectDeviceChange(boolean b) {
		detectDevice = b;
	}

	@Override
	public void deleteLormeZa() {
		this.stopLormeZa();
		this.unregisterHeadsetReceiver();
		super.deleteLormeZa();
	}

	@Override
	public void startLormeZa() {
		beginScan(false);
	}

	@Override
	public void stopLormeZa() {
		// A reader already at runStatus 0 is left untouched; a reader stuck at 1 (no headset)
		// still goes through the full teardown.
		if (runStatus == 0) {
			return;
		}
		// The timeout is cancelled first, so PowerUpTimeoutTask cannot report an error during
		// teardown.
		cancelTimeout();
		
		// 复位读卡器相关变量
		SignalDriver.setLinked(signalDriver, false);
		SignalDriver.setReceivedLength(signalDriver, 0);
		signalDriver.busy = false;
		SignalDriver.setPacketCount(signalDriver, 0);
		SignalDriver.setPacketIndex(signalDriver, 0);
		pendingData = null;
		SignalDriver.setAwaitingResponse(signalDriver, false);
		SignalDriver.setRetryCount(signalDriver, 0);
		lastCommand = null;
		SignalDriver.setResponseReceived(signalDriver, false);
		lastResponse = null;
		SignalDriver.setResponseLength(signalDriver, 0);

		// In single-shot mode the reader is marked idle before its components stop; otherwise this
		// happens only after they stop.
		if (singleShot) {
			this.state = LormeZaController.LormeZaControllerState.STATE_IDLE;
			this.runStatus = 0;
		}
		
		// 停止录音和耳机监听
		recorder.stop();
		headsetMonitor.stop();

		if (commandSender != null) {
			// 力所能及的尝试关闭发声器
			if (commandSender.isRunning())
				commandSender.stop();
		}

		if (signalSampler.isRunning())
			signalSampler.stop();
		
		if (!singleShot) {
			this.state = LormeZaController.LormeZaControllerState.STATE_IDLE;
			this.runStatus = 0;
		}
	}
	
	/**
	 * Refuses unless the state is idle. The headset monitor starts even when no headset is
	 * plugged, and in that case runStatus becomes 1 and false is returned. The only caller,
	 * startLormeZa, passes false.
	 */
	private boolean beginScan(boolean singleShot) {
		if (state != LormeZaController.LormeZaControllerState.STATE_IDLE) {
			System.out.println("status != LormeZaControllerState.STATE_IDLE");
			return false;
		}
		SignalDriver.setStatusMessage(signalDriver, "");
		SignalDriver.setErrorCode(signalDriver, 0);
		signalDriver.busy = false;
		this.singleShot	= singleShot;
		headsetMonitor.start();
		if (!isDevicePresent()) {
			runStatus = 1;
			return false;
		}
		if (!this.singleShot) {
			// The driver listens continuously only outside single-shot mode.
			signalDriver.startListening();
		}
		return beginReading();
	}
	
	/**
	 * 打开读卡器进行读卡。
	 * 
	 * @return
	 */
	private boolean beginReading() {
		if (runStatus == 2 || runStatus == 3) {
			System.out.println("runStatusChange == STATUS_DETECTING || runStatusChange == STATUS_READY");
			return false;
		}
		// runStatus is set to 2 before anything starts, so a second call is refused by the check
		// above.
		runStatus = 2;
		decodeStatus	= 0;
		// 启动超时计数
		startTimeout(singleShot);
		
		// 启动录音
		sampleBuffer.clear();
		// The sample buffer is cleared first, then sampler, recorder and sender start in that
		// order, followed by the driver's 1100 timer.
		signalSampler.start();
		recorder.start();
		commandSender.start();
		
		signalDriver.startTimer(1100L);
		return true;
	}

	private void cancelTimeout() {
		// The timer is torn down whether or not the task has already run, and both fields are
		// cleared.
		if (this.timeoutTask != null) {
			this.timeoutTask.cancel();
			this.timeoutTask	= null;
		}
		if (this.timer != null) {
			this.timer.purge();
			this.timer.cancel();
			this.timer	= null;
		}
	}

	/**
	 * Any earlier timer is torn down, then PowerUpTimeoutTask is scheduled 10000 ms later; it
	 * fires unless cancelTimeout runs first.
	 */
	private void startTimeout(boolean singleShot) {
		if (timer != null)
			cancelTimeout();
		timer	= new Timer();
		timeoutTask	= new PowerUpTimeoutTask(this);
		timer.schedule(
				timeoutTask,
				10000L);
	}

	@Override
	public boolean detectDeviceChange() {
		return detectDevice;
	}

	@Override
	public LormeZaController.LormeZaControllerState getLormeZaState() {
		return this.state;
	}

	private LormeZaController.LormeZaControllerState state = LormeZaController.LormeZaControllerState.STATE_IDLE;

	@Override
	public boolean isDevicePresent() {
		// Registering a null receiver returns the last sticky HEADSET_PLUG intent without
		// subscribing, so the plug state can be read at any time.
		IntentFilter localIntentFilter = new IntentFilter();
		localIntentFilter.addAction("android.intent.action.HEADSET_PLUG");
		Intent headsetIntent	= this.context.registerReceiver(null,
				localIntentFilter);
		return HeadsetMonitor.isHeadsetPlugged(headsetIntent);
	}
	@Override
	public com.lormeza.driver.LormeZaController.a_2 getDelegate() {
		return delegate;
	}

	@Override
	public void setDelegate(com.lormeza.driver.LormeZaController.a_2 delegate) {
		this.delegate = delegate;
	}
}
