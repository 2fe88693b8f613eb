/*
 * Drives a card-reading device through MESeriesDriver, over Bluetooth or the audio port, runs a
 * magnetic-stripe, contact IC or contactless read, and reports progress to the UI. connect and
 * disconnect guard a single Device with btState under the instance lock. The static startCardRead
 * and startPinInput need a controller whose device is already connected, and startPinInput relies
 * on the cardType left by the last startCardRead. Results flow back as Runnables posted to the
 * Handler made in the constructor; each reads shared fields such as errorMessage, swipeData or
 * lastDecodeResult when it runs and forwards to the listener held by swipeListener. Callers fill
 * tradeParams before each startCardRead, because that call consumes and clears it.
 */
package com.fenvetix.lormeza6.bluetooth;

import android.content.Context;
import android.os.Handler;

import com.newland.me.MESeriesDriver;
import com.newland.me.emv.c_2;
import com.newland.mtype.ConnectionCloseEvent;
import com.newland.mtype.Device;
import com.newland.mtype.DeviceDriver;
import com.newland.mtype.ModuleType;
import com.newland.mtype.ProcessTimeoutException;
import com.newland.mtype.conn.DeviceConnParams;
import com.newland.mtype.event.DeviceEvent;
import com.newland.mtype.event.DeviceEventListener;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtype.module.common.cardreader.CardReader;
import com.newland.mtype.module.common.cardreader.OpenCardReaderEvent;
import com.newland.mtype.module.common.emv.EmvTransController;
import com.newland.mtype.module.common.emv.EmvTransInfo;
import com.newland.mtype.module.common.emv.QPBOCModule;
import com.newland.mtype.module.common.emv.SecondIssuanceRequest;
import com.newland.mtype.module.common.manage.DeviceManager;
import com.newland.mtype.module.common.pin.PinInput;
import com.newland.mtype.module.common.security.GetDeviceInfo;
import com.newland.mtype.module.common.security.SecurityModule;
import com.newland.mtype.module.common.swiper.ReadSwiperResult;
import com.newland.mtype.module.common.swiper.SwipRespCode;
import com.newland.mtype.module.common.swiper.Swiper;
import com.newland.mtype.module.common.swiper.SwiperReadModel;
import com.newland.mtype.module.common.swiper.TradeShowMsg;
import com.newland.mtype.util.ISOUtils;
import com.newland.mtypex.audioport.AudioPortV100ConnParams;
import com.newland.mtypex.bluetooth.BlueToothV100ConnParams;
import com.dorledex.swiper.swip.SwiperDefine;

import app.common.presenter.StringUtil2;
import app.reader6.EmvTransListener;
import app.reader6.PinListener;
import app.reader6.SwipeData;
import app.swipe.transaction.LormeZaDriver;
import app.swipe.transaction.EmvListener;
import app.swipe.transaction.SwiperEventListener;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Public mutable fields hold all session state; the static helpers take the controller as a
 * parameter and read and write those fields directly.
 */
public final class LormeZaController {

    /**
     * Timeout in seconds passed to openCardReader, startQPBOC and every pin-input call, so a card
     * or PIN not presented ends after 60 seconds with a ProcessTimeoutException.
     */
    public static final Integer TIMEOUT_SECONDS = 60;

    ///////////////////////////////////////////////
    //设置交易参数时的KEY

    public static final Integer KEY_MSG_TYPE_ONE = 1;           //刷卡界面展示选项1
    /**
     * Keys into tradeParams, read by startCardRead. Keys 1 and 2 both carry a String short message
     * shown with TradeShowMsg.DEFAULT_MSG, and key 3 carries a String shown with FULLSCREEN_MSG; a
     * value of another type fails the cast there with ClassCastException.
     */
    public static final Integer KEY_MSG_TYPE_TWO = 2;           //刷卡界面展示选项2
    public static final Integer KEY_FULLSCREEN_MSG = 3;         //全屏显示信息
    /**
     * Keys 4 and 5 must map to Integer and keys 6 and 7 to Boolean, because startCardRead casts
     * them without checking.
     */
    public static final Integer KEY_TRADE_TYPE = 4;             //信用卡交易类型
    public static final Integer KEY_CUSTOM_TRADE_TYPE = 5;      //自定义交易类型
    public static final Integer KEY_FORCE_ONLINE = 6;           //强制联机
    public static final Integer KEY_NEED_PIN = 7;               //是否需要PIN

    ///////////////////////////////////////////////
    //LormeZaController状态定义

    public enum LormeZaControllerState {
        /**
         * This class assigns STATE_RECORDING when the card reader is opened, STATE_DECODING while
         * a magnetic-stripe result is checked, and STATE_IDLE in resetState.
         */
        STATE_IDLE(1),
        STATE_WAITING_FOR_DEVICE(2),
        STATE_RECORDING(3),
        STATE_DECODING(4);

        LormeZaControllerState(int uniqueId) {

        }
    }

    ///////////////////////////////////////////////
    //解码错误码

    public static enum DecodeResult {
        /**
         * Constant names must stay identical to those of the driver's DecodeResult and of
         * SwiperDefine.SwiperControllerDecodeResult, because SwiperEventAdapter.onDecodeError and
         * decodeErrorNotifier convert between them with valueOf on the name, which throws
         * IllegalArgumentException when a name has no match.
         */
        DECODE_SWIPE_FAIL(1),               //刷卡失败
        DECODE_CRC_ERROR(2),                //读卡数据校验错误
        DECODE_COMM_ERROR(3),               //刷卡过程中手机与刷卡器通讯异常
        DECODE_UNKNOWN_ERROR(4);            //未知错误

        DecodeResult(int i) {

        }
    }

    ///////////////////////////////////////////////
    //连接类型

    public enum CONNECTTYPE {
        /**
         * Chosen in connect: BLUETOOTH builds BlueToothV100ConnParams from btAddress, and AUDIO
         * builds AudioPortV100ConnParams with a SwiperEventAdapter. The constructor selects
         * BLUETOOTH.
         */
        BLUETOOTH,              //蓝牙连接
        AUDIO,                  //音频连接
    }

    ///////////////////////////////////////////////
    //日志打印

    public DeviceLogger logger = DeviceLoggerFactory.getLogger(LormeZaController.class);

    ///////////////////////////////////////////////
    //页面提示信息监听器

    public static interface SwipeListener {

    }

    ///////////////////////////////////////////////
    //交易事件监听器

    public static interface TransactionListener {

    }

    ///////////////////////////////////////////////
    //蓝牙地址

