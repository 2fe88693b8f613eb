package com.fenvetix.lormeza;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Handler;

import java.io.ByteArrayOutputStream;

/**
 * The Q201 reader's audio decoder, one per command. It powers the reader with a square tone on the headset output and
 * sends the command byte on it (cells of 10 ms: full tone 1, quarter tone 0; a 0 start cell, 8 bits MSB first), then
 * reads the reader's answer from the microphone as F2F (Aiken biphase) frames: 0 bits, a 1 start bit, then length,
 * payload and LRC (XOR of length and payload), bytes MSB first. Payloads follow LormeZaUtil's frame table. Progress goes
 * to the session's handler as message 2 with the Status ordinal in arg1.
 */
public class LormeZaDecoder implements Runnable {
    public enum Status {
        NO_DEVICES_DETECTED, FAIL_TO_START, RECORDING_CARD, CARD_SWIPE_DETECTED, DECODING_CARD, DECODE_CARD_SUCCESS,
        DECODE_CARD_FAIL, RECORDING_PIN, DECODE_PIN_SUCCESS, DECODE_PIN_FAIL, RECORDING_EPB, DECODE_EPB_SUCCESS,
        DECODE_EPB_FAIL, DECODE_KSN_SUCCESS, DECODE_KSN_FAIL, NO_KSN_DETECTED, DECODE_FIRMWARE_VERSION_SUCCESS,
        DECODE_FIRMWARE_VERSION_FAIL, NO_FIRMWARE_VERSION_DETECTED, DECODE_BATTERY_VOLTAGE_SUCCESS,
        DECODE_BATTERY_VOLTAGE_FAIL, NO_BATTERY_VOLTAGE_DETECTED, TIMEOUT, ERROR, INTERRUPTED, INVALID_WORKING_KEYS,
        WORKING_KEYS_RECEIVE_FAILED
    }

    public static final int RATE = 44100;
    /** One command cell on the output, 10 ms. */
    public static final int CELL = 441;
    /** Format 39 layout: random number, block length, track mask and lengths, expiry, masked PAN, name, tracks. */
    private static final int RANDOM = 25, TRACK_LENGTHS = 35, EXPIRY = 38, PAN = 42, NAME = 62, TRACKS = 88;

    public volatile boolean running;
    public volatile Status status;
    public LormeZaController.DecodeResult decodeResult;
    public String ksn = "";
    public String firmwareVersion = "";
    public String batteryVoltage = "";
    public String deviceName = "";
    /** The session hands maskedPAN to the listener as its encrypted tracks and maskedTracks as its masked PAN. */
    public String maskedPAN = "";
    public String maskedTracks = "";
    public String randomNumber = "";
    public String expDate = "";
    public String cardHolderName = "";
    public int track1CountEnc;
    public int track2CountEnc;
    public int track3CountEnc;

    private final Handler handler;
    private final Context context;
    private final LormeZaConfig.Command command;
    private final double swipeTimeout;
    private final int volume;
    private final boolean useBasicDecoding;
    private final boolean useSlowDecoding;

    public LormeZaDecoder(Handler handler, Context context, LormeZaConfig.Command command, double swipeTimeout,
                          int volume, boolean useBasicDecoding, boolean useSlowDecoding) {
        this.handler = handler;
        this.context = context;
        this.command = command;
        this.swipeTimeout = swipeTimeout;
        this.volume = volume;
        this.useBasicDecoding = useBasicDecoding;
        this.useSlowDecoding = useSlowDecoding;
    }

    /** Runs the command on the calling thread; the fields hold its answer when it returns. */
    public void runSync() {
        run();
    }

