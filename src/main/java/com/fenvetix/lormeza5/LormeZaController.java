/*
 * Drives a card reader that talks over the headset jack. The constructor picks a DeviceConfig for
 * the phone model, starts a CommandThread that owns the playback and decode threads, and registers
 * a receiver for headset plug events. When woken, CommandThread plays a command frame, reads reply
 * frames from the decode thread and interprets them with the IInstruct parser. Progress reaches
 * the caller through postToHandler: MessageHandler runs on the thread that built the controller
 * and updates state, lastCardNumber and the ControllerCallback events there. Unplugging the
 * headset restores the volume and stops all work through stopAll.
 */
package com.fenvetix.lormeza5;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Message;

import lormeza.protocol.InstructionParser;
import app.modem.config.Config2400;
import app.modem.config.Config9600;
import app.modem.config.ConfigDefaultDecoder;
import app.modem.config.ConfigHighRate;
import app.modem.config.ConfigLongTimeout;
import app.modem.config.ConfigPlaybackDecoder;
import app.modem.config.ConfigTimeout1800;
import app.modem.config.ConfigTimeout6000;
import app.modem.config.ConfigTimeout10000;
import app.modem.config.DeviceConfig;
import app.modem.config.DeviceInfo;
import app.logqueue.FileLog;
import app.modem.thread.DecodeThread;
import app.modem.thread.PlaybackThread;
import app.modem.thread.RecordThread;

import java.util.Date;

@SuppressWarnings("unused")
public class LormeZaController {
    final public static String TIMEOUT_MESSAGE = new String("Communication is timeout!");
    final public static String COMM_ERROR_MESSAGE = new String("Communication is wrong!");
    final public static String BUSY_MESSAGE = new String("Communication is busy,the controller's state is not STATE_IDLE!");
    final public static String DEVICE_UNPLUGGED_MESSAGE = new String("Device is plugged out!");
    final public static String AUDIO_FOCUS_FAIL_MESSAGE = new String("Request audio' focus fail.");

    /**
     * Error codes handed to ControllerCallback.onError by MessageHandler.
     */
    final private static int ERROR_BUSY = -1;
    final private static int ERROR_DEVICE = -2;
    final private static int ERROR_COMM = -3;

    /**
     * Failure kinds passed to onDecodeError; DECODE_RESULT_MAX is the initial value of
     * decodeResult, before any failure has been recorded.
     */
    public enum DecodeResult {
        /**
         * 刷卡失败
         */
        DECODE_SWIPE_FAIL,
        /**
         * CRC验证失败
         */
        DECODE_CRC_ERROR,
        /**
         * 通讯失败
         */
        DECODE_COMM_ERROR,
        /**
         * 未知错误
         */
        DECODE_UNKNOWN_ERROR,
        /**
         * 最大值
         */
        DECODE_RESULT_MAX
    }

    /**
     * Message codes for postToHandler and MessageHandler. The values only need to be distinct;
     * they do not follow the order of the names.
     */
    private final static int MESSAGE_WAITING_FOR_DEVICE = 0;
    private final static int MESSAGE_NO_DEVICE_DETECTED = 1;
    private final static int MESSAGE_WAITING_FOR_CARD_SWIPE = 2;
    private final static int MESSAGE_CARD_SWIPE_DETECTED = 3;
    private final static int MESSAGE_DECODING_START = 4;
    private final static int MESSAGE_DECODING_FINISHED = 8;
    private final static int MESSAGE_DECODING_INTERRUPTED = 6;
    private final static int MESSAGE_ERROR_OCCUR = 5;
    private final static int MESSAGE_TIMEOUT_OCCUR = 7;
    private final static int MESSAGE_DECODING_WRONG = 9;
    private final static int MESSAGE_CONTROLLER_STATE_CHANGED = 10;
    private final static int MESSAGE_LAST_CARD_NUMBER_CHANGED = 11;
    private final static int MESSAGE_DEVICE_ERROR = 12;
    private final static int MESSAGE_COMM_ERROR = 13;

    public enum LormeZaControllerState {
        STATE_IDLE,          // idle
        STATE_WAITING_FOR_DEVICE, // WaitingForDevice
        STATE_RECORDING,     // recording
        STATE_DECODING,      // decoding
        STATE_MAX,
    }