    public String btAddress = null;

    ///////////////////////////////////////////////
    //驱动设备

    public DeviceDriver deviceDriver = new MESeriesDriver();
    /**
     * Set by connect and cleared by disconnect. startCardRead, startPinInput and getDeviceInfo's
     * module lookup call getStandardModule on it directly, so the static helpers throw
     * NullPointerException when no connection is open.
     */
    public Device device;

    ///////////////////////////////////////////////
    //刷卡器设备内部状态

    public enum BTDeviceInnerState {
        STATE_CONNECTED,
        STATE_DISCONNECTED;
    }

    /**
     * Guards connect: only STATE_DISCONNECTED allows a new connection, so a second connect while
     * connected returns without doing anything. Because of this, PinInputThread,
     * SecondIssuanceThread and the contactless branch can call connect unconditionally.
     */
    public BTDeviceInnerState btState = BTDeviceInnerState.STATE_DISCONNECTED;

    ///////////////////////////////////////////////
    //一些状态数据

    //Map类型变量，用于存放交易参数,保存键值对
    public Map<Integer, Object> tradeParams = new HashMap<Integer, Object>();

    public LormeZaControllerState controllerState = LormeZaControllerState.STATE_IDLE;
    /**
     * Cleared at the start of startCardRead and in resetState, and set to true when an IC card is
     * detected.
     */
    public Boolean operating = false;

    /**
     * Selects between command variants of the device. VERSION_TWO uses the extended openCardReader
     * and readTrackWithFactor, VERSION_THREE changes only the pin-input call, and any other value
     * takes the VERSION_ONE calls.
     */
    public CommandProtocolVer protocolVersion = CommandProtocolVer.VERSION_ONE;

    /**
     * Card kind found by the last startCardRead: 1 is magnetic stripe, 2 is contact IC and 3 is
     * contactless. startPinInput branches on it to decide needPin, so it must run after a read.
     */
    public int cardType = 1;
    /**
     * In this class these threads are only interrupted and set to null, by resetState.
     */
    public Thread readerThread;
    public Thread decodeThread;
    public Thread pinThread;

    ///////////////////////////////////////////////
    //解码结果以及刷卡器数据结构

    public Context context;
    /**
     * Created in the constructor with new Handler(), so it is bound to the Looper of the
     * constructing thread. Every notifier posted to it runs on that thread, and construction fails
     * if that thread has no Looper.
     */
    public Handler handler;

    /**
     * Both listeners are cast to LormeZaDriver wherever they are used, so any other implementation
     * of these empty interfaces throws ClassCastException when a notifier or the contactless
     * branch runs.
     */
    public SwipeListener swipeListener;
    public TransactionListener transactionListener;

    /**
     * Shared slot read by decodeErrorNotifier. It must be set before that notifier is posted,
     * because the Runnable reads it when it runs and calls toString on it.
     */
    public DecodeResult lastDecodeResult;
    /**
     * Assigned only after a magnetic-stripe read passes every check. decodeCompletedNotifier and
     * pinInputCompletedNotifier dereference it, so posting either while it is still null throws
     * NullPointerException on the handler thread.
     */
    public SwipeData swipeData;
    /**
     * Read by errorNotifier when it runs, not when it is posted, so a later assignment made before
     * the Handler executes the Runnable replaces the message that is delivered.
     */
    public String errorMessage;

    ///////////////////////////////////////////////
    //交易数据

    //信用卡交易类型
    public Integer tradeType;
    //拓展类型
    public Integer customTradeType;
    //强制联机交易
    public Boolean forceOnline;
    //刷IC卡时是否需要弹出密码键盘，默认弹出
    public Boolean needPin;
    /**
     * Obtained in the IC-card branch of startCardRead; SecondIssuanceThread refuses to run while
     * it is null.
     */
    public EmvTransController emvController;

    public CONNECTTYPE connectType;

    ///////////////////////////////////////////////
    //可以匹配刷卡器蓝牙地址的正则式

    public static final Pattern BT_ADDRESS_PATTERN = Pattern.compile("btaddr:([A-Za-z0-9\\-\\:]+)");

    ///////////////////////////////////////////////
    //构造函数

    public LormeZaController(Context context, SwipeListener swipeListener, TransactionListener transactionListener) throws Exception {
        // tradeParams is emptied at the end, so a fresh controller rejects startCardRead until
        // parameters are set.
        this.context = context;
        this.swipeListener = swipeListener;
        this.transactionListener = transactionListener;
        this.handler = new Handler();
        this.swipeData = null;
        this.connectType = CONNECTTYPE.BLUETOOTH;
        tradeParams.clear();
    }

    ///////////////////////////////////////////////
    //回调正在连接设备状态

    public Runnable devicePluggedNotifier = new Runnable() {
        // Each notifier follows one pattern: it does nothing if swipeListener is null or its
        // LormeZaDriver holds no listener, and otherwise it calls one SwiperEventListener method
        // on the handler's thread.
        @Override
        public void run() {
            if (null != swipeListener) {
                SwiperEventListener listener = ((LormeZaDriver) swipeListener).listener;
                if (null != listener) {
                    listener.onDevicePlugged();
                }
            }
        }
    };

    /**
     * Posted by connect after a successful connection; it calls the same onDevicePlugged callback
     * as devicePluggedNotifier.
     */
    public Runnable connectedNotifier = new Runnable() {
        @Override
        public void run() {
            if (null != swipeListener) {
                SwiperEventListener listener = ((LormeZaDriver) swipeListener).listener;
                if (null != listener) {
                    listener.onDevicePlugged();
                }
            }
        }
    };

    ///////////////////////////////////////////////
    //回调正在等待设备状态

    public Runnable waitingForDeviceNotifier = new Runnable() {
        // Posted by SwiperEventAdapter.onWaitingForDevice when the audio-port layer reports it.
        @Override
        public void run() {
            if (null != swipeListener) {
                SwiperEventListener listener = ((LormeZaDriver) swipeListener).listener;
                if (null != listener) {
                    listener.onWaitingForDevice();
                }
            }
        }
    };

    ///////////////////////////////////////////////
    //回调设备已经拔出状态

    public Runnable deviceUnpluggedNotifier = new Runnable() {
        // Posted by SwiperEventAdapter when the audio-port layer reports the device removed. A
        // closed Bluetooth link uses connectionLostNotifier instead, which reaches the same
        // onDeviceUnplugged callback.
        @Override
        public void run() {
            if (null != swipeListener) {
                SwiperEventListener listener = ((LormeZaDriver) swipeListener).listener;
                if (null != listener) {
                    listener.onDeviceUnplugged();
                }
            }
        }
    };

