/*
 * Drives a Bluetooth card reader through the device driver library: it connects, opens the card
 * reader, reads a magnetic stripe or starts a chip or contactless transaction, and runs PIN entry.
 * The caller builds the controller with a Bluetooth address, puts transaction settings into extras
 * and calls startCardReadInBackground. That method connects on a worker thread and then runs
 * startCardRead. Results travel through shared public fields such as swipeData, errorMessage,
 * decodeResult, needPin and cardType, and reach SwiperCallback through Runnables posted on
 * handler, so each field must be set before its task is posted. connectionLock serializes
 * connectDevice and disconnectDevice, and disconnecting cancels running work before it destroys
 * the device.
 */
package com.fenvetix.lormeza7.bluetooth;

import android.content.Context;
import android.os.Handler;

import com.newland.lakala.me.MESeriesDriver;
import com.newland.lakala.me.module.emv.MEEmvModule;
import com.newland.lakala.mtype.ConnectionCloseEvent;
import com.newland.lakala.mtype.Device;
import com.newland.lakala.mtype.DeviceDriver;
import com.newland.lakala.mtype.ModuleType;
import com.newland.lakala.mtype.ProcessTimeoutException;
import com.newland.lakala.mtype.event.DeviceEvent;
import com.newland.lakala.mtype.event.DeviceEventListener;
import com.newland.lakala.mtype.log.DeviceLogger;
import com.newland.lakala.mtype.log.DeviceLoggerFactory;
import com.newland.lakala.mtype.module.common.cardreader.CardReader;
import com.newland.lakala.mtype.module.common.cardreader.OpenCardReaderEvent;
import com.newland.lakala.mtype.module.common.emv.EmvTransController;
import com.newland.lakala.mtype.module.common.emv.EmvTransInfo;
import com.newland.lakala.mtype.module.common.emv.QPBOCModule;
import com.newland.lakala.mtype.module.common.emv.SecondIssuanceRequest;
import com.newland.lakala.mtype.module.common.manage.DeviceManager;
import com.newland.lakala.mtype.module.common.manage.ManufacturerId;
import com.newland.lakala.mtype.module.common.pin.PinInput;
import com.newland.lakala.mtype.module.common.security.GetDeviceInfo;
import com.newland.lakala.mtype.module.common.security.SecurityModule;
import com.newland.lakala.mtype.module.common.swiper.ReadSwiperResult;
import com.newland.lakala.mtype.module.common.swiper.SwipRespCode;
import com.newland.lakala.mtype.module.common.swiper.Swiper;
import com.newland.lakala.mtype.module.common.swiper.SwiperReadModel;
import com.newland.lakala.mtype.module.common.swiper.TradeShowMsg;
import com.newland.lakala.mtype.util.ISOUtils;
import com.newland.lakala.mtypex.bluetooth.BlueToothV100ConnParams;