    public Context context = null;
    public ControllerCallback listener = null;
    /**
     * Written by the command thread just before it posts MESSAGE_DECODING_WRONG, and passed along
     * as that message's obj.
     */
    public DecodeResult decodeResult = DecodeResult.DECODE_RESULT_MAX;
    /**
     * Music stream volume read in the constructor; the unplug branch of HeadsetPlugReceiver puts
     * it back.
     */
    public int originalVolume;

    /**
     * After construction, only MessageHandler writes this, on the handler's thread;
     * prepareForSwipe and stopCardOperation read it to decide whether the controller is busy.
     */
    public LormeZaControllerState state = LormeZaControllerState.STATE_IDLE;
    /**
     * Set from instruct.getName() after a finished decode or an ID reply; cleared on every
     * complete headset plug broadcast.
     */
    public String lastCardNumber = null;
    public CommandThread thread = null;
    public HeadsetPlugReceiver headsetPlugReceiver = null;
    public Handler handler = null;
    public IInstruct instruct = null;
    public DeviceConfig device = null;
    public AudioManager am = null;

    /**
     * Throws NullPointerException for a null context. The no-argument Handler created below binds
     * to the calling thread's Looper, so the controller must be built on a thread that has one.
     */
    public LormeZaController(Context parent, ControllerCallback aListener) {
        FileLog.writeLog("LormeZaController", "初始化CSwiperController.....");
        if (null == parent) {
            throw new NullPointerException(new String("the paramers are wrong!"));
        }
        context = parent;
        listener = aListener;
        // choose device-specific audio settings by manufacturer and model
        DeviceConfig config = new DeviceConfig();
        // The first matching branch wins. A manufacturer match whose model is not listed keeps the
        // plain DeviceConfig; for example, a samsung phone other than SCH-i809 stays on the
        // default. Branches using contains match case-sensitively, so a HUAWEI model "HUAWEI T8600
        // Plus" selects Config2400.
        if (DeviceInfo.manufacturer.equalsIgnoreCase("Xiaomi")) {
            config = new ConfigTimeout1800();
        } else if (DeviceInfo.manufacturer.equalsIgnoreCase("motorola")) {
            if (DeviceInfo.model.equalsIgnoreCase("MB525") || DeviceInfo.model.equalsIgnoreCase("ME525+") || DeviceInfo.model.equalsIgnoreCase("MotoA953") || DeviceInfo.model.equalsIgnoreCase("DROID2 GLOBAL") || DeviceInfo.model.equalsIgnoreCase("XT701")) {
                config = new ConfigDefaultDecoder();
            } else if (DeviceInfo.model.equalsIgnoreCase("MT620")) {
                config = new Config2400();
            }
        } else if (DeviceInfo.manufacturer.equalsIgnoreCase("MOT")) {
            if (DeviceInfo.model.equalsIgnoreCase("MT870")) {
                config = new ConfigDefaultDecoder();
            }
        } else if (DeviceInfo.manufacturer.equalsIgnoreCase("HUAWEI")) {
            if (DeviceInfo.model.contains("T8600")) {
                config = new Config2400();
            } else if (DeviceInfo.model.equalsIgnoreCase("c8650")) {
                config = new ConfigTimeout10000();
            } else if (DeviceInfo.model.equalsIgnoreCase("T8830Pro")) {
                config = new Config9600();
            } else if (DeviceInfo.model.equalsIgnoreCase("HUAWEI T8100")) {
                config = new ConfigHighRate();
            }
        } else if (DeviceInfo.manufacturer.equalsIgnoreCase("Meizu")) {
            if (DeviceInfo.model.equalsIgnoreCase("M9")) {
                config = new ConfigPlaybackDecoder();
            }
        } else if (DeviceInfo.manufacturer.equalsIgnoreCase("Philips")) {
            if (DeviceInfo.model.equalsIgnoreCase("W732")) {
                config = new Config2400();
            }
        } else if (DeviceInfo.manufacturer.equalsIgnoreCase("Lenovo")) {
            if (DeviceInfo.model.contains("A60") || DeviceInfo.model.contains("A65") || DeviceInfo.model.contains("A520") || DeviceInfo.model.contains("P70")) {
                config = new Config9600();
            }
        } else if (DeviceInfo.manufacturer.equalsIgnoreCase("Changhong")) {
            if (DeviceInfo.model.contains("H5018")) {
                config = new Config9600();
            }
        } else if ((DeviceInfo.model.equalsIgnoreCase("GHONG W100")) || (DeviceInfo.model.equalsIgnoreCase("HOSIN_U2"))) {
            config = new Config9600();
        } else if (DeviceInfo.manufacturer.equalsIgnoreCase("DEC")) {
            if (DeviceInfo.model.equalsIgnoreCase("SX30+")) {
                config = new ConfigLongTimeout();
            }
        } else if (DeviceInfo.brand.equalsIgnoreCase("OPPO")) {
            if (DeviceInfo.model.equalsIgnoreCase("X903")) {
                config = new Config9600();
            } else if (DeviceInfo.model.equalsIgnoreCase("U701T")) {
                config = new ConfigTimeout6000();
            }
        } else if (DeviceInfo.manufacturer.equalsIgnoreCase("Acer")) {
            if (DeviceInfo.model.equalsIgnoreCase("AK330")) {
                config = new Config9600();
            }
        } else if (DeviceInfo.manufacturer.equalsIgnoreCase("samsung")) {
            if (DeviceInfo.model.equalsIgnoreCase("SCH-i809")) {
                config = new Config9600();
            }
        } else if (DeviceInfo.manufacturer.equalsIgnoreCase("hTC")) {
            if (DeviceInfo.model.equalsIgnoreCase("A3380")) {
                config = new ConfigHighRate();
            }
        }
        device = config;
        // The thread starts before handler is assigned. Its run loop posts nothing before its
        // first wait(), so no message needs the handler that early.
        thread = new CommandThread(device);
        thread.start();
        handler = new MessageHandler();
        // frameSize is narrowed to a byte, so it must lie in -128..127; a value of 200 would reach
        // the parser as -56.
        instruct = new InstructionParser((byte) device.frameSize());
        state = LormeZaControllerState.STATE_IDLE;
        headsetPlugReceiver = new HeadsetPlugReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(Intent.ACTION_MEDIA_BUTTON);
        // Highest priority, so this receiver comes first for ordered broadcasts such as the media
        // button, which it aborts.
        filter.setPriority(Integer.MAX_VALUE);
        am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Captured before the receiver is registered, and therefore before the sticky plug
        // broadcast can raise the volume.
        originalVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The headset plug broadcast is sticky, so registering also delivers the current plug
        // state straight away: the receiver raises the volume through am, set above.
        context.registerReceiver(headsetPlugReceiver, filter);
        FileLog.writeLog("LormeZaController", "初始化CSwiperController成功");
    }