    ////////////////////////////////////////////////
    //回调正在持续接受刷卡状态

    public Runnable waitingForCardSwipeNotifier = new Runnable() {
        // Posted by startCardRead just before the card reader is opened, so the prompt is queued
        // before the blocking wait starts.
        @Override
        public void run() {
            if (null != swipeListener) {
                SwiperEventListener listener = ((LormeZaDriver) swipeListener).listener;
                if (null != listener) {
                    listener.onWaitingForCardSwipe();
                }
            }
        }
    };

    ////////////////////////////////////////////////
    //回调正在等待密码输入状态

    public Runnable waitingForPinEnterNotifier = new Runnable() {
        // Posted by startPinInput before the pin-input module is started.
        @Override
        public void run() {
            if (null != swipeListener) {
                SwiperEventListener listener = ((LormeZaDriver) swipeListener).listener;
                if (null != listener) {
                    listener.onWaitingForPinEnter();
                }
            }
        }
    };

    ////////////////////////////////////////////////
    //回调发送过程中发生错误状态

    public Runnable errorNotifier = new Runnable() {
        @Override
        public void run() {
            if (null != swipeListener) {
                String message = errorMessage;
                SwiperEventListener listener = ((LormeZaDriver) swipeListener).listener;
                // Only listeners that also implement EmvListener receive errors; a plain
                // SwiperEventListener gets no callback when an error is posted.
                if (listener instanceof EmvListener) {
                    ((EmvListener) listener).onError(message);
                }
            }
        }
    };

    ///////////////////////////////////////////////
    //回调设备在发送过程中被停止或用取消动作停止了

    public Runnable interruptedNotifier = new Runnable() {
        // Posted for a user cancel, for an empty set of opened readers, and for an
        // InterruptedException while waiting for the card.
        @Override
        public void run() {
            if (null != swipeListener) {
                SwiperEventListener listener = ((LormeZaDriver) swipeListener).listener;
                if (null != listener) {
                    listener.onInterrupted();
                }
            }
        }
    };

    ///////////////////////////////////////////////
    //回调超时

    public Runnable timeoutNotifier = new Runnable() {
        // Posted whenever a ProcessTimeoutException comes from opening the reader, reading the
        // stripe or starting pin input, and also by SwiperEventAdapter.onTimeout.
        @Override
        public void run() {
            if (null != swipeListener) {
                SwiperEventListener listener = ((LormeZaDriver) swipeListener).listener;
                if (null != listener) {
                    listener.onTimeout();
                }
            }
        }
    };

    ////////////////////////////////////////////////
    //回调解码完成

    public Runnable decodeCompletedNotifier = new Runnable() {
        @Override
        public void run() {
            if (null != swipeListener) {
                String ksn = swipeData.ksn;
                // The two track hex strings are joined with an '@'. When there is no first track,
                // track1Hex is "", so the value becomes "@" followed by the second-track hex.
                String tarck2Hex = swipeData.track1Hex + "@" + swipeData.track2Hex;
                int track1Len = swipeData.track1Len;
                int track2Len = swipeData.track2Len;
                int track3Len = swipeData.track3Len;
                String random = swipeData.random;
                String maskedPan = swipeData.pan;
                String validDate = swipeData.validDate;
                SwiperEventListener listener = ((LormeZaDriver) swipeListener).listener;
                if (null != listener) {
                    // The first and last arguments are always passed as empty strings.
                    listener.onDecodeCompleted("", ksn, tarck2Hex,
                            track1Len, track2Len, track3Len, random, maskedPan, validDate, "");
                }
            }
        }
    };

    ////////////////////////////////////////////////
    //回调密码输入完成

    public Runnable pinInputCompletedNotifier = new Runnable() {
        @Override
        public void run() {
            if (null != swipeListener) {
                // Passes the random value and the pin fields of swipeData straight through, so
                // swipeData must be non-null when this runs.
                String random = swipeData.random;
                String pinInfo = swipeData.pinInfo;
                int cryptogramType = swipeData.pinType;
                byte []pinBlock = swipeData.pinData;
                byte[] pinRandom = swipeData.pinKey;
                SwiperEventListener listener = ((LormeZaDriver) swipeListener).listener;
                if (null != listener) {
                    listener.onPinInputCompleted(random, pinInfo, cryptogramType, pinBlock, pinRandom);
                }
            }
        }
    };

    public Runnable decodeErrorNotifier = new Runnable() {
        @Override
        public void run() {
            if (null != swipeListener) {
                DecodeResult result = lastDecodeResult;
                SwiperEventListener listener = ((LormeZaDriver) swipeListener).listener;
                if (null != listener) {
                    // Converts by constant name; for example, DECODE_SWIPE_FAIL maps to the
                    // SwiperDefine constant of the same name.
                    listener.onDecodeResult(SwiperDefine.SwiperControllerDecodeResult.valueOf(result.toString()));
                }
            }
        }
    };

    ////////////////////////////////////////////////
    //回调解码开始

    public Runnable decodingStartNotifier = new Runnable() {
        // Posted in the stripe branch after the track read returns and before its result code is
        // checked.
        @Override
        public void run() {
            if (null != swipeListener) {
                SwiperEventListener listener = ((LormeZaDriver) swipeListener).listener;
                if (null != listener) {
                    listener.onDecodingStart();
                }
            }
        }
    };

    ////////////////////////////////////////////////
    public Runnable cardSwipeDetectedNotifier = new Runnable() {
        // Posted once the card reader reports success, before the card-type branch runs.
        @Override
        public void run() {
            if (null != swipeListener) {
                SwiperEventListener listener = ((LormeZaDriver) swipeListener).listener;
                if (null != listener) {
                    listener.onCardSwipeDetected();
                }
            }
        }
    };

    ////////////////////////////////////////////////
    public Runnable noDeviceNotifier = new Runnable() {
        // Forwarded from the audio-port layer through SwiperEventAdapter.onNoDeviceDetected.
        @Override
        public void run() {
            if (null != swipeListener) {
                SwiperEventListener listener = ((LormeZaDriver) swipeListener).listener;
                if (null != listener) {
                    listener.onNoDeviceDetected();
                }
            }
        }
    };

    ///////////////////////////////////////////////
    //连接断开

