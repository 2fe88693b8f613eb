/*
 * Audio-jack card reader that builds a shared SwipeReader session, a sample queue, an audio
 * recorder, a headset monitor and a type-specific reader, and exposes start, stop and KSN calls. A
 * start goes through startSwipe, which checks that a device is present and then calls
 * startDecoding to launch the components; type 1 also arms an 8 s timeout. The notifier Runnables
 * held in fields read this object's delegate, session and state. The status, state and busy fields
 * gate the calls: startDecoding refuses status 1 or 2, stopLormeZa acts only at nonzero status
 * without busy, and startSwipe throws unless state is idle or busy is set.
 */
package com.newland.mobjack.inner;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.fenvetix.lormeza3.LormeZaController;
import com.newland.mobjack.MobileMSR;

import java.io.PrintStream;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 刷卡器。
 */
public final class MobileCardReader extends MobileMSR {
    /**
     * 音频跟踪队列。
     */
    //音频跟踪队列。
    private SampleQueue
            recorder;
    /**
     * 音频数据读取。
     */
    //音频数据读取。
    private AudioRecorder
            swipeDetector;
    /**
     * 声音读取控制器。
     */
    //声音读取控制器。
    AudioDataSender
            cardDecoder;
    /**
     * 读取器。
     */
    //读取器。
    private Lifecycle2
            reader;
    /**
     * 耳机监听。
     */
    //耳机监听。
    HeadsetMonitor
            headsetMonitor;
    /**
     * 刷卡器状态。
     */
    //刷卡状态
    int
            status;
    /**
     * 设备有无检测。
     */
    //设备有无检测。
    boolean
            detectDeviceChange;
    /**
     * 耳机广播接收。
     */
    //耳机广播接收。
    private HeadsetReceiver
            headsetReceiver;
    /**
     * 设备阶段
     */
    //设备阶段
    int stage = 0;
    /**
     * 忙。
     */
    //忙
    boolean busy = false;
    /**
     * 当前刷卡器类型。
     */
    //当前刷卡器类型。
    private int
            readerType = 1;
    /**
     * 刷卡器。
     */
    SwipeReader session = null;
    /**
     * 刷卡器。
     */
    //刷卡器状态.
    LormeZaController.LormeZaControllerState state = LormeZaController.LormeZaControllerState.STATE_IDLE;
    /**
     * 手动开始。
     */
    //手动开始。
    boolean
            manualStart = false;
    /**
     * 默认KSN
     */
    //默认KSN
    String
            defaultKsn = "";
    /**
     * 计时器
     */
    //计时器
    private Timer
            timer = null;
    /**
     * 计时器任务
     */
    //计时器任务
    private TimerTask
            timerTask = null;
    /**
     * 耳机是否插入。
     */
    //耳机是否插入。
    boolean
            headsetPlugged = false;
    /**
     * Context
     */
    private Context context;
    /**
     * 中断通知。
     */
    Runnable interruptTask = new InterruptNotifier(this);
    /**
     * 未插入任务
     */
    Runnable noDeviceTask = new NoDeviceNotifier(this);
    /**
     * 等待刷卡任务
     */
    Runnable cardSwipeWaitTask = new CardSwipeWaitNotifier(this);
    /**
     * 等待设备任务
     */
    Runnable deviceWaitTask = new DeviceWaitNotifier(this);
    /**
     * 设备插入
     */
    Runnable devicePluggedTask = new DevicePluggedNotifier(this);
    /**
     * 设备拔出
     */
    Runnable deviceUnpluggedTask = new DeviceUnpluggedNotifier(this);
    /**
     * 错误任务。
     */
    Runnable errorTask = new ErrorNotifier(this);
    /**
     * 刷卡任务。
     */
    Runnable cardSwipeTask = new CardSwipeNotifier(this);
    /**
     * 解码开始
     */
    Runnable decodingStartTask = new DecodingStartNotifier(this);
    /**
     * 解码错误
     */
    Runnable decodeErrorTask = new DecodeErrorNotifier(this);
    /**
     * 清除任务。
     */
    private Runnable clearTask = new ClearDecodeTask(this);
    /**
     * 解码完成
     */
    Runnable decodeCompletedTask = new DecodeCompletedNotifier(this);
    /**
     * 超时任务。
     */
    Runnable timeoutTask = new TimeoutNotifier(this);
    ///**
    // * 代理
    // */
    LormeZaController.LormeZaListener
            delegate;