    /**
     * Sets the music stream to its maximum without showing UI (flags 0). If the playback thread
     * exists, it also sets that thread's channel volumes and its AudioTrack to the thread's own
     * maxVolume. The null checks cover the case where close() has already cleared playThread.
     */
    public final void maximizeVolume() {
        int maxValue = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        am.setStreamVolume(AudioManager.STREAM_MUSIC, maxValue, 0);
        PlaybackThread tpl = thread.playThread;
        if (tpl != null) {
            float maxVolumeFloat = tpl.maxVolume;
            tpl.leftVolume = maxVolumeFloat;
            tpl.rightVolume = maxVolumeFloat;
            AudioTrack track = tpl.track;
            if (track != null) {
                track.setStereoVolume(maxVolumeFloat, maxVolumeFloat);
            }
        }
    }

    /**
     * Events delivered by MessageHandler on the handler's thread.
     */
    public interface ControllerCallback {
        /**
         * 等待设备插入
         */
        void onWaitingForDevice();

        /**
         * 未检测到设备
         */
        void onNoDeviceDetected();

        /**
         * 等待刷卡
         */
        void onWaitingForCardSwipe();

        /**
         * 检测到刷卡
         */
        void onCardSwipeDetected();

        /**
         * 正在解码卡数据
         */
        void onDecodingStart();

        /**
         * 解码成功
         */
        void onDecodeCompleted(String formatID, String maskedPAN,
                               String pan, int finalCmdTag, int version,
                               int randomNumber, String trackInfo,
                               String expiry, String cardHolderName, String ic55);