    public Runnable connectionLostNotifier = new Runnable() {
        // Posted from the ConnectionCloseEvent listener registered in connect, just before
        // disconnect releases the device.
        @Override
        public void run() {
            if (null != swipeListener) {
                SwiperEventListener listener = ((LormeZaDriver) swipeListener).listener;
                if (null != listener) {
                    listener.onDeviceUnplugged();
                }
            }
        }
    };

    ////////////////////////////////////////////////
    //设备连接函数

    public final void connect() throws Exception {
        // The whole method runs under the instance lock, the same lock disconnect takes, so
        // connect and disconnect never interleave on different threads.
        synchronized (this) {
            //防止重复连接
            if (BTDeviceInnerState.STATE_DISCONNECTED != btState) {
                // A repeated call while connected only logs and returns; it does not throw.
                logger.info("illegal bt state to connect!" + btState);
                return;
            }

            try {
                DeviceConnParams connParams = null;
                // An unknown connection type throws RuntimeException with a fixed message, which
                // the catch below rethrows.
                switch (connectType) {
                    case BLUETOOTH:
                        // A missing address posts errorNotifier with a fixed message and then
                        // throws IllegalStateException, which the catch below logs and rethrows to
                        // the caller.
                        if (btAddress == null) {
                            errorMessage = "\u8bf7\u5148\u8bbe\u7f6e\u84dd\u7259\u5730\u5740";
                            handler.post(errorNotifier);
                            throw new IllegalStateException(errorMessage);
                        }
                        BlueToothV100ConnParams btConnParams = new BlueToothV100ConnParams(btAddress, null);
                        btConnParams.setUsingInsecure(true);
                        connParams = btConnParams;
                        break;
                    case AUDIO:
                        // The audio transport reports its events through a new SwiperEventAdapter,
                        // which reposts them as notifiers on the handler.
                        AudioPortV100ConnParams audioConnParams = new AudioPortV100ConnParams(new SwiperEventAdapter());
                        connParams = audioConnParams;
                        break;
                    default:
                        throw new RuntimeException("\u9519\u8bef\u7684\u8fde\u63a5\u65b9\u5f0f");
                }
                //获取设备
                device = deviceDriver.connect(context, connParams,
                        new DeviceEventListener<ConnectionCloseEvent>() {
                            // Runs when the driver reports the connection closed. The UI is told
                            // first through connectionLostNotifier, then disconnect resets state
                            // and drops the device so that a later connect can start again.
                            @Override
                            public void onEvent(ConnectionCloseEvent event, Handler handler) {
                                //dead,release fd and other resource here.
                                LormeZaController.this.handler.post(connectionLostNotifier);
                                disconnect();
                            }

                            @Override
                            public Handler getUIHandler() {
                                return null;
                            }
                        });
                logger.debug("connect to bt device success!" + btAddress);
                // The state changes to connected only after deviceDriver.connect returns, so a
                // failure there leaves btState disconnected and a retry is allowed.
                btState = BTDeviceInnerState.STATE_CONNECTED;

                try {
                    // Posting is wrapped on its own, so a failure to post is only logged and does
                    // not undo the connected state.
                    handler.post(connectedNotifier);
                } catch (Exception e) {
                    logger.error("notify onDeviceConnected event failed!", e);
                }
            } catch (Throwable t) {
                // Any failure, including the missing-address case above, resets btState and is
                // rethrown with its original type.
                logger.error("connect to bt device failed!", t);
                btState = BTDeviceInnerState.STATE_DISCONNECTED;
                if (t instanceof Exception) {
                    throw (Exception)t;
                }
                if (t instanceof Error) {
                    throw (Error)t;
                }
            }
        }
    }

    ////////////////////////////////////////////////
    //蓝牙连接断开

    public final void disconnect() {
        // Takes the same lock as connect. Each step is guarded so that, whatever fails, device
        // ends up null and btState disconnected, which is the state connect requires.
        synchronized (this) {
            try {
                // resetState runs first, while the device is still alive, because it sends a reset
                // command through the device manager.
                resetState();
            } catch (Exception e) {
                logger.info("stopLormeZa failed", e);
            } finally {
                try {
                    // destroy is called only on a device that reports itself alive.
                    if (null != device && device.isAlive()) {
                        device.destroy();
                    }
                    device = null;
                } catch (Exception e) {
                    logger.info("failed to destroy bt device!", e);
                } finally {
                    device = null;
                    btState = BTDeviceInnerState.STATE_DISCONNECTED;
                }
            }
        }
    }

    ///////////////////////////////////////////////
    //SwiperEventAdapter内部适配类

    public class SwiperEventAdapter implements com.lormeza.driver.LormeZaController.a_2 {

        /**
         * Each callback from the audio-port layer is turned into a post of the matching notifier,
         * so listener code runs on the handler's thread; onDeviceReady and onReceivedData do
         * nothing.
         */
        @Override
        public void onDevicePlugged() {
            handler.post(devicePluggedNotifier);
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            LormeZaController.this.errorMessage = errorMessage;
            handler.post(errorNotifier);
        }

        @Override
        public void onDeviceReady() {
        }

        @Override
        public void onTimeout(int position) {
            handler.post(timeoutNotifier);
        }

        @Override
        public void onWaitingForDevice() {
            handler.post(waitingForDeviceNotifier);
        }

        @Override
        public void onInterrupted() {
            handler.post(interruptedNotifier);
        }

        @Override
        public void onReceivedData(byte[] cmd, int type) {

        }

        @Override
        public void onDeviceUnplugged() {
            handler.post(deviceUnpluggedNotifier);
        }

        @Override
        public void onDecodeError(com.lormeza.driver.LormeZaController.DecodeResult error) {
            // Translates the driver's enum into this class's DecodeResult by name, so the two sets
            // of constant names must stay in step.
            lastDecodeResult = DecodeResult.valueOf(error.name());
            handler.post(decodeErrorNotifier);
        }

        @Override
        public void onNoDeviceDetected() {
            handler.post(noDeviceNotifier);
        }
    }

    ///////////////////////////////////////////////
    //同步事件监听器

    public class SyncEventListener<T extends DeviceEvent> implements DeviceEventListener<T> {

        /**
         * A one-shot bridge from the driver's asynchronous callback to a blocking wait. onEvent
         * stores the event and sets notified under the lock, and the waiter checks notified before
         * waiting, so an event delivered before the wait begins is not missed.
         */
        public T event;
        public final Object lock = new Object();
        /**
         * notified is read and written only inside synchronized(lock), which makes the
         * check-then-wait in startCardRead atomic.
         */
        public boolean notified = false;