    /**
     * 构造方法。
     * @param context 安卓上下文。
     * @param delegate 刷卡器监听。
     */
    public MobileCardReader(Context context, LormeZaController.LormeZaListener delegate) {
        // Public callers always get reader type 1, which adds the AudioDataSender decoder and the
        // power-on timeout.
        this(context, delegate, 1);
    }

    /**
     * 构造方法。
     *
     * @param context    Android上下文。
     * @param delegate   刷卡器监听。
     * @param readerType 读取器类型。
     */
    private MobileCardReader(Context context, LormeZaController.LormeZaListener delegate, int readerType) {
        // Only types 0 and 1 are accepted; any other value throws before any field is set.
        if (readerType != 0 && readerType != 1) {
            throw new IllegalStateException("Reader Type Error");
        }
        this.readerType = readerType;
        this.delegate = delegate;
        this.context = context;
        // The session must exist before initReader runs, because each component it builds takes
        // the session.
        session = new SwipeReader(this, context);
        initReader();
    }

    /**
     * 初始化读取器。
     */
    private void initReader() {
        // The device details are printed only when session.isAvailable() is true; nothing else
        // here depends on them.
        if (session.isAvailable()) {
            PrintStream printStream;
            StringBuilder stringBuilder = new StringBuilder("MANUFACTURER: ");
            stringBuilder.append(android.os.Build.MANUFACTURER);
            printStream = System.out;
            printStream.println(stringBuilder.toString());

            stringBuilder = new StringBuilder("BRAND       : ");
            stringBuilder.append(android.os.Build.BRAND);
            printStream = System.out;
            printStream.println(stringBuilder.toString());

            stringBuilder = new StringBuilder("PRODUCT     : ");
            stringBuilder.append(android.os.Build.PRODUCT);
            printStream = System.out;
            printStream.println(stringBuilder.toString());

            stringBuilder = new StringBuilder("MODEL       : ");
            stringBuilder.append(android.os.Build.MODEL);
            printStream = System.out;
            printStream.println(stringBuilder.toString());

            stringBuilder = new StringBuilder("BOARD       : ");
            stringBuilder.append(android.os.Build.BOARD);
            printStream = System.out;
            printStream.println(stringBuilder.toString());

            stringBuilder = new StringBuilder("DEVICE      : ");
            stringBuilder.append(android.os.Build.DEVICE);
            printStream = System.out;
            printStream.println(stringBuilder.toString());

            stringBuilder = new StringBuilder("DISPLAY     : ");
            stringBuilder.append(android.os.Build.DISPLAY);
            printStream = System.out;
            printStream.println(stringBuilder.toString());
        }
        this.state = LormeZaController.LormeZaControllerState.STATE_IDLE;
        this.status = 0;
        // The same queue object is passed to the audio recorder and to whichever reader is built
        // below.
        this.recorder = new SampleQueue();
        this.swipeDetector = new AudioRecorder(this.session, this.recorder);
        this.headsetMonitor = new HeadsetMonitor(this.session);
        // Type 0 leaves cardDecoder null, which is why stopLormeZa null-checks it.
        if (this.readerType == 0) {
            this.reader = new SignalReader(this.session, this.recorder);
        } else {
            this.reader = new LormeZaPoller(this.session, this.recorder);
            this.cardDecoder = new AudioDataSender(this.session);
        }
        // Device-change detection starts enabled, and the headset receiver is registered at once,
        // so plug changes reach the session from construction on.
        setDetectDeviceChange(true);
        registerHeadsetReceiver();
    }