        /**
         * 解码失败
         */
        void onDecodeError(DecodeResult errorState);

        /**
         * 等待刷卡超时
         */
        void onTimeout();

        /**
         * 操作被中断
         */
        void onInterrupted();

        /**
         * 控制器发生异常
         */
        void onError(int errorCode, String errorMessage);
    }

    /**
     * Safe to call from any thread. The message is queued and handled later on the handler's
     * thread, so listeners never run on the command thread.
     */
    public void postToHandler(int what, Object obj) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    /**
     * Does nothing while idle. Otherwise it clears only swipeEnabled (idleEnabled is unchanged)
     * and interrupts the command thread, so a card wait leaves its loop or ends with
     * MESSAGE_DECODING_INTERRUPTED.
     */
    public final void stopCardOperation() {
        if (LormeZaControllerState.STATE_IDLE != state) {
            thread.swipeEnabled = false;
            thread.interrupt();
            FileLog.writeLog("StopRunOfCard()", "仅终止Card操作");
        }
    }

    /**
     * True only for a wired headset, which is how the reader shows up; the command thread also
     * calls this after a card wait.
     */
    public boolean isHeadsetPlugged() {
        return am.isWiredHeadsetOn();
    }

    /**
     * Throws IllegalStateException unless the state is STATE_IDLE. Without a wired headset it
     * returns false, posting MESSAGE_NO_DEVICE_DETECTED only when bListening is true. Otherwise it
     * maximizes the volume and returns true.
     */
    public final boolean prepareForSwipe(boolean bListening) {
        if (LormeZaControllerState.STATE_IDLE != state)
            throw new IllegalStateException(new String("The controller is busy now,the state is:") + state.toString());
        boolean bRes = isHeadsetPlugged();
        if (!bRes) {
            if (bListening)
                postToHandler(MESSAGE_NO_DEVICE_DETECTED, null);
            return false;
        }
        maximizeVolume();
        return true;
    }

    /**
     * Clears both command flags before interrupting. Whichever command runs next after a wake then
     * breaks at its flag check, and the run loop returns to wait().
     */
    private void stopAll() {
        if (thread != null) {
            thread.idleEnabled = false;
            thread.swipeEnabled = false;
            thread.interrupt();
            FileLog.writeLog("StopAllRun()", "终止所有任务");
        }
    }

    /**
     * Worker that carries out one command per wake-up. Its synchronized run holds this thread's
     * monitor except while it sits in wait(), so a caller trying to notify it blocks until the
     * current command finishes.
     */
    public class CommandThread extends Thread {
        /**
         * Selects which command run handles after a wake. run itself never clears it, so a later
         * wake with the same flags repeats the same command.
         */
        public IInstruct.CMD pendingCmd;
        public DeviceConfig device;
        public PlaybackThread playThread = null;
        public DecodeThread decodeThread = null;
        /**
         * idleEnabled gates CMD_TO_ID and swipeEnabled gates CMD_TO_CARD. The wait loops re-check
         * these flags, along with cancelled, after each reply or timeout.
         */
        public boolean cancelled = false, idleEnabled = false, swipeEnabled = false;

        public CommandThread(DeviceConfig aDevice) {
            device = aDevice;
            playThread = device.createPlayback();
            decodeThread = new DecodeThread(device);
            pendingCmd = IInstruct.CMD.CMD_MAX;
        }

        /**
         * Stops the recorder first (pause, stop, release, interrupt), then the decode thread, then
         * playback. It nulls decodeThread and playThread, and reset and maximizeVolume check for
         * that null.
         */
        public final void close() {
            RecordThread tr;
            if (decodeThread != null) {
                tr = decodeThread.recorder;
                if (tr != null) {
                    tr.paused = true;
                    tr.stopped = true;
                    tr.stopAndRelease();
                    tr.interrupt();
                }
                decodeThread.stopped = true;
                decodeThread.interrupt();
                decodeThread = null;
            }
            PlaybackThread tpl = playThread;
            if (tpl != null) {
                tpl.stopped = true;
                tpl.interrupt();
                playThread = null;
            }
        }