        @Override
        public Handler getUIHandler() {
            return null;
        }

        @Override
        public void onEvent(T event, Handler handler) {
            // event is assigned before the lock is entered. The waiter reads it only after it has
            // reacquired the lock that onEvent released, so the write is visible to it.
            this.event = event;
            synchronized (lock) {
                notified = true;
                lock.notify();
            }
        }

    }

    ///////////////////////////////////////////////
    //二次发卡线程

    public class SecondIssuanceThread extends Thread {
        public SecondIssuanceRequest request;

        public SecondIssuanceThread(SecondIssuanceRequest request) {
            this.request = request;
        }

        @Override
        public void run() {
            // Needs an emvController from an earlier IC-card read; without one it reports an error
            // and exits without connecting.
            if (null == emvController) {
                errorMessage = "EmvTransController is null!";
                handler.post(errorNotifier);
                return;
            }

            try {
                // connect returns at once when already connected, so it only opens a link after a
                // disconnect. A failure here skips the issuance and is reported through
                // errorNotifier.
                connect();
                emvController.secondIssuance(request);
            } catch (Exception e) {
                errorMessage = StringUtil2.appendExceptionMessage(e, new StringBuilder("pboc second issuance failed!"));
                handler.post(errorNotifier);
            }
        }
    }

    ///////////////////////////////////////////////
    //Pin输入线程

    public class PinInputThread extends Thread {
        public PinInputThread() {
        }

        @Override
        public void run() {
            try {
                connect();
                // startPinInput catches failures of the pin-input call itself, so this catch
                // mainly sees connect failures and errors raised before that call.
                startPinInput(LormeZaController.this);
            } catch (Exception e) {
                errorMessage = "pin\u8f93\u5165\u5931\u8d25!";
                handler.post(errorNotifier);
            }
        }
    }

    ///////////////////////////////////////////////
    //刷卡线程

