/*
 * Drives a card reader over a UART link. The constructor powers the device off, powers it on 20 ms
 * later, and opens the port 20 ms after that, then marks both uartReady and CommandTask.ready.
 * Each reader command runs as a CommandTask on a shared executor and posts its reply to
 * messageHandler. The message's what names the step, and its obj is a Bundle carrying booValue,
 * bArrayValue or strValue. The handler runs a state machine: a successful wait-for-swipe reply
 * queues swipe detection, which queues the track read, and the track's comma-separated fields go
 * to onDecodeCompleted. Failure bytes map to onError, onDecodeError or onTimeout, and state
 * returns to idle. A separate test path loads key lines and starts a SwiperThread.
 */
package com.fenvetix.lphone;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import app.swiper.control.SwiperThread;
import app.uart.link.UartState;
import app.uart.task.CommandTask;
import app.uart.task.ExecutorHolder;

import com.uart.jnilib.Uart;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class LormeZaController {
    public Context context;
    /**
     * Written by the handler and by waitForDevice; each handled outcome ends with STATE_IDLE, and
     * waitForDevice acts only from STATE_IDLE.
     */
    public LormeZaControllerState state;
    /**
     * Raw reply string of the latest track or test-record message, or null when that reply carried
     * none.
     */
    public String lastResult;
    /**
     * Must be non-null before any reply arrives, because every handler case that reports calls it
     * without a check.
     */
    public SwiperCallback listener = null;
    /**
     * Set true by the second timer task once the port is open; waitForDevice waits on it.
     */
    public boolean uartReady;
    public byte[] defaultKey = {(byte) (0xff & 0xff), (byte) (0xff & 0xff),
            (byte) (0xff & 0xff), (byte) (0xff & 0xff), (byte) (0xff & 0xff),
            (byte) (0xff & 0xff), (byte) (0xff & 0xff), (byte) (0xff & 0xff),
            (byte) (0xff & 0xff), (byte) (0xff & 0xff), (byte) (0xff & 0xff),
            (byte) (0xff & 0xff), (byte) (0xff & 0xff), (byte) (0xff & 0xff),
            (byte) (0xff & 0xff), (byte) (0xff & 0xff)};
    /**
     * Message codes: each CommandTask is given the code of the step whose reply it posts back, and
     * the handler's switch dispatches on them.
     */
    private final static int SWIPER_WAITING_FOR_CARDSWIPE = 4;
    private final static int SWIPER_CARD_SWIPE_DETECTED = 5;
    private final static int SWIPER_GET_DECRYPTED_TRACK_COMPLETED = 6;
    private final static int SWIPET_STOPPED_WORKING = 7;
    private final static int SWIPET_STARTING_THREAD = 10;
    private final static int SWIPE_TEST_DECODE = 11;
    private final static int SWIPER_GET_RECORD_COMPLETED = 129;
    private final static int SWIPE_TEST_DECODE_COMPLITED = 130;

    /**
     * Static, so it is shared by all controllers; it is replaced whenever a SWIPET_STARTING_THREAD
     * message carries a Thread.
     */
    public static Thread workerThread = null;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates the
     * controller, so every listener callback below runs on that thread.
     */
    public Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // When obj is not a Bundle, value is null and most cases do nothing.
            Bundle value = msg.obj instanceof Bundle ? (Bundle) msg.obj : null;
            switch (msg.what) {
                // On success the reader is recording: state moves to RECORDING, and a task is
                // queued whose reply returns as SWIPER_CARD_SWIPE_DETECTED.
                case SWIPER_WAITING_FOR_CARDSWIPE: {
                    if (value != null) {
                        if (value.getBoolean("booValue")) {
                            state = LormeZaControllerState.STATE_RECORDING;
                            listener.onWaitingForCardSwipe();
                            CommandTask getRecord = new CommandTask(
                                    SWIPER_CARD_SWIPE_DETECTED, null,
                                    messageHandler);
                            ExecutorHolder.shared.executor.execute(getRecord);
                        } else {
                            if (value.getByteArray("bArrayValue") != null) {
                                // bArrayValue is read as a status byte followed by a code byte, so
                                // it needs at least two bytes. A non-zero status maps codes 1 to 4
                                // to messages, with error id 4 for code 4 and -1 otherwise; other
                                // codes report nothing. A zero status reports a communication
                                // error instead. Example: {0x01, 0x03} gives onError(-1,
                                // hardware-fault text).
                                byte errorCode = value.getByteArray("bArrayValue")[1];
                                if (value.getByteArray("bArrayValue")[0] != 0x00) {
                                    switch (errorCode) {
                                        case 0x01:
                                            listener.onError(-1, "模组未灌装密钥，不允许刷卡");
                                            break;
                                        case 0x02:
                                            listener.onError(-1, "刷卡请求重复");
                                            break;
                                        case 0x03:
                                            listener.onError(-1, "硬件故障无法启动刷卡");
                                            break;
                                        case 0x04:
                                            listener.onError(4, "请先进行安全认证");
                                            break;

                                        default:
                                            break;
                                    }
                                } else {
                                    listener.onError(-1, "通信错误");
                                }
                            }
                            // Reached on every failure reply, including one without a byte array,
                            // so the controller always returns to idle.
                            state = LormeZaControllerState.STATE_IDLE;
                        }
                    }
                }
                break;
                // Any stop reply returns the controller to idle and notifies the listener,
                // whatever obj contains.
                case SWIPET_STOPPED_WORKING: {
                    state = LormeZaControllerState.STATE_IDLE;
                    listener.onInterrupted();
                    break;
                }
                case SWIPER_CARD_SWIPE_DETECTED: {
                    if (value != null) {
                        if (value.getBoolean("booValue")) {
                            // Success queues the track read, whose reply arrives as
                            // SWIPER_GET_DECRYPTED_TRACK_COMPLETED.
                            state = LormeZaControllerState.STATE_DECODING;
                            listener.onCardSwipeDetected();
                            listener.onDecodingStart();
                            CommandTask getEncryptedTrack = new CommandTask(
                                    SWIPER_GET_DECRYPTED_TRACK_COMPLETED, null,
                                    messageHandler);
                            ExecutorHolder.shared.executor.execute(getEncryptedTrack);

                            listener.onDecodingStart();
                        } else {
                            // A failure is reported only if the controller is not already idle,
                            // for example after a stop. This branch needs bArrayValue to be
                            // present. Code 0x03 in byte 1 is a timeout; any other code is a swipe
                            // failure.
                            if (state != LormeZaControllerState.STATE_IDLE) {
                                state = LormeZaControllerState.STATE_IDLE;
                                if (value.getByteArray("bArrayValue")[1] == 0x03) {
                                    listener.onTimeout();
                                } else {
                                    listener.onDecodeError(DecodeResult.DECODE_SWIPE_FAIL);
                                }
                            }
                        }
                    }
                    break;
                }
                case SWIPER_GET_RECORD_COMPLETED: {
                    if (value != null) {
                        // Test-swipe path: success moves to DECODING and queues a task whose reply
                        // arrives as SWIPE_TEST_DECODE_COMPLITED.
                        if (value.getBoolean("booValue")) {
                            state = LormeZaControllerState.STATE_DECODING;
                            listener.onWaitingForCardSwipe();
                            CommandTask testDecode = new CommandTask(
                                    SWIPE_TEST_DECODE_COMPLITED, null,
                                    messageHandler);
                            ExecutorHolder.shared.executor.execute(testDecode);
                        } else {
                            if (value.getByteArray("bArrayValue") != null) {
                                // Only codes 2 and 3 in byte 1 are reported; state returns to idle
                                // either way.
                                switch (value.getByteArray("bArrayValue")[1]) {
                                    case 0x02:
                                        listener.onError(-1, "刷卡请求重复");
                                        break;
                                    case 0x03:
                                        listener.onError(-1, "硬件故障无法启动刷卡");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            state = LormeZaControllerState.STATE_IDLE;
                        }
                    }
                    break;
                }
                case SWIPER_GET_DECRYPTED_TRACK_COMPLETED: {
                    if (value != null) {
                        // A non-null strValue is the track data; otherwise bArrayValue carries the
                        // error.
                        String track = value.getString("strValue");
                        lastResult = track;
                        if (track != null) {
                            // The reply needs at least ten fields, and fields 2 to 4 must parse as
                            // integers. String.split drops trailing empty strings, so an empty
                            // last field yields fewer than ten elements and indexing throws. Field
                            // 9 is passed third to match the callback's parameter order. Example:
                            // "a,b,1,2,3,f,g,h,i,j" calls
                            // onDecodeCompleted("a","b","j",1,2,3,"f","g","h","i"). State is set
                            // to idle before the callback, so the listener already sees an idle
                            // controller.
                            String[] dataArray = track.split(",");
                            state = LormeZaControllerState.STATE_IDLE;

                            listener.onDecodeCompleted(dataArray[0],
                                    dataArray[1], dataArray[9],
                                    Integer.valueOf(dataArray[2]),
                                    Integer.valueOf(dataArray[3]),
                                    Integer.valueOf(dataArray[4]),
                                    dataArray[5], dataArray[6], dataArray[7],
                                    dataArray[8]);
                        } else {
                            state = LormeZaControllerState.STATE_IDLE;
                            if (value.getByteArray("bArrayValue") != null) {
                                // Byte 1 selects the error. For code 1, byte 0 decides: 0 gives a
                                // communication error, any other value a swipe failure. Code 3 is
                                // a timeout, and unknown codes report nothing.
                                switch (value.getByteArray("bArrayValue")[1]) {
                                    case 0x01:
                                        listener.onDecodeError(
                                                value.getByteArray("bArrayValue")[0] == 0x00 ? DecodeResult.DECODE_COMM_ERROR
                                                        : DecodeResult.DECODE_SWIPE_FAIL);
                                        break;
                                    case 0x02:
                                        listener.onDecodeError(DecodeResult.DECODE_CRC_ERROR);
                                        break;
                                    case 0x04:
                                        listener.onDecodeError(DecodeResult.DECODE_COMM_ERROR);
                                        break;
                                    case 0x03:
                                        listener.onTimeout();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }

                    break;
                }
                // Lets the worker hand its Thread to the controller; a null obj keeps the previous
                // one.
                case SWIPET_STARTING_THREAD:
                    if (msg.obj != null) {
                        workerThread = (Thread) msg.obj;
                    }
                    break;
                case SWIPE_TEST_DECODE_COMPLITED: {
                    if (value != null) {
                        String record = value.getString("strValue");
                        lastResult = record;
                        if (record != null) {
                            // Needs four integer fields, in the order the trailing notes give.
                            String[] dataArray = record.split(",");

                            listener.OnTestReport(
                                    Integer.valueOf(dataArray[0]),//leftup
                                    Integer.valueOf(dataArray[1]),//swiperdown
                                    Integer.valueOf(dataArray[2]),//rightup
                                    Integer.valueOf(dataArray[3])//error count
                            );
                            state = LormeZaControllerState.STATE_IDLE;
                        } else {
                            state = LormeZaControllerState.STATE_IDLE;
                            if (value.getByteArray("bArrayValue") != null) {
                                // This switch reads byte 0, so inside case 0x01 the nested test
                                // sees 0x01 and picks DECODE_SWIPE_FAIL. Codes other than 1, 2 and
                                // 4 report a failure to parse the test data.
                                switch (value.getByteArray("bArrayValue")[0]) {
                                    case 0x01:
                                        listener.onDecodeError(
                                                value.getByteArray("bArrayValue")[0] == 0x00 ? DecodeResult.DECODE_COMM_ERROR
                                                        : DecodeResult.DECODE_SWIPE_FAIL);
                                        break;
                                    case 0x02:
                                        listener.onDecodeError(DecodeResult.DECODE_CRC_ERROR);
                                        break;
                                    case 0x04:
                                        listener.onDecodeError(DecodeResult.DECODE_COMM_ERROR);
                                        break;
                                    default:
                                        listener.onError(-1,
                                                "解析刷卡测试数据失败！");
                                        break;
                                }
                                state = LormeZaControllerState.STATE_IDLE;
                            }
                        }
                    }
                    break;
                }
                case SWIPE_TEST_DECODE: {
                    // obj must be a Boolean: true starts loading test keys and false does nothing.
                    // A null or non-Boolean obj throws on the cast.
                    if ((Boolean) msg.obj) {
                        try {
                            // Test keys are read from the app assets first. Only if opening that
                            // file fails is fenvetix/testkey.txt on external storage tried. If
                            // neither file exists, loadTestKeys receives null.
                            InputStream is = LormeZaController.this.context.getAssets().open("testkey.txt");
                            loadTestKeys(LormeZaController.this, is);
                        } catch (IOException e) {
                            e.printStackTrace();

                            String sdCardDir = Environment.getExternalStorageDirectory() + "/fenvetix/testkey.txt";
                            InputStream is = null;

                            File tesKey = new File(sdCardDir);

                            // When the file is missing, is stays null and loadTestKeys shows the
                            // failure toast.
                            if (tesKey.exists()) {
                                try {
                                    is = new FileInputStream(tesKey);
                                } catch (FileNotFoundException e1) {
                                    e1.printStackTrace();
                                }
                            }

                            loadTestKeys(LormeZaController.this, is);

                        }
                    }
                    break;
                }

            }
        }
    };

    /**
     * Reads at most 14 lines, stopping at the first empty line or at end of stream, where readLine
     * returns null and isEmpty treats it as empty. It copies them into an array of exactly that
     * size and, if at least one line was read, starts a SwiperThread with the controller and those
     * lines. Example: three lines followed by a blank line yield three lines; twenty non-empty
     * lines yield the first 14.
     */
    public static void loadTestKeys(LormeZaController controller, InputStream is) {
        Objects.requireNonNull(controller);
        if (is != null) {
            String[] lines = new String[14];
            String[] realLines = null;

            String temp = null;
            int i = 0;

            try {
                InputStreamReader isr = new InputStreamReader(is);
                BufferedReader reader = new BufferedReader(isr);
                int lineLen = 0;
                // The length check comes before the read, so a fifteenth line is never consumed.
                do {
                    if (lineLen >= lines.length) {
                        break;
                    }
                    temp = reader.readLine();
                    if (TextUtils.isEmpty(temp)) {
                        break;
                    }
                    lines[lineLen] = temp;
                    lineLen++;

                } while (true);

                // Copying trims the unused slots, so the thread never receives null entries.
                realLines = new String[lineLen];
                for (i = 0; i < lineLen; i++) {
                    realLines[i] = lines[i];
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
            // An empty first line gives zero lines, and no thread is started.
            if (realLines.length > 0) {
                new SwiperThread(controller, realLines).start();
            }
        } else {
            // The toast is shown on the controller's handler, whose thread has a Looper.
            controller.messageHandler.post(() -> Toast.makeText(controller.context, "下载测试密钥失败!", Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * Only context is checked; listener may be null here, but it is needed once replies arrive.
     * Both readiness flags are cleared before the power cycle and are set again only after the
     * port opens.
     */
    public LormeZaController(Context context, SwiperCallback listener) {
        if (context == null) {
            throw new NullPointerException(new String(
                    "the paramers are null!"));
        } else {
            this.context = context;
            this.state = LormeZaControllerState.STATE_IDLE;
            this.listener = listener;
            this.uartReady = false;
            CommandTask.ready = false;
            // Power is cut synchronously on the caller's thread; power-on and port opening then
            // run on two separate Timer threads, each 20 ms after the previous step, so readiness
            // comes roughly 40 ms after construction.
            Uart.PowerOff();
            Timer timer = new Timer();
            TimerTask powerOn = new TimerTask() {

                @Override
                public void run() {
                    Uart.PowerOn();
                    TimerTask openUart = new TimerTask() {

                        @Override
                        public void run() {
                            Uart.open(9600, 8, 1, 1);
                            uartReady = true;
                            CommandTask.ready = true;
                        }
                    };
                    Timer openUartTimer = new Timer();
                    openUartTimer.schedule(openUart, 20);
                }
            };
            timer.schedule(powerOn, 20);
        }
    }

    /**
     * Acts only when idle. It blocks the caller until uartReady, rechecking every 10 ms, reports
     * onWaitingForDevice, advances the shared sequence number, sends an ack carrying it, and
     * returns to idle. Returns false on every path.
     */
    public boolean waitForDevice() {
        if (this.state == LormeZaControllerState.STATE_IDLE) {
            synchronized (this) {
                while (!uartReady) {
                    try {
                        // wait releases this monitor while sleeping, and its timeout makes the
                        // loop recheck the flag every 10 ms.
                        this.wait(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            this.state = LormeZaControllerState.STATE_WAITING_FOR_DEVICE;
            this.listener.onWaitingForDevice();
            UartState.sequence++;
            // Wraps past one byte to 1, so after 0xff the next value sent is 0x01, not 0x00.
            if (UartState.sequence > 0xff) {
                UartState.sequence = 0x01;
            }
            UartState.sendAck(UartState.sequence);
            this.state = LormeZaControllerState.STATE_IDLE;
            return false;
        }
        return false;
    }

    /**
     * IDLE is the resting state that each outcome returns to. RECORDING follows a successful
     * wait-for-swipe reply. DECODING follows a detected swipe or a successful test-record reply.
     * WAITING_FOR_DEVICE lasts only for the duration of waitForDevice.
     */
    public enum LormeZaControllerState {
        STATE_IDLE,
        STATE_WAITING_FOR_DEVICE,
        STATE_RECORDING,
        STATE_DECODING,
        STATE_MAX,
    }

    /**
     * 解码结果
     */
    public enum DecodeResult {

        /**
         * 刷卡失败
         */
        DECODE_SWIPE_FAIL,
        /**
         * CRC校验错误
         */
        DECODE_CRC_ERROR,
        /**
         * 通讯错误
         */
        DECODE_COMM_ERROR,
        /**
         * 未知错误
         */
        DECODE_UNKNOWN_ERROR,
    }

    /**
     * Inner, non-static checked exception, so creating one needs a controller instance; inside
     * this class its simple name hides java.lang.IllegalStateException.
     */
    public class IllegalStateException extends Exception {
        private static final long serialVersionUID = -8078853655388692688L;

        public IllegalStateException(String str) {
            super(str);
        }

    }

    /**
     * Every callback is invoked on messageHandler's thread, except onWaitingForDevice, which runs
     * on whichever thread calls waitForDevice.
     */
    public interface SwiperCallback {
        // 等待设备插入时回调此函数
        void onWaitingForDevice();

        void onDecodingStart();

        // 解析完刷卡数据并成功返回的打印信息
        void onDecodeCompleted(String firstField, String secondField, String tenthField, int format,
                               int fourthField, int fifthField, String sixthField, String seventhField, String eighthField, String ninthField);

        // 未找到指定设备时回调此函数
        void onNoDeviceDetected();

        // 刷卡操作超时回调
        void onTimeout();

        // 解析刷卡数据失败（错误码）
        void onDecodeError(DecodeResult reason);

        // onCardSwipeDetected()函数不做过多处理
        // 接着要进行磁道解密的过程，这个过程可能会消耗一定的时间，所以建议在UI线程中打印出一个“正在解密”的提示框
        void onCardSwipeDetected();

        // 等待刷卡时回调此函数
        void onWaitingForCardSwipe();

        // 刷卡测试结果
        void OnTestReport(int leftUp, int swipeDown, int rightUp, int errorCount);

        // 整个过程执行完成后可以将刷卡设备的状态改为初始状态
        void onInterrupted();

        /**
         * errorID is 4 when the reader asks for security authentication first, and -1 for the
         * other reader errors and for test-data parse failures.
         */
        void onError(int errorID, String description);
    }
}