    /**
     * 启动刷卡。
     *
     * @param manualStart 手动启动。
     */
    private boolean startSwipe(boolean manualStart) {
        // DecodeErrorNotifier sets busy around the error callback, so a start made from inside
        // that callback lands here: busy is cleared and, unless state is idle, waiting resumes,
        // with beginSwipe only when a retry was pending. True is returned even when state is idle.
        if (busy) {
            busy = false;
            if (this.state != LormeZaController.LormeZaControllerState.STATE_IDLE) {
                boolean isInterrupted = this.session.retryPending;
                this.session.startWaiting();
                if (isInterrupted) {
                    this.session.beginSwipe();
                }
            }
            return true;
        } else if (this.state != LormeZaController.LormeZaControllerState.STATE_IDLE) {
            // Starting while active throws; for example, a second start after a type 0 start has
            // set state to RECORDING.
            throw new IllegalStateException();
        } else {
            // trackData is cleared so the wait loop in getLormeZaKsn can see a new value arrive.
            this.session.trackData = "";
            this.session.keyIndex = 0;
            this.manualStart = manualStart;
            // The headset monitor starts before the presence check and is left running when no
            // device is found; status 3 marks that case, and since it is nonzero a later
            // stopLormeZa still tears down.
            this.headsetMonitor.start();
            if (isDevicePresent()) {
                // Manual mode, used by getLormeZaKsn, skips startWaiting.
                if (!this.manualStart) {
                    this.session.startWaiting();
                }
                return startDecoding();
            }
            this.status = 3;
            return false;
        }
    }

    /**
     * 开始解码。
     */
    private boolean startDecoding() {
        // Status 1 or 2 makes this call return false without touching any component; for example,
        // a repeat call right after a type 1 start finds status 2.
        int i = this.status;
        if (i == 2 || i == 1) {
            return false;
        }
        this.status = 2;
        this.stage = 0;
        if (this.readerType == 1) {
            // Type 1 arms the 8 s timeout, clears stale samples before the recorder and readers
            // start, then asks the session for a 2000 ms timer.
            scheduleTimeout(this.manualStart);
            this.recorder.clear();
            this.swipeDetector.start();
            this.reader.start();
            this.cardDecoder.start();
            this.session.startTimer(2000L);
        } else {
            // Type 0 has no decoder or timeout; state becomes RECORDING while status goes back to
            // 0.
            this.recorder.clear();
            this.swipeDetector.start();
            this.reader.start();
            this.session.startRecording();
            this.state = LormeZaController.LormeZaControllerState.STATE_RECORDING;
            this.status = 0;
        }
        return true;
    }

    /**
     * 准备计时器。
     *
     * @param manualStart 手动启动。
     */
    private void scheduleTimeout(boolean manualStart) {
        // Only one timer is kept: an existing one is cancelled, and a fresh Timer is made because
        // a cancelled java.util.Timer cannot accept new tasks.
        if (this.timer != null) {
            cancelTimer();
        }
        this.timer = new Timer();
        // The task receives manualStart, so after 8000 ms it either stops the reader or reports a
        // power-on error.
        this.timerTask = new PowerOnTimeoutTask(this, manualStart);
        this.timer.schedule(this.timerTask, 8000);
    }