    public static void startCardRead(final LormeZaController controller, final String amountStr,
                              final ModuleType []swipeType, final byte[]dispData, final byte[]title,
                              final byte[]dispAmt) {
        // Blocks the calling thread until the card reader answers and then continues the read
        // synchronously; the notifiers it posts run later on the handler's thread.
        controller.operating = false;
        //首先检查金额是否有效
        BigDecimal tradeNumStr = null;
        // A null or blank amount is allowed. It leaves tradeNum null, and that null is passed on
        // unchanged to the reader and EMV calls.
        if (amountStr != null && !amountStr.trim().equals("")) {
            // Accepts an integer without leading zeros plus an optional one- or two-digit
            // fraction. "0", "12" and "12.34" pass, while "012", "12.345" and ".5" are rejected
            // through errorNotifier.
            if (StringUtil2.matchesRegex("^([1-9]\\d*|0)(\\.\\d{1,2})?$", amountStr)) {
                tradeNumStr = new BigDecimal(amountStr.trim());
            } else {
                controller.errorMessage = "\u91d1\u989d\u8f93\u5165\u6709\u8bef!";
                controller.handler.post(controller.errorNotifier);
                return;
            }
        }

        final BigDecimal tradeNum = tradeNumStr;

        //获取刷卡实例
        final CardReader cardReader = (CardReader) controller.device.getStandardModule(ModuleType.COMMON_CARDREADER);
        // The reader module is looked up before any parameter is consumed, so a missing module
        // leaves tradeParams intact for a retry.
        if (null == cardReader) {
            controller.errorMessage = "\u5f00\u542f\u8bfb\u5361\u5668\u5931\u8d25!";
            controller.handler.post(controller.errorNotifier);
            return;
        }

        // The state moves to recording and the card prompt is posted before tradeParams is
        // checked, so the parameters-not-set error path below still leaves controllerState at
        // STATE_RECORDING.
        controller.controllerState = LormeZaControllerState.STATE_RECORDING;

        controller.handler.post(controller.waitingForCardSwipeNotifier);

        // controller.new is required because SyncEventListener is an inner class bound to a
        // controller instance.
        final SyncEventListener<OpenCardReaderEvent> eventListener = controller.new SyncEventListener<OpenCardReaderEvent>();

        // An empty tradeParams means no parameters were set since the last read; the call then
        // ends with errorNotifier in the final else.
        if (!controller.tradeParams.isEmpty()) {

            //显示信息的类型定义
            TradeShowMsg tradeShowMsg = null;
            String shortMsg = null;
            String fullScreenMsg = null;

            // If a short-message key and the full-screen key are both present, both strings are
            // kept, but tradeShowMsg takes the kind of whichever key the HashMap iteration visits
            // last.
            for (Integer key : controller.tradeParams.keySet()) {
                if (key == KEY_MSG_TYPE_ONE || key == KEY_MSG_TYPE_TWO) {
                    shortMsg = (String) controller.tradeParams.get(key);
                    // The codes "1", "2" and "3" are replaced by fixed display strings, and any
                    // other value is shown unchanged. A key present with a null value throws
                    // NullPointerException here.
                    if (shortMsg.equals("1")) {
                        shortMsg = "\u6536\u6b3e";
                    } else if (shortMsg.equals("2")) {
                        shortMsg = "\u4ea4\u6613\u64a4\u9500";
                    } else if (shortMsg.equals("3")) {
                        shortMsg = "\u4f59\u989d\u67e5\u8be2";
                    }

                    tradeShowMsg = TradeShowMsg.DEFAULT_MSG;
                } else if (key == KEY_FULLSCREEN_MSG) {
                    fullScreenMsg = (String) controller.tradeParams.get(key);
                    tradeShowMsg = TradeShowMsg.FULLSCREEN_MSG;
                }
            }

            //信用卡交易类型
            Integer tradeType = (Integer) controller.tradeParams.get(KEY_TRADE_TYPE);
            // These three values may be null when their keys were not set. The IC and contactless
            // branches check all three before starting a transaction, while the stripe branch
            // ignores them.
            controller.tradeType = tradeType;
            //扩展交易类型
            Integer customTradeType = (Integer) controller.tradeParams.get(KEY_CUSTOM_TRADE_TYPE);
            controller.customTradeType = customTradeType;
            //强制联机
            Boolean forceOnline = (Boolean) controller.tradeParams.get(KEY_FORCE_ONLINE);
            controller.forceOnline = forceOnline;

            //在一次刷卡过程结束前,是否需要弹出PIN键盘,输入密码
            Boolean isNeedPassWord = true;
            // needPin defaults to true when KEY_NEED_PIN is absent.
            controller.needPin = controller.tradeParams.get(KEY_NEED_PIN) != null ? (Boolean) controller.tradeParams.get(KEY_NEED_PIN) : isNeedPassWord;

            //清除已使用的交易参数
            controller.tradeParams.clear();

            // tradeParams has just been cleared, so each read needs a fresh set of parameters. The
            // contactless case of startPinInput then finds no KEY_NEED_PIN there and falls back to
            // the needPin stored above.
            try {
                //接受卡类型
                ModuleType[] acceptedCardTypes = swipeType;

                //等待刷卡的超时时间,单位秒
                int timeout = TIMEOUT_SECONDS;

                // Only VERSION_TWO passes dispData, title and dispAmt to the reader; under the
                // other versions those arguments are ignored.
                switch (controller.protocolVersion) {
                    case VERSION_TWO:
                        cardReader.openCardReader(acceptedCardTypes, timeout, TimeUnit.SECONDS,
                                tradeShowMsg, shortMsg, tradeNum, fullScreenMsg, dispData, title, dispAmt, eventListener);
                        break;
                    case VERSION_ONE:
                    default:
                        //开启刷卡
                        cardReader.openCardReader(acceptedCardTypes, timeout, TimeUnit.SECONDS, tradeShowMsg, shortMsg,
                                tradeNum, fullScreenMsg, eventListener);
                        break;
                }

                //等待刷卡事件
                synchronized (eventListener.lock) {

                    // The method waits only if the event has not already arrived. Because there is
                    // a single wait with no loop, a wake-up without an event leaves
                    // eventListener.event null, and the null check below reports that as an error.
                    if (!eventListener.notified) {
                        eventListener.lock.wait();
                    }
                }
            } catch (Exception e) {
                // The reader is cancelled on every failure of the open-and-wait step, before the
                // kind of failure is reported.
                cardReader.cancelCardRead();
                if (e instanceof ProcessTimeoutException) {
                    controller.handler.post(controller.timeoutNotifier);
                } else if (e instanceof InterruptedException) {
                    controller.handler.post(controller.interruptedNotifier);
                } else {
                    controller.errorMessage = "\u6253\u5f00\u8bfb\u5361\u5668\u5931\u8d25!";
                    controller.handler.post(controller.errorNotifier);
                }

                return;
            }

            final OpenCardReaderEvent response = eventListener.event;
            if (null == response) {
                controller.errorMessage = "\u6253\u5f00\u8bfb\u5361\u5668\u5931\u8d25!";
                controller.handler.post(controller.errorNotifier);
                return;
            }

            // A timeout carried inside the event is reported as a timeout. Any other exception in
            // the event is not reported here and falls through to the checks below.
            if (null != response.getException()) {
                if (response.getException() instanceof ProcessTimeoutException) {
                    controller.handler.post(controller.timeoutNotifier);
                    return;
                }
            }

            ModuleType[] openedCardReaders = response.getOpenedCardReaders();
            // A user cancel, or no opened readers, counts as an interruption; this check also
            // guards the openedCardReaders[0] access below.
            if (response.isUserCanceled() || null == openedCardReaders || openedCardReaders.length <= 0) {
                controller.handler.post(controller.interruptedNotifier);
                return;
            }

            //打开成功
            if (response.isSuccess()) {
                controller.handler.post(controller.cardSwipeDetectedNotifier);

                // Only the first opened reader decides the path, and each case below ends the
                // method with its own return.
                ModuleType cardType = openedCardReaders[0];
                switch (cardType) {
                    case COMMON_SWIPER: {
                        controller.cardType = 1;
                        final Swiper swiper = (Swiper) controller.device.getStandardModule(ModuleType.COMMON_SWIPER);

                        // The byte array and the three track models are sent unchanged to the
                        // reader; as before, protocolVersion chooses which read call is used.
                        byte[] panEnreyptDemotionPermitSing = new byte[] {0, 0, 0, -1, -1, -1, -1, -1, 0, 0};
                        SwiperReadModel[] swiperReadModel = {SwiperReadModel.READ_FIRST_TRACK,
                                                             SwiperReadModel.READ_SECOND_TRACK,
                                                             SwiperReadModel.READ_THIRD_TRACK};
                        ReadSwiperResult readSwiperResult = null;
                        try {
                            switch (controller.protocolVersion) {
                                case VERSION_TWO:
                                    readSwiperResult = swiper.readTrackWithFactor(swiperReadModel, panEnreyptDemotionPermitSing);
                                    break;
                                case VERSION_ONE:
                                default:
                                    readSwiperResult = swiper.readTrack(swiperReadModel, panEnreyptDemotionPermitSing);
                                    break;
                            }
                        } catch (Exception e) {
                            if (e instanceof ProcessTimeoutException) {
                                controller.handler.post(controller.timeoutNotifier);
                            } else {
                                controller.errorMessage = "\u8bfb\u53d6\u78c1\u6761\u5361\u4fe1\u606f\u5931\u8d25!";
                                controller.handler.post(controller.errorNotifier);
                            }
                            return;
                        }

                        //获取模块读卡结果
                        controller.controllerState = LormeZaControllerState.STATE_DECODING;

                        // Decoding starts only after a successful track read. From here on, each
                        // failed check sets DECODE_SWIPE_FAIL and posts decodeErrorNotifier, and
                        // the previous swipeData stays in place.
                        controller.handler.post(controller.decodingStartNotifier);
                        SwipRespCode swipRespCode = readSwiperResult.getResultCode();
                        if (swipRespCode != SwipRespCode.SUCCESS) {
                            controller.lastDecodeResult = DecodeResult.DECODE_SWIPE_FAIL;
                            controller.handler.post(controller.decodeErrorNotifier);
                            return;
                        }

                        //校验卡片信息
                        String panTemp = readSwiperResult.getPan();
                        if (null == panTemp) {
                            controller.lastDecodeResult = DecodeResult.DECODE_SWIPE_FAIL;
                            controller.handler.post(controller.decodeErrorNotifier);
                            return;
                        }
                        // E and F are mapped to 0 only for the digit check, so "1234EEEE5678F"
                        // becomes "1234000056780" and passes; the stored PAN is masked separately
                        // below.
                        panTemp = panTemp.replace("E", "0");
                        panTemp = panTemp.replace("F", "0");
                        // [0-9]* also matches an empty string, so an empty PAN, service code or
                        // expiry date passes this check.
                        Pattern pattern = Pattern.compile("[0-9]*");
                        if (!pattern.matcher(panTemp).matches()) {
                            controller.lastDecodeResult = DecodeResult.DECODE_SWIPE_FAIL;
                            controller.handler.post(controller.decodeErrorNotifier);
                            return;
                        }
                        // The second-track length must lie in the inclusive range 19 to 37, and
                        // the combined second/third track data must be at least 16 bytes long.
                        if (readSwiperResult.getSecondTrackLen() < 19 || readSwiperResult.getSecondTrackLen() > 37) {
                            controller.lastDecodeResult = DecodeResult.DECODE_SWIPE_FAIL;
                            controller.handler.post(controller.decodeErrorNotifier);
                            return;
                        }
                        if (readSwiperResult.getSecondThirdTrackData().length < 16) {
                            controller.lastDecodeResult = DecodeResult.DECODE_SWIPE_FAIL;
                            controller.handler.post(controller.decodeErrorNotifier);
                            return;
                        }
                        if (!(pattern.matcher(readSwiperResult.getServiceCode()).matches()) || !(pattern.matcher(readSwiperResult.getExpiryDate()).matches())) {
                            controller.lastDecodeResult = DecodeResult.DECODE_SWIPE_FAIL;
                            controller.handler.post(controller.decodeErrorNotifier);
                            return;
                        }

                        //刷卡成功时保留刷卡信息
                        controller.swipeData = new SwipeData();
                        // KSN and random are stored as hex strings. A missing KSN becomes null,
                        // and a missing first track becomes an empty string rather than null.
                        controller.swipeData.ksn = readSwiperResult.getKsn() == null ? null :ISOUtils.hexString(readSwiperResult.getKsn());
                        controller.swipeData.track2Hex = ISOUtils.hexString(readSwiperResult.getSecondThirdTrackData());
                        controller.swipeData.track1Hex = readSwiperResult.getFirstTrackData() != null ? ISOUtils.hexString(readSwiperResult.getFirstTrackData()) : "";
                        controller.swipeData.track1Len = readSwiperResult.getFistTrackLen();
                        controller.swipeData.track2Len = readSwiperResult.getSecondTrackLen();
                        controller.swipeData.track3Len = readSwiperResult.getThirdTrackLen();
                        controller.swipeData.random = ISOUtils.hexString(readSwiperResult.getRandom());
                        //需要脱敏处理
                        String pan = readSwiperResult.getPan();
                        // For example, "1234EEEE5678F" becomes "1234****5678": each E is shown as
                        // '*' and each F is removed.
                        pan = pan != null ? pan.replace("E", "*").replace("F", "") : pan;
                        controller.swipeData.pan = pan;
                        controller.swipeData.validDate = readSwiperResult.getValidateDate();

                        String servicecode = readSwiperResult.getServiceCode();
                        String expirydate = readSwiperResult.getExpiryDate();

                        // Posted last, after swipeData is complete, because
                        // decodeCompletedNotifier reads it when it runs.
                        controller.handler.post(controller.decodeCompletedNotifier);
                    }
                    return;
                    case COMMON_ICCARD:
                        controller.cardType = 2;
                        // isNeedPassWord is always true at this point, so operating becomes true
                        // for an IC card.
                        controller.operating = isNeedPassWord;
                        //获取pboc交易时需要的EMVTransController对象
                        c_2 emvModule = (c_2) controller.device.getStandardModule(ModuleType.COMMON_EMV);
                        // EMV progress is then delivered to the EmvTransListener built around this
                        // controller. startEmv is called only when tradeType, customTradeType and
                        // forceOnline were all set.
                        controller.emvController = emvModule.getEmvTransController(new EmvTransListener(controller));
                        if (null != controller.tradeType && controller.customTradeType != null &&
                                controller.forceOnline != null) {
                            controller.logger.debug("-----COMMON_ICCARD  tradeType98583=" + controller.tradeType);
                            controller.logger.debug("-----COMMON_ICCARD  tradeTypeCUS=" + controller.customTradeType);
                            controller.logger.debug("-----COMMON_ICCARD  forceOnline=" + controller.forceOnline);
                            controller.logger.debug("-----COMMON_ICCARD  isNeedPassWord=" + controller.needPin);
                            //开启IC卡交易
                            controller.emvController.startEmv(controller.tradeType, controller.customTradeType, tradeNum, controller.forceOnline);
                        } else {
                            controller.errorMessage = "ic\u5361\u4ea4\u6613\u8bf7\u5148\u8bbe\u7f6e\u4ea4\u6613\u7c7b\u578b!";
                            controller.handler.post(controller.errorNotifier);
                        }
                        return;
                    case COMMON_NCCARD:
                        controller.logger.debug("-----COMMON_NCCARD----");
                        controller.cardType = 3;
                        // Unlike the IC branch, the contactless path calls connect itself, which
                        // does nothing while connected, and runs startQPBOC synchronously with the
                        // same 60-second timeout.
                        if (null != controller.tradeType && controller.customTradeType != null &&
                                controller.forceOnline != null) {
                            controller.logger.debug("-----COMMON_NCCARD  tradeType98583=" + controller.tradeType);
                            controller.logger.debug("-----COMMON_NCCARD  tradeTypeCUS=" + controller.customTradeType);
                            controller.logger.debug("-----COMMON_NCCARD  forceOnline=" + controller.forceOnline);
                            controller.logger.debug("-----COMMON_NCCARD  isNeedPassWord=" + controller.needPin);

                            //对设备进行连接,并获取qPboc模块
                            QPBOCModule qPBOCModule = null;
                            try {
                                controller.connect();
                            } catch (Exception e) {
                                e.printStackTrace();
                                controller.errorMessage = "\u8bbe\u5907\u8fde\u63a5\u5931\u8d25!";
                                controller.handler.post(controller.errorNotifier);
                                return;
                            }
                            qPBOCModule = (QPBOCModule) controller.device.getStandardModule(ModuleType.COMMON_QPBOC);

                            // 开始非接触模式PBOC交易
                            EmvTransInfo transInfo = qPBOCModule.startQPBOC(controller.tradeType, controller.customTradeType,
                                    tradeNum, TIMEOUT_SECONDS, TimeUnit.SECONDS, controller.forceOnline);

                            if (null != controller.transactionListener) {
                                // The transaction result goes to transactionListener rather than
                                // swipeListener, and it is delivered directly on this thread
                                // instead of through the handler; only an EmvListener receives it.
                                SwiperEventListener listener = ((LormeZaDriver) controller.transactionListener).listener;
                                if (listener instanceof EmvListener) {
                                    ((EmvListener) listener).onEmvProcessing(transInfo);
                                }
                            }
                        } else {
                            controller.errorMessage = "ic\u5361\u4ea4\u6613\u8bf7\u5148\u8bbe\u7f6e\u4ea4\u6613\u7c7b\u578b!";
                            controller.logger.debug("-----ic\u5361\u4ea4\u6613\u8bf7\u5148\u8bbe\u7f6e\u4ea4\u6613\u7c7b\u578b!----");
                            controller.handler.post(controller.errorNotifier);
                        }
                        return;
                    // Any other card type ends with a fixed error message.
                    default:
                        controller.errorMessage = "\u4e0d\u652f\u6301\u7684\u5237\u5361\u7c7b\u578b!";
                        controller.handler.post(controller.errorNotifier);
                        return;
                }
            } else {
                controller.errorMessage = "\u6253\u5f00\u8bfb\u5361\u5668\u5931\u8d25!";
                controller.handler.post(controller.errorNotifier);
                return;
            }
        } else {
            controller.errorMessage = "\u4ea4\u6613\u4fe1\u606f\u672a\u8bbe\u7f6e!";
            controller.handler.post(controller.errorNotifier);
            return;
        }
    }