    @Override
    public void run() {
        running = true;
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
                .setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        int size = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), CELL * 8);
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, size, AudioTrack.MODE_STREAM);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, size);
        try {
            if (track.getState() != AudioTrack.STATE_INITIALIZED || record.getState() != AudioRecord.STATE_INITIALIZED) {
                post(Status.FAIL_TO_START, "The headset audio could not be opened.");
                return;
            }
            track.play();
            record.startRecording();
            exchange(track, record);
        } finally {
            running = false;
            track.release();
            record.release();
        }
    }

    /** Sends the command, then reads answers until the command ends, times out or is stopped. */
    private void exchange(AudioTrack track, AudioRecord record) {
        short[] cmd = commandWave(command.frame.code);
        track.write(cmd, 0, cmd.length);
        boolean swipe = command == LormeZaConfig.Command.ENABLE_SWIPE;
        // Slow phones read and write four cells a turn.
        short[] tone = tone(useSlowDecoding ? 4 * CELL : CELL, Short.MAX_VALUE);
        short[] in = new short[tone.length];
        F2f line = new F2f(useBasicDecoding);
        long heard = 0;
        long limit = 2L * RATE;
        boolean acknowledged = false;
        boolean detected = false;
        while (running) {
            track.write(tone, 0, tone.length);
            int n = record.read(in, 0, in.length);
            if (n < 0) {
                post(Status.ERROR, "The microphone could not be read.");
                return;
            }
            heard += n;
            for (int i = 0; i < n; i++) {
                int r = line.feed(in[i]);
                if (r == 0) {
                    continue;
                }
                if (!swipe) {
                    answer(r == F2f.FRAME ? line.frame : null);
                    return;
                }
                if (!acknowledged) {
                    if (r == F2f.FRAME && line.frame.length > 0 && line.frame[0] == command.frame.code) {
                        acknowledged = true;
                        limit = heard + (long) (swipeTimeout * RATE);
                        post(Status.RECORDING_CARD, null);
                        continue;
                    }
                    post(Status.NO_DEVICES_DETECTED, null);
                    return;
                }
                if (r == F2f.FRAME) {
                    post(Status.DECODING_CARD, null);
                    decodeResult = decodeCard(line.frame);
                } else {
                    decodeResult = r == F2f.BAD_CHECK ? LormeZaController.DecodeResult.DECODE_CRC_ERROR
                            : LormeZaController.DecodeResult.DECODE_COMM_ERROR;
                }
                post(decodeResult == LormeZaController.DecodeResult.DECODE_SUCCESS
                        ? Status.DECODE_CARD_SUCCESS : Status.DECODE_CARD_FAIL, null);
                return;
            }
            if (acknowledged && !detected && line.started) {
                detected = true;
                post(Status.CARD_SWIPE_DETECTED, null);
            }
            if (heard > limit) {
                post(acknowledged ? Status.TIMEOUT : none(), null);
                return;
            }
        }
        post(Status.INTERRUPTED, null);
    }

    /** The answer to a KSN, firmware or battery command; null: a broken frame. */
    private void answer(char[] p) {
        boolean ok = p != null && p.length > 0 && p[0] == command.frame.code;
        if (ok && command == LormeZaConfig.Command.GET_KSN_BLOCKED) {
            ksn = LormeZaUtil.extractData(p).toUpperCase();
            ok = ksn.length() > 0;
        } else if (ok && command == LormeZaConfig.Command.GET_FIRMWARE_VERSION) {
            ok = p.length == command.frame.length;
            firmwareVersion = ok ? ascii(p, 1, p.length - 1) : "";
        } else if (ok) {
            ok = p.length == command.frame.length;
            batteryVoltage = ok ? String.format("%d.%02d", (p[1] << 8 | p[2]) / 100, (p[1] << 8 | p[2]) % 100) : "";
        }
        switch (command) {
            case GET_KSN_BLOCKED:
                post(ok ? Status.DECODE_KSN_SUCCESS : Status.DECODE_KSN_FAIL, null);
                break;
            case GET_FIRMWARE_VERSION:
                post(ok ? Status.DECODE_FIRMWARE_VERSION_SUCCESS : Status.DECODE_FIRMWARE_VERSION_FAIL, null);
                break;
            default:
                post(ok ? Status.DECODE_BATTERY_VOLTAGE_SUCCESS : Status.DECODE_BATTERY_VOLTAGE_FAIL, null);
                break;
        }
    }

    private Status none() {
        switch (command) {
            case GET_KSN_BLOCKED:
                return Status.NO_KSN_DETECTED;
            case GET_FIRMWARE_VERSION:
                return Status.NO_FIRMWARE_VERSION_DETECTED;
            case GET_BATTERY_VOLTAGE:
                return Status.NO_BATTERY_VOLTAGE_DETECTED;
            default:
                return Status.NO_DEVICES_DETECTED;
        }
    }

    /**
     * Reads a swiped card's frame into the fields. The frame must have its format's length; format 39 is read:
     * the tracks the mask names (1, 2, 4 for tracks 1 to 3) need a length, track 2 must be there, and the encrypted
     * block is whole 8-byte blocks inside the frame.
     */
    public LormeZaController.DecodeResult decodeCard(char[] p) {
        LormeZaUtil.FrameCode format = null;
        for (LormeZaUtil.FrameCode code : LormeZaUtil.FrameCode.values()) {
            if (code.name().startsWith("FORMAT_ID") && p.length > 0 && code.code == p[0]) {
                format = code;
            }
        }
        if (format == null || p.length != format.length) {
            return LormeZaController.DecodeResult.DECODE_SWIPE_FAIL;
        }
        if (format != LormeZaUtil.FrameCode.FORMAT_ID_39) {
            return LormeZaController.DecodeResult.DECODE_UNKNOWN_ERROR;
        }
        int blockLength = LormeZaUtil.getFormatLengthByte(p);
        int tracks = LormeZaUtil.getFormatCountByte(p);
        if (blockLength == 0 || blockLength % 8 != 0 || TRACKS + blockLength > p.length) {
            return LormeZaController.DecodeResult.DECODE_SWIPE_FAIL;
        }
        LormeZaController.DecodeResult[] trackErrors = {LormeZaController.DecodeResult.DECODE_TRACK1_ERROR,
                LormeZaController.DecodeResult.DECODE_TRACK2_ERROR, LormeZaController.DecodeResult.DECODE_TRACK3_ERROR};
        for (int i = 0; i < 3; i++) {
            boolean present = (tracks & LormeZaUtil.orderA[i]) != 0;
            if (present == (p[TRACK_LENGTHS + i] == 0) || (i == 1 && !present)) {
                return trackErrors[i];
            }
        }
        deviceName = LormeZaUtil.toHex(new byte[] {(byte) p[0]});
        ksn = LormeZaUtil.extractData(p).toUpperCase();
        randomNumber = LormeZaUtil.extractHex(p, RANDOM, 8).toUpperCase();
        track1CountEnc = p[TRACK_LENGTHS];
        track2CountEnc = p[TRACK_LENGTHS + 1];
        track3CountEnc = p[TRACK_LENGTHS + 2];
        expDate = ascii(p, EXPIRY, 4);
        maskedTracks = ascii(p, PAN, 20);
        cardHolderName = ascii(p, NAME, 26);
        maskedPAN = LormeZaUtil.extractHex(p, TRACKS, blockLength).toUpperCase();
        return LormeZaController.DecodeResult.DECODE_SUCCESS;
    }

    private static String ascii(char[] p, int from, int count) {
        return new String(p, from, count).trim();
    }

    private void post(Status s, Object obj) {
        status = s;
        handler.obtainMessage(2, s.ordinal(), 0, obj).sendToTarget();
    }

    /** Square tone, 16 samples a period. */
    private static short[] tone(int samples, int amplitude) {
        short[] s = new short[samples];
        for (int i = 0; i < samples; i++) {
            s[i] = (short) ((i / 8) % 2 == 0 ? amplitude : -amplitude);
        }
        return s;
    }

    /** Two silent cells, 20 power cells, a 0 start cell, the command's 8 bits MSB first, two power cells. */
    public static short[] commandWave(int code) {
        short[] s = new short[33 * CELL];
        for (int c = 2; c < 33; c++) {
            boolean one = c < 22 || c > 30 || (c > 22 && (code >> (30 - c) & 1) == 1);
            System.arraycopy(tone(CELL, one ? Short.MAX_VALUE : Short.MAX_VALUE / 4), 0, s, c * CELL, CELL);
        }
        return s;
    }

    /**
     * F2F (Aiken biphase) reader of the microphone line: every bit cell starts with a level change, a 1 has another
     * in its middle. The cell length is learnt from 8 like intervals of the leading 0 bits and follows the signal's
     * speed after that; the first 1 starts the frame. A level (hysteresis) threshold separates signal from silence:
     * fixed in basic decoding, else a quarter of the loudest sample heard.
     */
    public static final class F2f {
        public static final int FRAME = 1, BROKEN = -1, BAD_CHECK = -2;
        private final boolean fixedThreshold;
        private int threshold = 2000;
        private int peak;
        private int level;
        private int since;
        private int quiet;
        private double cell;
        private double preambleSum;
        private int preamble;
        private int half;
        public boolean started;
        private int bits;
        private int current;
        private int expected;
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        /** The payload of the last whole frame. */
        public char[] frame;

        public F2f(boolean fixedThreshold) {
            this.fixedThreshold = fixedThreshold;
        }

        /** Takes one sample; returns FRAME when a frame with a good LRC ended, BAD_CHECK, BROKEN (cut off), or 0. */
        public int feed(short sample) {
            since++;
            int a = Math.abs(sample);
            if (a < threshold) {
                if (++quiet >= 8 && level != 0) {
                    level = 0;
                    return broken();
                }
                return 0;
            }
            quiet = 0;
            if (!fixedThreshold && a > peak) {
                peak = a;
                threshold = Math.max(500, peak / 4);
            }
            int l = sample > 0 ? 1 : -1;
            if (l == level) {
                return 0;
            }
            int interval = since;
            since = 0;
            boolean fromSilence = level == 0;
            level = l;
            return fromSilence ? 0 : interval(interval);
        }

        private int interval(int iv) {
            if (cell == 0) {
                double mean = preamble == 0 ? iv : preambleSum / preamble;
                if (Math.abs(iv - mean) > mean / 4) {
                    preamble = 0;
                    preambleSum = 0;
                }
                preamble++;
                preambleSum += iv;
                if (preamble >= 8) {
                    cell = preambleSum / preamble;
                }
                return 0;
            }
            if (iv < cell * 0.75) {
                if (half == 0) {
                    half = iv;
                    return 0;
                }
                cell = (cell * 3 + half + iv) / 4;
                half = 0;
                return bit(1);
            }
            if (half != 0 || iv > cell * 1.5) {
                return broken();
            }
            cell = (cell * 3 + iv) / 4;
            return bit(0);
        }

        private int bit(int b) {
            if (!started) {
                started = b == 1;
                return 0;
            }
            current = current << 1 | b;
            if (++bits < 8) {
                return 0;
            }
            bytes.write(current);
            bits = 0;
            current = 0;
            if (bytes.size() == 1) {
                expected = (bytes.toByteArray()[0] & 0xFF) + 2;
            }
            if (bytes.size() < expected) {
                return 0;
            }
            byte[] f = bytes.toByteArray();
            reset();
            int lrc = 0;
            for (byte x : f) {
                lrc ^= x & 0xFF;
            }
            if (lrc != 0) {
                return BAD_CHECK;
            }
            frame = new char[f.length - 2];
            for (int i = 0; i < frame.length; i++) {
                frame[i] = (char) (f[i + 1] & 0xFF);
            }
            return FRAME;
        }

        private int broken() {
            boolean wasStarted = started;
            reset();
            return wasStarted ? BROKEN : 0;
        }

        private void reset() {
            cell = 0;
            preamble = 0;
            preambleSum = 0;
            half = 0;
            started = false;
            bits = 0;
            current = 0;
            expected = 0;
            bytes.reset();
        }
    }
}