        /**
         * Drops decoded frames, buffered bytes, recorded data and queued samples left over from
         * earlier exchanges, and calls processInput on the decoder with its config. Without this,
         * a new command could read a stale reply as its own answer.
         */
        public void reset() {
            DecodeThread tdc = decodeThread;
            if (tdc != null) {
                if (tdc.queue != null) {
                    tdc.queue.clear();
                }
                if (tdc.buffer != null) {
                    tdc.buffer.reset();
                }
                RecordThread rt = decodeThread.recorder;
                if (rt != null) {
                    if (rt.queue != null)
                        rt.queue.clear();
                }
                if (tdc.decoder != null) {
                    tdc.decoder.processInput(tdc.config);
                }
                FileLog.writeLog("Reset()", "decodeThread.Reset");
            }
            PlaybackThread tpl = playThread;
            if (tpl != null) {
                if (tpl.sampleQueue != null)
                    tpl.sampleQueue.clear();
                FileLog.writeLog("Reset()", "playThread.Reset");
            }
            FileLog.writeLog("LogOfSwiper.txt", "重置成功.....");
        }

        /**
         * Sends CMD_TO_ID and waits up to 3000 ms per attempt for a CMD_FROM_ID reply. On success
         * it posts MESSAGE_LAST_CARD_NUMBER_CHANGED, so the handler reads getName() into
         * lastCardNumber.
         */
        public void waitForId() {
            byte[] buffer = instruct.buildFrame(IInstruct.CMD.CMD_TO_ID);
            byte[] received = null;
            IInstruct.CMD cmd;
            // The test uses post-decrement, so i is checked as 3, 2, 1, 0: the fourth reply that
            // is not CMD_FROM_ID reports an error.
            int i = 3;
            reset();
            while ((!cancelled) && (idleEnabled)) {
                playThread.play(buffer);
                received = decodeThread.takeBytes(3000L);
                // A null result that comes while the command is still enabled is treated as a
                // failed attempt and counted like a wrong reply.
                if (received == null)
                    if ((cancelled) || (!idleEnabled)) {
                        return;
                    }
                cmd = instruct.parseCommand(received);
                if (IInstruct.CMD.CMD_FROM_ID == cmd) {
                    postToHandler(MESSAGE_LAST_CARD_NUMBER_CHANGED, null);
                    return;
                } else {
                    if (i-- <= 0) {
                        // The message depends only on the last attempt: no bytes gives
                        // TIMEOUT_MESSAGE, and a wrong frame gives COMM_ERROR_MESSAGE. Both are
                        // posted as MESSAGE_COMM_ERROR, which carries code ERROR_COMM.
                        if (received == null) {
                            postToHandler(MESSAGE_COMM_ERROR, new String(TIMEOUT_MESSAGE));
                        } else {
                            postToHandler(MESSAGE_COMM_ERROR, new String(COMM_ERROR_MESSAGE));
                        }
                        return;
                    }
                }
            }
        }