    ///////////////////////////////////////////////
    //PIN输入

    public static void startPinInput(LormeZaController controller) {
        // needPin is forced to true for stripe and contact IC cards. For contactless cards,
        // KEY_NEED_PIN in tradeParams wins if present, then the needPin kept from startCardRead,
        // then true. For any other cardType, needPin is left unchanged.
        switch (controller.cardType) {
            case 1:
                controller.logger.debug("-----------pinInput cardType----------\u78c1\u6761\u5361");
                controller.needPin = true;
                break;
            case 2:
                controller.logger.debug("-----------pinInput cardType----------IC\u5361");
                controller.needPin = true;
                break;
            case 3:
                controller.logger.debug("-----------pinInput cardType----------\u975e\u63a5\u5361");
                if (null != controller.tradeParams.get(KEY_NEED_PIN)) {
                    controller.needPin = (Boolean) controller.tradeParams.get(KEY_NEED_PIN);
                } else {
                    controller.needPin = null != controller.needPin ? controller.needPin : true;
                }
                break;
            default:
                break;
        }

        // The waiting notifier is posted before the module is looked up, so the prompt is queued
        // even if the steps below fail.
        controller.handler.post(controller.waitingForPinEnterNotifier);
        controller.logger.debug("-----------pinInput isNeedPassWord----------" + controller.needPin);

        //启动PIN输入界面
        PinInput pinInput = (PinInput) controller.device.getStandardModule(ModuleType.COMMON_PININPUT);
        // The entered PIN comes back through PinListener callbacks rather than as a return value.
        PinListener pinListener = new PinListener(controller);
        try {
            //刷卡器版本
            switch (controller.protocolVersion) {
                // VERSION_TWO uses startPinInput, VERSION_THREE additionally passes needPin, and
                // VERSION_ONE and any other version use the non-blocking call.
                case VERSION_TWO:
                    controller.logger.debug("-----------pinInput  cmdVersion  VERSION_TWO");
                    pinInput.startPinInput(12, TIMEOUT_SECONDS, TimeUnit.SECONDS, pinListener);
                    break;
                case VERSION_ONE:
                    controller.logger.debug("-----------pinInput  cmdVersion  VERSION_ONE");
                    pinInput.startPinInputWithNonBlock(12, TIMEOUT_SECONDS, TimeUnit.SECONDS, pinListener);
                    break;
                case VERSION_THREE:
                    controller.logger.debug("-----------pinInput  cmdVersion  VERSION_THREE");
                    pinInput.startPinInput(12, TIMEOUT_SECONDS, TimeUnit.SECONDS, pinListener, controller.needPin);
                    break;
                default:
                    pinInput.startPinInputWithNonBlock(12, TIMEOUT_SECONDS, TimeUnit.SECONDS, pinListener);
                    break;

            }

            //由监听器回调输入密码信息
        } catch (Exception e) {
            e.printStackTrace();
            // A timeout becomes timeoutNotifier, and every other failure posts one fixed error
            // message.
            if (e instanceof ProcessTimeoutException) {
                controller.handler.post(controller.timeoutNotifier);
            } else {
                controller.errorMessage = "\u5bc6\u7801\u8f93\u5165\u5931\u8d25!";
                controller.handler.post(controller.errorNotifier);
            }
            return;
        }

    }