    /**
     * 注册耳机事件。
     */
    private void registerHeadsetReceiver() {
        try {
            // The null check turns repeat calls into no-ops; the field is assigned before
            // registering, so after a failed registration later calls do not try again.
            if (this.headsetReceiver == null) {
                this.headsetReceiver = new HeadsetReceiver(this, null);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
                intentFilter.addAction(Intent.ACTION_MEDIA_BUTTON);
                // Maximum priority puts this receiver first for the ordered MEDIA_BUTTON
                // broadcast, so its abort takes effect.
                intentFilter.setPriority(Integer.MAX_VALUE);//Integer.MAX_VALUE
                this.context.registerReceiver(this.headsetReceiver, intentFilter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解除注册耳机事件。
     */
    private void unregisterHeadsetReceiver() {
        try {
            if (this.headsetReceiver != null) {
                this.context.unregisterReceiver(this.headsetReceiver);
            }
            // If unregisterReceiver throws, this assignment is skipped and the field keeps the old
            // receiver.
            this.headsetReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消计时器。
     */
    void cancelTimer() {
        // TimerTask.cancel() returns false once the task has run or was already cancelled. The
        // Timer is cancelled and both fields are cleared in either case.
        if (this.timerTask != null) {
            this.timerTask.cancel();
            this.timer.purge();
            this.timer.cancel();
            this.timerTask = null;
            this.timer = null;
        }
    }

    ///**
    // * 删除刷卡器。
    // */
    @Override
    public void deleteLormeZa() {
        // The reader is stopped first so the timer and components are released, then the receiver
        // is dropped, then the superclass cleanup runs.
        stopLormeZa();
        unregisterHeadsetReceiver();
        super.deleteLormeZa();
    }

    /**
     * 检测设备有无变化。
     *
     * @return 有无变化。
     */
    @Override
    public boolean detectDeviceChange() {
        return this.detectDeviceChange;
    }

    ///**
    // * 获取Ksn。
    // * @return 磁道标识码。
    // */
    @Override
    public String getLormeZaKsn() {
        // A reader that is not at status 0 is stopped and given 500 ms before the manual start; an
        // interrupt during the pause restores the thread's interrupt flag and carries on.
        if (this.status != 0) {
            stopLormeZa();
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
        }
        if (startSwipe(true)) {
            // This loop polls every 1 ms. In manual mode the 8 s timer calls stopLormeZa, which
            // sets status to 0 and ends the loop; an interrupt ends it too.
            while ("".equals(this.session.trackData) && this.status != 0) {
                try {
                    Thread.sleep(1L);
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        // With no track data, defaultKsn is stored in trackData and returned.
        if ("".equals(this.session.trackData)) {
            this.session.trackData = this.defaultKsn;
        }
        return this.session.trackData;
    }

    @Override
    public LormeZaController.LormeZaControllerState getLormeZaState() {
        return this.state;
    }

    @Override
    public LormeZaController.LormeZaListener getDelegate() {
        return this.delegate;
    }

    ///**
    // * 判断设备是否插入。
    // * @return 有无插入。
    // */
    @Override
    public boolean isDevicePresent() {
        // Passing a null receiver only reads the sticky HEADSET_PLUG broadcast without registering
        // anything, so each call checks the current plug state.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        return HeadsetMonitor.isHeadsetWithMic(this.context.registerReceiver(null, intentFilter));
    }

    /**
     * 设置动作交互。
     *
     * @param delegate 交互。
     */
    @Override
    public void setDelegate(LormeZaController.LormeZaListener delegate) {
        this.delegate = delegate;
    }

    ///**
    // * 设置检测插入和拔出。
    // * @param enabled 有效。
    // */
    @Override
    public void setDetectDeviceChange(boolean enabled) {
        // The flag is only stored here, and detectDeviceChange() returns it.
        this.detectDeviceChange = enabled;
    }

    /**
     * 启动刷卡器。
     */
    @Override
    public void startLormeZa() {
        // Automatic start; the boolean result is dropped, and a start while active throws from
        // startSwipe.
        startSwipe(false);
    }

    ///**
    // * 停止刷卡器。
    // */
    @Override
    public void stopLormeZa() {
        // Does nothing at status 0 or while busy is set.
        if (this.status != 0 && !this.busy) {
            // Retry state is cleared so that a later start through the busy branch of startSwipe
            // does not begin a pending swipe.
            this.session.retryPending = false;
            this.session.retryCount = 0;
            cancelTimer();
            // In manual mode state and status go idle before the components stop, so the wait loop
            // in getLormeZaKsn sees status 0 at once; in automatic mode they go idle only after
            // teardown.
            if (this.manualStart) {
                this.state = LormeZaController.LormeZaControllerState.STATE_IDLE;
                this.status = 0;
            }
            this.reader.stop();
            this.headsetMonitor.stop();
            if (this.cardDecoder != null && this.cardDecoder.isRunning()) {
                this.cardDecoder.stop();
            }
            if (this.swipeDetector.isRecording()) {
                this.swipeDetector.stop();
            }
            if (!this.manualStart) {
                this.state = LormeZaController.LormeZaControllerState.STATE_IDLE;
                this.status = 0;
            }
        }
    }
}