        /**
         * Handshake with the reader. CMD_TO_CARD is replayed every 3000 ms until the reader
         * answers CMD_FROM_CARD, meaning it is ready for a swipe, or CMD_FROM_DATA, meaning data
         * is already there. Any other reply, including none while the command is enabled, sends
         * the frame again with no retry limit.
         */
        public void waitForCard() {
            postToHandler(MESSAGE_WAITING_FOR_DEVICE, null);
            byte[] buffer = instruct.buildFrame(IInstruct.CMD.CMD_TO_CARD);
            int i;
            byte[] received = null;
            IInstruct.CMD cmd;
            reset();
            while ((!cancelled) && (swipeEnabled)) {
                playThread.play(buffer);
                received = decodeThread.takeBytes(3000L);
                if (received == null)
                    if ((cancelled) || (!swipeEnabled)) {
                        postToHandler(MESSAGE_DECODING_INTERRUPTED, null);
                        return;
                    }
                cmd = instruct.parseCommand(received);
                // The reader is ready: from here a 30-second budget covers the whole swipe,
                // however many frames arrive meanwhile.
                if (IInstruct.CMD.CMD_FROM_CARD == cmd) {
                    postToHandler(MESSAGE_WAITING_FOR_CARD_SWIPE, null);
                    Long msRemains = 30000L;// 30秒
                    Date dNow = new Date();
                    // Allows one stray frame. The first unexpected command makes --i equal 1 and
                    // is ignored; the second makes it 0 and ends the wait with a decode error.
                    i = 2;
                    while (true) {
                        received = decodeThread.takeBytes(msRemains);
                        // No bytes while the command is still enabled means the 30 seconds ran
                        // out; otherwise the wait was stopped through the flags.
                        if (received == null) {
                            if ((!cancelled) && (swipeEnabled)) {
                                postToHandler(MESSAGE_TIMEOUT_OCCUR, null);
                                return;
                            }
                            postToHandler(MESSAGE_DECODING_INTERRUPTED, null);
                            return;
                        }
                        cmd = instruct.parseCommand(received);
                        // Repeats of CMD_FROM_CARD, CMD_FROM_ABNORMAL and CMD_FROM_ID are skipped
                        // without using up the stray-frame allowance.
                        if (IInstruct.CMD.CMD_FROM_CARD != cmd
                                && IInstruct.CMD.CMD_FROM_ABNORMAL != cmd && IInstruct.CMD.CMD_FROM_ID != cmd) {
                            if (IInstruct.CMD.CMD_FROM_TIMEOUT == cmd) {
                                postToHandler(MESSAGE_TIMEOUT_OCCUR, null);
                                return;
                            }
                            if (IInstruct.CMD.CMD_FROM_DATA == cmd || (--i) <= 0) {
                                postToHandler(MESSAGE_CARD_SWIPE_DETECTED, null);
                                postToHandler(MESSAGE_DECODING_START, null);
                                // Plays CMD_TO_DATA after the data has arrived. The parser's tail
                                // tag then decides the outcome: null gives DECODE_SWIPE_FAIL, and
                                // anything else lets the handler read the decoded fields.
                                if (IInstruct.CMD.CMD_FROM_DATA == cmd) {
                                    buffer = instruct.buildFrame(IInstruct.CMD.CMD_TO_DATA);
                                    reset();
                                    playThread.play(buffer);
                                    if (null == instruct.getTailTag()) {
                                        decodeResult = DecodeResult.DECODE_SWIPE_FAIL;
                                        postToHandler(MESSAGE_DECODING_WRONG, decodeResult);
                                    } else {
                                        postToHandler(MESSAGE_DECODING_FINISHED, null);
                                    }
                                } else {
                                    // too many unexpected frames: report the parser's last error
                                    IInstruct.ERROR error = instruct.getError();
                                    // Translates the parser's last error: a check failure becomes
                                    // DECODE_CRC_ERROR, command or data errors become
                                    // DECODE_COMM_ERROR, and anything else becomes
                                    // DECODE_UNKNOWN_ERROR.
                                    switch (error) {
                                        case ERROR_CHECK:
                                            decodeResult = DecodeResult.DECODE_CRC_ERROR;
                                            break;
                                        case ERROR_CMD:
                                        case ERROR_DATA:
                                            decodeResult = DecodeResult.DECODE_COMM_ERROR;
                                            break;
                                        default:
                                            decodeResult = DecodeResult.DECODE_UNKNOWN_ERROR;
                                            break;
                                    }
                                    postToHandler(MESSAGE_DECODING_WRONG, decodeResult);
                                }
                                return;
                            }
                        }
                        // Charges the time spent on an ignored frame against the budget. For
                        // example, 30000 ms with 12000 ms elapsed leaves 18000 ms for the next
                        // wait.
                        Date dNext = new Date();
                        msRemains = msRemains - (dNext.getTime() - dNow.getTime());
                        // After the budget is gone, the next wait lasts only 1 ms, so a silent
                        // reader quickly produces a null and the timeout path.
                        if (msRemains <= 0) {
                            msRemains = 1L;
                        }
                        dNow = dNext;
                    }
                } else if (IInstruct.CMD.CMD_FROM_DATA == cmd) {
                    postToHandler(MESSAGE_WAITING_FOR_CARD_SWIPE, null);
                    postToHandler(MESSAGE_CARD_SWIPE_DETECTED, null);
                    postToHandler(MESSAGE_DECODING_START, null);
                    buffer = instruct.buildFrame(IInstruct.CMD.CMD_TO_DATA);
                    reset();
                    playThread.play(buffer);
                    if (null == instruct.getTailTag()) {

                        decodeResult = DecodeResult.DECODE_SWIPE_FAIL;
                        postToHandler(MESSAGE_DECODING_WRONG, decodeResult);
                    } else {
                        postToHandler(MESSAGE_DECODING_FINISHED, null);
                    }
                    return;
                }
            }
            // Reached only when the loop ends because of cancelled or swipeEnabled.
            postToHandler(MESSAGE_DECODING_INTERRUPTED, null);
        }