import app.common.presenter.StringUtil2;
import app.reader7.EmvListener7;
import app.reader7.PinListener7;
import app.reader7.SwipeData;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LormeZaController {

	/**
	 * The constructor uses this only as a presence test through find(); the address itself is cut
	 * from the string after the "btaddr:" prefix, not taken from the group.
	 */
	public static final Pattern BT_ADDRESS_PATTERN = Pattern.compile("btaddr:([A-Za-z0-9\\-\\:])");

	/**
	 * Passed as the timeout to openCardReader, to both PIN input calls and to startQPBOC.
	 */
	public static final Integer TIMEOUT_SECONDS = 60;
	/**
	 * These keys index extras; startCardRead reads them once and then clears the map. Both
	 * show-message keys feed the same single text line.
	 */
	public static final Integer KEY_SHOW_MSG_1 = 1;
	public static final Integer KEY_SHOW_MSG_2 = 2;
	public static final Integer KEY_FULLSCREEN_MSG = 3;
	public static final Integer KEY_TRADE_TYPE = 4;
	public static final Integer KEY_CUSTOM_TRADE_TYPE = 5;
	public static final Integer KEY_FORCE_ONLINE = 6;
	public static final Integer KEY_NEED_PIN = 7;
	/**
	 * Copied out of extras by startCardRead, so the chip, contactless and PIN steps can still read
	 * them after extras has been cleared.
	 */
	public Integer tradeType;
	public Integer customTradeType;
	public Boolean forceOnline;
	public Boolean needPin;
	public int reserved;
	public String extraMessage;

	/**
	 * decodeErrorTask hands the chosen value to onDecodeError; startCardRead only ever assigns
	 * DECODE_SWIPE_FAIL.
	 */
	public static enum DecodeResult {
		DECODE_SWIPE_FAIL(1), DECODE_CRC_ERROR(2), DECODE_COMM_ERROR(3), DECODE_UNKNOWN_ERROR(4);

		private DecodeResult(int code) {

		}
	}

	/**
	 * Every method here is reached through a Runnable posted on handler, so it runs on the thread
	 * whose Looper the handler was bound to when it was built.
	 */
	public static interface SwiperCallback {
		void onDeviceConnected();

		void onWaitingForCardSwipe();

		void onWaitingForPinEnter();

		void onError(String errorMessage);

		void onInterrupted();

		void onTimeout();

		void onDecodingStart();

		void onDecodeCompleted(String formatID, // always ""
							   String ksn,
							   String encTracks,
							   int encTracksLen,
							   int trackEncode,
							   int maskedPANLen,
							   String randomNumber,
							   String maskedPAN,
							   String expiryDate,
							   String cardHolderName
		);

		void onPinInputCompleted(String random,
								 String pinCardNo,
								 int clearPinLen,
								 byte[] pinCipher,
								 byte[] pinKsn);

		void onCardSwipeDetected();

		void onDeviceDisconnected();

		void onDecodeError(DecodeResult decodeError);
	}

	/**
	 * onQPBOCFinished is called directly on the reading thread in the contactless branch of
	 * startCardRead, not through handler.
	 */
	public static interface EmvListener {
		void onQPBOCFinished(EmvTransInfo emvInfo);
		void onRequestOnline(EmvTransInfo info) throws Exception;
		void onFallback(EmvTransInfo ok) throws Exception;
		void onEmvFinished(boolean isSuccess, EmvTransInfo emvTransInfo) throws Exception;
	}

	public Context context;
	public Handler handler;
	public SwiperCallback listener;

	public SwipeData swipeData;
	public String serviceCode;
	public String expiryDate;
	public EmvListener emvListener;

	/**
	 * Null until the parameter constructor sets it; while it is null, connectDevice posts an error
	 * and throws.
	 */
	public String btAddress = null;

	public Device device;
	/**
	 * The driver creates device in connectDevice; every module lookup later goes through that
	 * device.
	 */
	public DeviceDriver driver = new MESeriesDriver();
	public DeviceLogger logger = DeviceLoggerFactory.getLogger(this.getClass());

	public enum BTDeviceInnerState {
		STATE_CONNECTED, STATE_DISCONNECTED,
	}



	/**
	 * Read and written under connectionLock in connectDevice and disconnectDevice. Any state other
	 * than DISCONNECTED makes connectDevice return at once, so callers can call it before each
	 * device use without reconnecting.
	 */
	public BTDeviceInnerState connectionState = BTDeviceInnerState.STATE_DISCONNECTED;
	private final Object connectionLock = new Object();

	/**
	 * Fetched once at connect time; getDeviceInfo returns it unchanged for most firmware versions.
	 */
	public GetDeviceInfo deviceInfo;
	/**
	 * Must be filled by the caller before each read: startCardRead fails on an empty map, and it
	 * clears the map after copying the values out.
	 */
	public Map<Integer, Object> extras = new HashMap<Integer, Object>();

	public static enum LormeZaControllerState {
		STATE_IDLE(1), //
		STATE_WAITING_FOR_DEVICE(2), //
		STATE_RECORDING(3), //
		STATE_DECODING(4);

		private LormeZaControllerState(int state) {

		}
	}

	/**
	 * Set to RECORDING once the reader is opened, to DECODING after a stripe read, and back to
	 * IDLE by cancelCurrentOperation.
	 */
	public LormeZaControllerState state = LormeZaControllerState.STATE_IDLE;

	public EmvTransController emvController;

	/**
	 * Cleared at the start of each read and on cancel, and set from needPin when a chip card is
	 * opened.
	 */
	public Boolean pinPending = false;

	public String errorMessage;
	public Thread connectThread;
	public Thread emvThread;
	public Thread cardReadThread;

	/**
	 * Chooses the openCardReader overload, readTrack versus readTrackWithFactor, and which PIN
	 * input call is made.
	 */
	public CommandProtocolVer protocolVersion = CommandProtocolVer.VERSION_ONE;
	//1-磁条卡；2-IC卡；3-非接卡
	public int cardType = 1;

		/**
		 * Both constructors set BLUETOOTH; connectDevice throws for any other value.
		 */
		public CONNECTTYPE connectType;
		public enum CONNECTTYPE{
			/**
			 * 蓝牙连接
			 */
			BLUETOOTH,
		/**
		 * 语音连接
		 */
		AUDIO
	}


	/**
	 * Each task checks listener for null and then forwards one event, so a null listener makes
	 * every notification silent.
	 */
	public Runnable onConnectedTask = new Runnable() {

		@Override
		public void run() {
			if (LormeZaController.this.listener != null) {
				LormeZaController.this.listener.onDeviceConnected();
			}
		}
	};

	public Runnable waitingSwipeTask = new Runnable() {

		@Override
		public void run() {
			if (LormeZaController.this.listener != null) {
				LormeZaController.this.listener.onWaitingForCardSwipe();
			}

		}
	};

	public Runnable waitingPinTask = new Runnable() {

		@Override
		public void run() {
			if (LormeZaController.this.listener != null) {
				LormeZaController.this.listener.onWaitingForPinEnter();
			}

		}
	};

	/**
	 * errorMessage is read when the task runs, not when it is posted, so a later assignment made
	 * before the handler runs replaces the message.
	 */
	public Runnable errorTask = new Runnable() {

		@Override
		public void run() {
			if (LormeZaController.this.listener != null) {
				LormeZaController.this.listener.onError(LormeZaController.this.errorMessage);
			}
		}
	};

	public Runnable interruptedTask = new Runnable() {

		@Override
		public void run() {
			if (LormeZaController.this.listener != null) {
				LormeZaController.this.listener.onInterrupted();
			}
		}
	};

	public Runnable timeoutTask = new Runnable() {

		@Override
		public void run() {
			if (LormeZaController.this.listener != null) {
				LormeZaController.this.listener.onTimeout();
			}
		}
	};

	public Runnable decodeCompletedTask = new Runnable() {

		@Override
		public void run() {
			if (LormeZaController.this.listener != null) {
				// Arguments are filled by position from swipeData: encTracks is the first track
				// hex plus "@" plus the second and third track hex, encTracksLen gets
				// firstTrackLen, trackEncode gets secondTrackLen, maskedPANLen gets thirdTrackLen,
				// and cardHolderName is always empty.
				LormeZaController.this.listener.onDecodeCompleted("",//
						LormeZaController.this.swipeData.ksn,//
						LormeZaController.this.swipeData.firstTrackData + "@" + LormeZaController.this.swipeData.secondThirdTrackData,//
						LormeZaController.this.swipeData.firstTrackLen, //
						LormeZaController.this.swipeData.secondTrackLen,//
						LormeZaController.this.swipeData.thirdTrackLen, //
						LormeZaController.this.swipeData.random,//
						LormeZaController.this.swipeData.pan,//
						LormeZaController.this.swipeData.validateDate, "");
				// The card's service code and expiry are dropped only after a listener received
				// the result; with a null listener they stay set.
				LormeZaController.this.serviceCode = null;
				LormeZaController.this.expiryDate = null;
			}

		}
	};

	/**
	 * Reads PIN results from swipeData, so whatever posts this task must have filled swipeData
	 * first, or run() throws NullPointerException.
	 */
	public Runnable pinCompletedTask = new Runnable() {

		@Override
		public void run() {
			if (LormeZaController.this.listener != null) {
				LormeZaController.this.listener.onPinInputCompleted(LormeZaController.this.swipeData.random,
						LormeZaController.this.swipeData.pinCardNo,
						LormeZaController.this.swipeData.pinLength,
						LormeZaController.this.swipeData.pinBlock,
						LormeZaController.this.swipeData.pinKsn);
			}

		}
	};

	public Runnable decodeErrorTask = new Runnable() {

		@Override
		public void run() {
			if (LormeZaController.this.listener != null) {
				LormeZaController.this.listener.onDecodeError(LormeZaController.this.decodeResult);
			}
		}
	};
	/**
	 * Assigned just before decodeErrorTask is posted, which then reads it.
	 */
	public DecodeResult decodeResult;

	public Runnable decodingStartTask = new Runnable() {

		@Override
		public void run() {
			if (LormeZaController.this.listener != null) {
				LormeZaController.this.listener.onDecodingStart();
			}

		}
	};

	public Runnable cardSwipeTask = new Runnable() {

		@Override
		public void run() {
			if (LormeZaController.this.listener != null) {
				LormeZaController.this.listener.onCardSwipeDetected();
			}

		}
	};
	public Runnable disconnectedTask = new Runnable() {

		@Override
		public void run() {
			if (LormeZaController.this.listener != null) {
				LormeZaController.this.listener.onDeviceDisconnected();
			}

		}
	};
	public Runnable noopTask = new Runnable() {

		@Override
		public void run() {
			Objects.requireNonNull(LormeZaController.this);
		}
	};

	/**
	 * Expects exactly one parameter of the form "btaddr:X"; for example "btaddr:AB" stores "AB",
	 * while a string without the prefix throws IllegalArgumentException.
	 */
	public LormeZaController(Context context, String[] params, SwiperCallback listener, EmvListener emvListener)
			throws Exception {
		if (params.length != 1) {
			throw new IllegalArgumentException("params length should be 1!");
		}

		Matcher m = BT_ADDRESS_PATTERN.matcher(params[0]);

		if (m.find()) {
			this.btAddress = params[0].substring("btaddr:".length());
		} else {
			throw new IllegalArgumentException(StringUtil2.newStringBuilderStr("illegal format:").append(params[0]).toString());
		}
		this.context = context;
		this.listener = listener;
		this.emvListener = emvListener;
		// The no-argument Handler binds to the calling thread's Looper, so this constructor must
		// run on a thread that has one, usually the main thread; otherwise construction throws.
		this.handler = new Handler();
		this.swipeData = null;
        this.connectType = CONNECTTYPE.BLUETOOTH;
		this.extras.clear();
	}
	//构造方法
	public LormeZaController(Context context,
							 SwiperCallback listener,
							 EmvListener emvListener) throws Exception {
		// Leaves btAddress null, so the caller has to assign it before connectDevice can succeed.
		this.context = context;
		this.listener = listener;
		this.emvListener = emvListener;
		this.handler = new Handler();
		this.swipeData = null;
		this.connectType = CONNECTTYPE.BLUETOOTH;
		this.extras.clear();
	}

	/**
	 * 连接刷卡器
	 * 
	 * @throws Exception
	 */
	public final void connectDevice() throws Exception {
		// Holding the lock keeps a connect from overlapping a disconnect. A controller that is
		// already connected returns here silently instead of opening a second link.
		synchronized (connectionLock) {
			if (BTDeviceInnerState.STATE_DISCONNECTED != connectionState) {
				logger.info("illegal bt state to connect!" + connectionState);
				return;
			}

			try {
				if (connectType != CONNECTTYPE.BLUETOOTH) {
					throw new RuntimeException("错误的连接方式");
				}
				if (btAddress == null) {
					// The message is posted to the listener and also thrown, so the caller hears
					// of it twice.
					errorMessage = "请先设置蓝牙地址";
					handler.post(errorTask);
					throw new IllegalStateException(errorMessage);
				}
				BlueToothV100ConnParams btconnParams = new BlueToothV100ConnParams(btAddress, null);
				btconnParams.setUsingInsecure(true);

				// Every event on this listener is treated as a connection close: it notifies the
				// listener and tears the link down through disconnectDevice. connectionLock is
				// reentrant, so this call still works if it happens on the thread that holds the
				// lock.
				device = driver.connect(context, btconnParams, new DeviceEventListener() {

					@Override
					public void onEvent(DeviceEvent event, Handler handler) {
						ConnectionCloseEvent evt = (ConnectionCloseEvent) event;
						LormeZaController.this.handler.post(disconnectedTask);
						disconnectDevice();
					}

					@Override
					public Handler getUIHandler() {
						return null;
					}
				});


				logger.debug("connect to bt device success!" + btAddress);
				// Marked connected only after driver.connect returns, so a failed connect leaves
				// the state DISCONNECTED.
				connectionState = BTDeviceInnerState.STATE_CONNECTED;

				SecurityModule sm = (SecurityModule) device.getStandardModule(ModuleType.COMMON_SECURITY);
				deviceInfo = sm.getDeviceInfo();

				try {
					handler.post(onConnectedTask);
				} catch (Exception e) {
					logger.error("notify onDeviceConnected event failed!", e);
				}

			} catch (Throwable e) {
				logger.error("connect to bt device failed!", e);
				// Resetting the state lets a later call try again; the original error is rethrown
				// to the caller.
				connectionState = BTDeviceInnerState.STATE_DISCONNECTED;
				throw e;
			}
		}
	}

	/**
	 * 设备断开连接
	 */
	public final void disconnectDevice() {
		// Order matters: cancelCurrentOperation needs the live device to send its reset, so the
		// device is destroyed only afterwards. The nested finally blocks clear device and the
		// state even when cancel or destroy throws.
		synchronized (connectionLock) {
			try {
				try {
					cancelCurrentOperation();
				} catch (Exception e) {
					logger.info("stopLormeZa failed", e);
				}
			} finally {
				try {
					try {
						if (device != null && device.isAlive()) {
							device.destroy();
						}

						device = null;
					} catch (Exception e) {
						logger.info("failed to destroy bt device!", e);
					}
				} finally {
					device = null;
					connectionState = BTDeviceInnerState.STATE_DISCONNECTED;
				}
			}
		}

	}

	/**
	 * Turns a connection failure into a posted error message instead of an exception; callers must
	 * then check for a null device or deviceInfo themselves.
	 */
	public final void connectQuietly() {
		try {
			connectDevice();
		} catch (Exception e) {
			e.printStackTrace();
			errorMessage = "设备连接失败!";
			handler.post(errorTask);
		}
	}

	public GetDeviceInfo getDeviceInfo() {
		connectQuietly();
		if (deviceInfo == null) {
			return null;
		}

		// For this manufacturer, versions strictly between 2.44 and 2.7 are read again from the
		// device. For example 2.5 re-queries, while 2.44 or 2.7 return the cached value. A version
		// string that is not numeric makes parseDouble throw NumberFormatException.
		if (ManufacturerId.NEWLAND.equals(deviceInfo.getManufacturerId())) {
			double ver = Double.parseDouble(deviceInfo.getAppVersion());
			// 该版本范围之外直接使用连接时读取的设备信息
			if (ver <= 2.44 || ver >= 2.7) {
				return deviceInfo;
			}
		}

		return ((SecurityModule) device.getStandardModule(ModuleType.COMMON_SECURITY)).getDeviceInfo();
	}

	/**
	 * Returns null after posting an error when connecting fails, so callers must check the result.
	 */
	public final MEEmvModule getEmvModule() throws Exception {
		try {
			connectDevice();
		} catch (Exception e) {
			e.printStackTrace();
			errorMessage = "设备连接失败!";
			handler.post(errorTask);
			return null;
		}

		return (MEEmvModule) device.getStandardModule(ModuleType.COMMON_EMV);
	}

	public static void startPinInput(final LormeZaController controller) {
		// Stripe and chip cards always need a PIN. For contactless, an extras entry decides,
		// otherwise the earlier needPin value or true. startCardRead clears extras, so that entry
		// is present only if the caller set it again after the read.
		switch (controller.cardType) {
		case 1:            // 磁条卡
			controller.logger
			.debug("-----------pinInput cardType----------磁条卡");
			controller.needPin = true;
			break;

		case 2:	       // IC卡
			controller.logger
			.debug("-----------pinInput cardType----------IC卡");
			controller.needPin = true;
			break;
			
		case 3:    // 非接卡
			controller.logger
			.debug("-----------pinInput cardType----------非接卡");
			if (controller.extras.get(KEY_NEED_PIN) != null) {
				controller.needPin = (Boolean) controller.extras.get(KEY_NEED_PIN);
			} else {
				controller.needPin = controller.needPin != null ? controller.needPin : true;
			}
			break;

		default:
			break;
		}
		// The waiting notice is posted before the device call, so the listener hears of it even if
		// starting the PIN input then fails.
		controller.handler.post(controller.waitingPinTask);
		
		controller.logger.debug(StringUtil2.newStringBuilderStr("-----------pinInput isNeedPassWord----------")
				.append(controller.needPin).toString());
		
		// Requires a connected device; PinInputThread connects first for this reason.
		final PinInput pinInput = (PinInput) controller.device.getStandardModule(ModuleType.COMMON_PININPUT);
		PinListener7 pin = new PinListener7(controller);

		try {
			// VERSION_TWO and VERSION_THREE use the blocking call, and only VERSION_THREE passes
			// needPin. VERSION_ONE and any other version fall through to the non-blocking call
			// after the switch.
			switch (controller.protocolVersion) {
			case VERSION_ONE:
				controller.logger.debug("-----------pinInput  cmdVersion  VERSION_ONE");
				break;
			case VERSION_TWO:
				controller.logger.debug("-----------pinInput  cmdVersion  VERSION_TWO");
				pinInput.startPinInput(12, TIMEOUT_SECONDS, TimeUnit.SECONDS, pin);
				return;
			case VERSION_THREE:
				controller.logger.debug("-----------pinInput  cmdVersion  VERSION_THREE");
				pinInput.startPinInput(12, TIMEOUT_SECONDS, TimeUnit.SECONDS, pin, controller.needPin);
				return;
			default:
				break;
			}

			pinInput.startPinInputWithNonBlock(12, TIMEOUT_SECONDS, TimeUnit.SECONDS, pin);

		} catch (Exception e) {
			e.printStackTrace();

			// A timeout is reported through onTimeout; every other failure becomes a generic error
			// message.
			if (e instanceof ProcessTimeoutException) {
				controller.handler.post(controller.timeoutTask);
			} else {
				controller.errorMessage = "密码输入失败!";
				controller.handler.post(controller.errorTask);
			}
		}

	}

	public static void startCardRead(final LormeZaController controller, String amountStr,
			final ModuleType[] cardTypes, byte[] issuerRespData, byte[] unPredictable, byte[] pindata) {
		// Cleared first so a PIN flag left by an earlier chip read cannot carry into this
		// transaction.
		controller.pinPending = false;
		BigDecimal amount = null;

		// A null or blank amount passes a null amount on. Otherwise it needs a whole part without
		// a leading zero and at most two decimals: "12.50" and "0.5" pass, while "012" and "1.234"
		// post an error and stop.
		if (amountStr != null && !amountStr.trim().equals("")) {
			if (!StringUtil2.matchesRegex("^([1-9]\\d*|0)(\\.\\d{1,2})?$", amountStr)) {
				controller.errorMessage = "金额输入有误!";
				controller.handler.post(controller.errorTask);
				return;
			} else {
				amount = new BigDecimal(amountStr.trim());
			}
		}

		// Assumes device is already connected; a null device throws NullPointerException here.
		final CardReader cardReader = (CardReader) controller.device.getStandardModule(ModuleType.COMMON_CARDREADER);

		if (cardReader == null) {
			controller.errorMessage = "开启读卡器失败!";
			controller.handler.post(controller.errorTask);
		} else {
			controller.state = LormeZaControllerState.STATE_RECORDING;
			controller.handler.post(controller.waitingSwipeTask);

			String showMsg1 = null;
			String fullscreenMsg = null;

			TradeShowMsg tradeShowMsg = null;

			// A new one-shot listener for each read, because its ready flag is never reset.
			SyncEventListener<OpenCardReaderEvent> cardReadListener = controller.new SyncEventListener<OpenCardReaderEvent>();

			// State and the waiting notice are already set before this check, so an empty extras
			// map reports an error after the listener was told to wait for a swipe.
			if (controller.extras.isEmpty()) {
				controller.errorMessage = "交易信息未设置!";
				controller.handler.post(controller.errorTask);
				return;
			} else {
				// The values "1", "2" and "3" become fixed labels, and any other text is shown as
				// given. If both show-message keys are present, the one the HashMap iterates last
				// wins. With none of the three message keys, tradeShowMsg stays null.
				for (Integer key : controller.extras.keySet()) {
					if (key == KEY_SHOW_MSG_1 || key == KEY_SHOW_MSG_2) {
						showMsg1 = (String) controller.extras.get(key);
						if (showMsg1.equals("1")) {
							showMsg1 = "收款";
						} else if (showMsg1.equals("2")) {
							showMsg1 = "交易撤销";
						} else if (showMsg1.equals("3")) {
							showMsg1 = "余额查询";
						}
						tradeShowMsg = TradeShowMsg.DEFAULT_MSG;
					} else if (key == KEY_FULLSCREEN_MSG) {
						fullscreenMsg = (String) controller.extras.get(key);
						tradeShowMsg = TradeShowMsg.FULLSCREEN_MSG;
					}
				}
			}

			controller.tradeType = (Integer) controller.extras.get(KEY_TRADE_TYPE);
			controller.customTradeType = (Integer) controller.extras.get(KEY_CUSTOM_TRADE_TYPE);
			controller.forceOnline = (Boolean) controller.extras.get(KEY_FORCE_ONLINE);

			// When no PIN preference was given, a PIN is required by default.
			controller.needPin = controller.extras.get(KEY_NEED_PIN) != null ? (Boolean) controller.extras.get(KEY_NEED_PIN) : true;

			// Values are consumed here, so the next read needs extras filled again.
			controller.extras.clear();

			try {
				// ---------------读卡器-------------------------
				if (controller.protocolVersion != CommandProtocolVer.VERSION_ONE) {
					// Protocol versions other than VERSION_ONE also pass the issuer response, the
					// unpredictable number and the PIN bytes from the caller.
					cardReader.openCardReader(cardTypes, TIMEOUT_SECONDS, TimeUnit.SECONDS, tradeShowMsg, showMsg1,
							amount, fullscreenMsg, issuerRespData, unPredictable, pindata, cardReadListener);
				} else {
					cardReader.openCardReader(cardTypes, TIMEOUT_SECONDS, TimeUnit.SECONDS, tradeShowMsg, showMsg1,
							amount, fullscreenMsg, cardReadListener);
				}
				// Blocks this thread until the reader reports an event. If cancelCurrentOperation
				// interrupts the thread, an InterruptedException is raised and leads to
				// onInterrupted below.
				cardReadListener.await();
			} catch (Exception e1) {
				// The reader is cancelled before any failure is reported so it is not left open.
				cardReader.cancelCardRead();

				if (e1 instanceof ProcessTimeoutException) {
					controller.handler.post(controller.timeoutTask);
					return;
				} else if (e1 instanceof InterruptedException) {
					controller.handler.post(controller.interruptedTask);
					return;
				} else {
					controller.errorMessage = "打开读卡器失败!";
					controller.handler.post(controller.errorTask);
					return;
				}

			}

			OpenCardReaderEvent event = cardReadListener.event;

			if (event == null) {
				controller.errorMessage = "打开读卡器失败!";
				controller.handler.post(controller.errorTask);
				return;
			}

			// Only a timeout stops here; any other attached exception falls through to the cancel
			// and success checks that follow.
			if (event.getException() != null) {

				if (event.getException() instanceof ProcessTimeoutException) {
					controller.handler.post(controller.timeoutTask);
					return;
				}
			}

			ModuleType[] openedTypes = event.getOpenedCardReaders();
			// A user cancel or no opened reader counts as an interruption, not as an error.
			if (event.isUserCanceled() || openedTypes == null || openedTypes.length <= 0) {
				controller.handler.post(controller.interruptedTask);
				return;
			}

			if (!event.isSuccess()) {
				controller.errorMessage = "打开读卡器失败!";
				controller.handler.post(controller.errorTask);
				return;
			}

			controller.handler.post(controller.cardSwipeTask);
			// Only the first opened reader is used. Its enum ordinal picks the branch: 3 reads the
			// magnetic stripe, 4 starts a chip transaction, 5 runs contactless QPBOC, and anything
			// else posts an error.
			int openedType = openedTypes[0].ordinal();
			switch (openedType) {
				case 3:
					// 磁条卡
					controller.cardType = 1;

					Swiper swiper = (Swiper) controller.device.getStandardModule(ModuleType.COMMON_SWIPER);
					ReadSwiperResult readSwiperResult;
					// This fixed byte array is passed unchanged as the second argument to both
					// track read calls.
					byte[] macKey = new byte[]{0x00,
							0x00,
							0x00,
							(byte) 0xFF,
							(byte) 0xFF,
							(byte) 0xFF,
							(byte) 0xFF,
							(byte) 0xFF,
							(byte) 0x00,
							(byte) 0x00,
					};
					SwiperReadModel[] readModels = new SwiperReadModel[]{SwiperReadModel.READ_FIRST_TRACK,
							SwiperReadModel.READ_SECOND_TRACK,
							SwiperReadModel.READ_THIRD_TRACK};
					try {
						if (controller.protocolVersion != CommandProtocolVer.VERSION_ONE) {
							readSwiperResult = swiper.readTrackWithFactor(readModels, macKey);
						} else {
							readSwiperResult = swiper.readTrack(readModels, macKey);
						}
					} catch (Exception e1) {

						if (e1 instanceof ProcessTimeoutException) {
							controller.handler.post(controller.timeoutTask);
							return;
						}
						controller.errorMessage = "读取磁条卡信息失败!";
						controller.handler.post(controller.errorTask);
						return;
					}

					controller.state = LormeZaControllerState.STATE_DECODING;
					controller.handler.post(controller.decodingStartTask);

					// Every check below must pass before swipeData is built; any failure reports
					// DECODE_SWIPE_FAIL and returns without touching swipeData.
					if (readSwiperResult.getResultCode() == SwipRespCode.SUCCESS) {
						String pan = readSwiperResult.getPan();
						if (pan == null) {
							controller.decodeResult = DecodeResult.DECODE_SWIPE_FAIL;
							controller.handler.post(controller.decodeErrorTask);
							return;
						}

						// E and F become 0 only for the digits-only test. For example
						// "6222EEEE1234F" is tested as "6222000012340".
						pan = pan.replace("E", "0");
						pan = pan.replace("F", "0");

						Pattern regex = Pattern.compile("[0-9]*");

						if (!regex.matcher(pan).matches()) {
							controller.decodeResult = DecodeResult.DECODE_SWIPE_FAIL;
							controller.handler.post(controller.decodeErrorTask);
							return;
						}

						// The second track length must be within 19 to 37 inclusive.
						if (!(readSwiperResult.getSecondTrackLen() >= 19 && readSwiperResult.getSecondTrackLen() <= 37)) {
							controller.decodeResult = DecodeResult.DECODE_SWIPE_FAIL;
							controller.handler.post(controller.decodeErrorTask);
							return;
						}

						// Counts bytes of the combined second and third track data; fewer than 16
						// is rejected.
						if (!(readSwiperResult.getSecondThirdTrackData().length >= 16)) {
							controller.decodeResult = DecodeResult.DECODE_SWIPE_FAIL;
							controller.handler.post(controller.decodeErrorTask);
							return;
						}

						// The pattern "[0-9]*" also matches an empty string, so an empty service
						// code or expiry passes this test.
						if (!regex.matcher(readSwiperResult.getServiceCode()).matches()
								|| !regex.matcher(readSwiperResult.getExpiryDate()).matches()) {
							controller.decodeResult = DecodeResult.DECODE_SWIPE_FAIL;
							controller.handler.post(controller.decodeErrorTask);
							return;
						}

						// A new object replaces any earlier swipe result.
						controller.swipeData = new SwipeData();
						controller.swipeData.ksn = readSwiperResult.getKsn() == null ? null
								: ISOUtils.hexString(readSwiperResult.getKsn());
						controller.swipeData.secondThirdTrackData = ISOUtils.hexString(readSwiperResult
								.getSecondThirdTrackData());
						if (readSwiperResult.getFirstTrackData() != null) {
							controller.swipeData.firstTrackData = ISOUtils.hexString(readSwiperResult.getFirstTrackData());
						} else {
							// An empty first track keeps the concatenation in decodeCompletedTask
							// as "@..." instead of "null@...".
							controller.swipeData.firstTrackData = "";
						}
						controller.swipeData.firstTrackLen = readSwiperResult.getFistTrackLen();
						controller.swipeData.secondTrackLen = readSwiperResult.getSecondTrackLen();
						controller.swipeData.thirdTrackLen = readSwiperResult.getThirdTrackLen();
						controller.swipeData.random = ISOUtils.hexString(readSwiperResult.getRandom());

						// The masked form differs from the tested form: E becomes "*" and F is
						// removed, so "6222EEEE1234F" is reported as "6222****1234".
						String maskedPan = readSwiperResult.getPan();
						if (maskedPan != null) {
							maskedPan = maskedPan.replace("E", "*");
							maskedPan = maskedPan.replace("F", "");
						}

						controller.swipeData.pan = maskedPan;
						controller.swipeData.validateDate = readSwiperResult.getValidateDate();

						// Kept on the controller until decodeCompletedTask clears them after
						// notifying the listener.
						controller.serviceCode = readSwiperResult.getServiceCode();
						controller.expiryDate = readSwiperResult.getExpiryDate();

						controller.handler.post(controller.decodeCompletedTask);
					} else {

						controller.decodeResult = DecodeResult.DECODE_SWIPE_FAIL;
						controller.handler.post(controller.decodeErrorTask);
					}
					break;
				case 4:
					// IC卡
					controller.cardType = 2;
					// Marks that a PIN is still due for this chip transaction when needPin is
					// true.
					controller.pinPending = controller.needPin;
					controller.emvController = ((MEEmvModule) controller.device.getStandardModule(ModuleType.COMMON_EMV))
							.getEmvTransController(new EmvListener7(controller));
					// All three values come from extras; if any of them is missing, the chip
					// transaction is not started and an error is posted.
					if (controller.tradeType != null && controller.customTradeType != null && controller.forceOnline != null) {
						controller.logger.debug(StringUtil2.newStringBuilderStr("-----COMMON_ICCARD  tradeType98583=")
								.append(controller.tradeType).toString());
						controller.logger.debug(StringUtil2.newStringBuilderStr("-----COMMON_ICCARD  tradeTypeCUS=")
								.append(controller.customTradeType).toString());
						controller.logger.debug(StringUtil2.newStringBuilderStr("-----COMMON_ICCARD  forceOnline=")
								.append(controller.forceOnline).toString());
						controller.logger.debug(StringUtil2.newStringBuilderStr("-----COMMON_ICCARD  isNeedPassWord=")
								.append(controller.needPin).toString());
						// amount may be null when no amount string was given.
						controller.emvController.startEmv(controller.tradeType.intValue(),
								controller.customTradeType.intValue(), amount, controller.forceOnline.booleanValue());
					} else {
						controller.errorMessage = "ic卡交易请先设置交易类型!";
						controller.handler.post(controller.errorTask);
					}
					break;
				case 5:
					// 非接卡
					controller.logger.debug("-----COMMON_NCCARD----");
					controller.cardType = 3;
					if (controller.tradeType != null && controller.customTradeType != null && controller.forceOnline != null) {
						controller.logger.debug(StringUtil2.newStringBuilderStr("-----COMMON_NCCARD  tradeType98583=")
								.append(controller.tradeType).toString());
						controller.logger.debug(StringUtil2.newStringBuilderStr("-----COMMON_NCCARD  tradeTypeCUS=")
								.append(controller.customTradeType).toString());
						controller.logger.debug(StringUtil2.newStringBuilderStr("-----COMMON_NCCARD  forceOnline=")
								.append(controller.forceOnline).toString());
						controller.logger.debug(StringUtil2.newStringBuilderStr("-----COMMON_NCCARD  isNeedPassWord=")
								.append(controller.needPin).toString());
						QPBOCModule qpbocModule;
						try {
							// A no-op when the link is already up; it reconnects only if the
							// device was dropped since the read began.
							controller.connectDevice();
						} catch (Exception e1) {
							e1.printStackTrace();
							controller.errorMessage = "设备连接失败!";
							controller.handler.post(controller.errorTask);
							return;
						}
						qpbocModule = (QPBOCModule) controller.device.getStandardModule(ModuleType.COMMON_QPBOC);
						// The contactless result comes back from this call directly and goes to
						// emvListener on this thread.
						EmvTransInfo info = qpbocModule.startQPBOC(controller.tradeType.intValue(),
								controller.customTradeType.intValue(), amount, TIMEOUT_SECONDS, TimeUnit.SECONDS,
								controller.forceOnline.booleanValue());
						if (controller.emvListener != null) {
							controller.emvListener.onQPBOCFinished(info);
						}
					} else {
						controller.errorMessage = "ic卡交易请先设置交易类型!";
						controller.logger.debug("-----ic卡交易请先设置交易类型!----");
						controller.handler.post(controller.errorTask);
					}
					break;
				default:
					controller.errorMessage = "不支持的刷卡类型!";
					controller.handler.post(controller.errorTask);
					break;
			}

		}
	}


	/**
	 * 在后台线程中连接设备并读卡
	 * @param amountStr 交易金额
	 * @param cardTypes 要打开的读卡模块
	 */
	public void startCardReadInBackground ( final String amountStr,
											final ModuleType[] cardTypes,
											final byte[] dateForPayType,
											final byte[] dateForUncertainNumber,
											final byte[] pinDate) {

		// Kept in connectThread so cancelCurrentOperation can interrupt it while it waits in
		// startCardRead.
		connectThread = new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					connectDevice();
				} catch (Exception exception) {
					exception.printStackTrace();
					errorMessage = "设备连接失败!";
					handler.post(errorTask);
					return;
				}
				try {
					// The caller's arrays map by position onto issuerRespData, unPredictable and
					// pindata.
					startCardRead(LormeZaController.this ,amountStr,cardTypes , dateForPayType, dateForUncertainNumber, pinDate);
				} catch (Exception e) {
					if (e instanceof InterruptedException) {
						handler.post(interruptedTask);
					} else {
						// Runtime failures from startCardRead are reported with the exception
						// message appended to the text.
						errorMessage = StringUtil2.appendExceptionMessage(e, StringUtil2.newStringBuilderStr("读卡失败 "));
						handler.post(errorTask);
					}
				}
			}
		});
		connectThread.start();
	}

	/**
	 * 同步等待设备事件的监听器
	 */
	public class SyncEventListener<T extends DeviceEvent> implements DeviceEventListener<T> {

		/**
		 * Written before the lock is taken, then published together with ready under the lock.
		 */
		public T event;
		public final Object lock = new Object();
		public boolean ready = false;

		/**
		 * Returns at once if the event already arrived, so an event that comes before await is not
		 * lost.
		 */
		public void await() throws InterruptedException {

			synchronized (lock) {
				if (!ready) {
					lock.wait();
				}
			}
		}

		@Override
		public void onEvent(T event, Handler handler) {
			this.event = event;
			synchronized (lock) {
				ready = true;
				// Wakes the single waiting reader; the flag stays true afterwards, so this
				// listener serves one event only.
				lock.notify();
			}
		}

		@Override
		public Handler getUIHandler() {

			return null;
		}
	}

	/**
	 * 连接设备后执行PBOC二次授权
	 */
	public class SecondIssuanceThread extends Thread {
		/**
		 * The caller's issuer response, handed to the chip controller's second issuance step.
		 */
		public SecondIssuanceRequest request;

		public SecondIssuanceThread(SecondIssuanceRequest request) {
			this.request = request;
		}

		@Override
		public void run() {
			// emvController exists only after a chip card was opened in startCardRead, so this
			// thread must run after such a read.
			if (LormeZaController.this.emvController == null) {
				LormeZaController.this.errorMessage = "EmvTransController is null!";
				LormeZaController.this.handler.post(LormeZaController.this.errorTask);
				return;
			}
			try {
				LormeZaController.this.connectDevice();
				LormeZaController.this.emvController.secondIssuance(request);
			} catch (Exception e) {
				LormeZaController.this.errorMessage = StringUtil2.appendExceptionMessage(e,
						StringUtil2.newStringBuilderStr("pboc second issuance failed!"));
				LormeZaController.this.handler.post(LormeZaController.this.errorTask);
			}
		}
	}

	/**
	 * 连接设备后开始密码输入
	 */
	public class PinInputThread extends Thread {

		@Override
		public void run() {
			// Connects first because startPinInput uses device without any check; any failure
			// posts one generic PIN error.
			try {
				LormeZaController.this.connectDevice();
				LormeZaController.startPinInput(LormeZaController.this);
			} catch (Exception e) {
				LormeZaController.this.errorMessage = "pin输入失败!";
				LormeZaController.this.handler.post(LormeZaController.this.errorTask);
			}
		}
	}

	/**
	 * Interrupts and forgets each tracked thread, then resets local flags. It also sends a device
	 * reset when the link is alive, and a failed reset is only logged. disconnectDevice calls this
	 * while holding connectionLock.
	 */
	public void cancelCurrentOperation() {
		if (null != connectThread) {
			connectThread.interrupt();
			connectThread = null;
		}
		if (null != emvThread) {
			emvThread.interrupt();
			emvThread = null;
		}
		if(null != cardReadThread)
		{
			cardReadThread.interrupt();
			cardReadThread = null;
		}



		// Set before the reset so the controller reads as idle even when the reset command fails.
		state = LormeZaControllerState.STATE_IDLE;
		pinPending = false;
		
		if (device != null && device.isAlive()) {
			
			try {
				DeviceManager manager = (DeviceManager) device
						.getStandardModule(ModuleType.COMMON_DEVICEMANAGER);
				manager.reset();
			} catch (Exception e) {
				logger.debug("reset command is unuseful!");
			}
		}
	}

}