    ///////////////////////////////////////////////
    //获取设备信息

    public GetDeviceInfo getDeviceInfo(){
        // connectOrNotify never throws, so a failed connection shows up here only as device being
        // null, and null is returned after errorNotifier has been posted.
        connectOrNotify();
        if (null == device) {
            return null;
        }
        //获取设备信息
        SecurityModule securityModule = (SecurityModule) device.getStandardModule(ModuleType.COMMON_SECURITY);
        return securityModule.getDeviceInfo();
    }

    ///////////////////////////////////////////////
    //重置状态

    public void resetState() {
        // Interrupting these threads ends any blocking wait in progress on them with
        // InterruptedException, for example the card-event wait in startCardRead.
        if (null != readerThread) {
            readerThread.interrupt();
            readerThread = null;
        }

        if (null != decodeThread) {
            decodeThread.interrupt();
            decodeThread = null;
        }

        if (null != pinThread) {
            pinThread.interrupt();
            pinThread = null;
        }

        // The state and the operating flag are reset even when no device is present.
        controllerState = LormeZaControllerState.STATE_IDLE;
        operating = false;

        if (null != device && device.isAlive()) {
            try {
                // Failures of the reset command are logged and ignored, so that disconnect can
                // still destroy the device.
                DeviceManager manager = (DeviceManager) device.getStandardModule(ModuleType.COMMON_DEVICEMANAGER);
                manager.reset();
            } catch (Exception ignored) {
                //reset命令是经常不可用的
                logger.debug("reset command is unuseful!");
            }
        }
    }

    ///////////////////////////////////////////////
    //连接设备检查

    public final void connectOrNotify() {
        // Wraps connect for callers that do not handle exceptions: any failure is printed, and a
        // fixed message is posted through errorNotifier instead of being thrown.
        try {
            connect();
        } catch (Exception e) {
            e.printStackTrace();
            errorMessage = "\u8bbe\u5907\u8fde\u63a5\u5931\u8d25!";
            handler.post(errorNotifier);
        }
    }

}