        /**
         * Each pass parks the recorder, pauses playback and drops stale queued data before
         * blocking. Only after waking does it resume recording and playback and act on pendingCmd.
         * An interrupt also ends wait(); its exception is ignored, and the flags decide what
         * happens next. Leaving the loop for any reason runs close().
         */
        @Override
        public synchronized void run() {
            IInstruct.CMD cmd = IInstruct.CMD.CMD_MAX;
            // With no Runnable given to this Thread, Thread.run does nothing here.
            super.run();
            try {
                // Each cycle parks the recorder, pauses playback and drops stale queued data
                // before blocking. Only after waking does it switch to recording and playback and handle
                // pendingCmd.
                do {
                    if (decodeThread.recorder != null) {
                        DecodeThread tdc = decodeThread;
                        tdc.recorder.paused = true;
                        tdc.recorder.stopRecording();
                    }
                    playThread.pause();
                    reset();
                    try {
                        this.wait();
                    } catch (InterruptedException ex) {
                    }
                    decodeThread.wakeRecorder();
                    playThread.resumePlayback();
                    // A set cancelled flag ends the thread here; the finally block then releases
                    // the audio threads.
                    if (cancelled) {
                        return;
                    }
                    // Clears anything recorded between waking and now, so the command starts from
                    // empty queues.
                    reset();
                    try {
                    switch (pendingCmd) {
                        case CMD_TO_CARD:
                            if (swipeEnabled == false)
                                break;
                            waitForCard();
                            // After a card wait ends for any reason, CMD_TO_FINISH is played only
                            // if the reader is still plugged in.
                            if (isHeadsetPlugged()) {
                                cmd = IInstruct.CMD.CMD_TO_FINISH;
                                byte[] buffer = instruct.buildFrame(cmd);
                                reset();
                                playThread.play(buffer);
                            }
                            break;
                        case CMD_TO_ID:
                            if (idleEnabled == false)
                                break;
                            waitForId();
                            break;
                        default:
                            break;
                    }
                    } catch (RuntimeException exc) {
                        // A RuntimeException inside one command does not end the thread. It is
                        // reported as MESSAGE_ERROR_OCCUR with COMM_ERROR_MESSAGE, and the loop
                        // goes back to waiting.
                        postToHandler(MESSAGE_ERROR_OCCUR, new String(COMM_ERROR_MESSAGE));
                    }
                } while (!cancelled);
            } catch (Exception exc) {
            } finally {
                close();
            }
        }

        /**
         * Both start and run synchronize on this thread, so run cannot enter its loop until this
         * method returns. The field resets and the start of the child threads therefore happen
         * before the first pass.
         */
        @Override
        public synchronized void start() {
            super.start();
            cancelled = false;
            pendingCmd = IInstruct.CMD.CMD_MAX;
            decodeThread.start();
            playThread.start();
        }

    }

    /**
     * Sticky headset broadcasts arrive as soon as the receiver is registered, so this also runs
     * once at construction with the current plug state.
     */
    public class HeadsetPlugReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                // Acts only on broadcasts that carry all three extras; any other headset broadcast
                // is ignored.
                if ((intent.hasExtra("state")) && (intent.hasExtra("name")) && (intent.hasExtra("microphone"))) {
                    // Any plug change makes the previously read card number stale.
                    lastCardNumber = null;
                    if (intent.getIntExtra("state", 0) == 1) {
                        maximizeVolume();
                    }
                    else {
                        // unplugged: restore the user's volume and stop all work
                        am.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
                        // Drops playback to the thread's minVolume, then stopAll interrupts
                        // whatever command was running.
                        PlaybackThread tpl = thread.playThread;
                        if (tpl != null) {
                            float minVolumeFloat = tpl.minVolume;
                            tpl.leftVolume = minVolumeFloat;
                            tpl.rightVolume = minVolumeFloat;
                            AudioTrack track = tpl.track;
                            if (track != null) {
                                track.setStereoVolume(minVolumeFloat, minVolumeFloat);
                            }
                        }
                        stopAll();
                    }
                }
            } else if (intent.getAction().equals(Intent.ACTION_MEDIA_BUTTON)) {
                // Keeps media-button presses from reaching lower-priority receivers, since the
                // reader's signals on the jack could look like button presses.
                abortBroadcast();
            }
        }
    }

    /**
     * Runs on the Looper of the thread that created the controller, so listener callbacks and
     * changes to state happen there.
     */
    public class MessageHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // Handler's own handleMessage does nothing, so each case below does all the work.
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_CONTROLLER_STATE_CHANGED: {
                    // The new state arrives as msg.obj and must be a LormeZaControllerState.
                    state = (LormeZaControllerState) msg.obj;
                    break;
                }
                case MESSAGE_WAITING_FOR_DEVICE: {
                    state = LormeZaControllerState.STATE_WAITING_FOR_DEVICE;
                    listener.onWaitingForDevice();
                    break;
                }
                case MESSAGE_NO_DEVICE_DETECTED: {
                    listener.onNoDeviceDetected();
                    break;
                }
                case MESSAGE_WAITING_FOR_CARD_SWIPE: {
                    state = LormeZaControllerState.STATE_RECORDING;
                    listener.onWaitingForCardSwipe();
                    break;
                }
                case MESSAGE_CARD_SWIPE_DETECTED: {
                    listener.onCardSwipeDetected();
                    break;
                }
                case MESSAGE_DECODING_START: {
                    state = LormeZaControllerState.STATE_DECODING;
                    listener.onDecodingStart();
                    break;
                }
                case MESSAGE_DECODING_FINISHED: {
                    state = LormeZaControllerState.STATE_IDLE;
                    // The parser getters are read when the message is handled, not when it was
                    // posted. They map by position: getDescription to formatID, getName to
                    // maskedPAN, getHeadTag to pan, and so on, ending with getVersion to ic55.
                    listener.onDecodeCompleted(
                            instruct.getDescription(),
                            instruct.getName(),
                            instruct.getHeadTag(),
                            instruct.getDataLength(),
                            instruct.getHeadLength(),
                            instruct.getCmdLength(),
                            instruct.getAckTag(),
                            instruct.getTailTag(),
                            instruct.getCmdTag(),
                            instruct.getVersion()
                    );
                    // The value passed as maskedPAN is also stored as lastCardNumber.
                    lastCardNumber = instruct.getName();
                    break;
                }
                case MESSAGE_DECODING_WRONG: {
                    state = LormeZaControllerState.STATE_IDLE;
                    listener.onDecodeError((DecodeResult) msg.obj);
                    break;
                }
                case MESSAGE_LAST_CARD_NUMBER_CHANGED: {
                    lastCardNumber = instruct.getName();
                    break;
                }
                case MESSAGE_DECODING_INTERRUPTED: {
                    // Called while state is still non-idle, so it clears swipeEnabled and
                    // interrupts the command thread before the controller returns to STATE_IDLE.
                    stopCardOperation();
                    state = LormeZaControllerState.STATE_IDLE;
                    listener.onInterrupted();
                    break;
                }
                case MESSAGE_TIMEOUT_OCCUR: {
                    state = LormeZaControllerState.STATE_IDLE;
                    listener.onTimeout();
                    break;
                }
                case MESSAGE_ERROR_OCCUR: {
                    state = LormeZaControllerState.STATE_IDLE;
                    // A RuntimeException in the command thread arrives here and is reported with
                    // code ERROR_BUSY, -1.
                    listener.onError(ERROR_BUSY, (String) msg.obj);
                    break;
                }
                case MESSAGE_DEVICE_ERROR: {
                    listener.onError(ERROR_DEVICE, (String) msg.obj);
                    break;
                }
                case MESSAGE_COMM_ERROR: {
                    listener.onError(ERROR_COMM, (String) msg.obj);
                    break;
                }
            }
        }
    }
}
