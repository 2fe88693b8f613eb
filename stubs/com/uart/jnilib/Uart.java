// Stand-in for the UART JNI library of the phone's built-in card reader (native, can't be had here), with the
// reader at its far end: it powers and opens the line and exchanges the reader's frames
// 55 AA <type> <seq> <len lo> <len hi> <dir> <payload> <xor of type..payload> CC 33.
// The reader answers a command frame (dir 01) with a frame of the same sequence carrying the presented card's
// track 2 (StandInCard); an ack (dir 02) gets no answer.
package com.uart.jnilib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import readers.StandInCard;

public class Uart {
    /** What a read gave: the bytes of one frame. */
    public static class ReadData {
        public final byte[] data;

        public ReadData(byte[] data) {
            this.data = data;
        }
    }

    private static boolean powered;
    private static String line;
    private static byte[] pending;
    /** Every frame the reader got, for a run to look at. */
    public static final List<byte[]> received = Collections.synchronizedList(new ArrayList<byte[]>());

    public static synchronized void PowerOff() {
        powered = false;
        line = null;
        pending = null;
    }

    public static synchronized void PowerOn() {
        powered = true;
    }

    /** Opens the line (baud rate, data bits, stop bits, parity); the reader must be powered. */
    public static synchronized int open(int baud, int dataBits, int stopBits, int parity) {
        if (!powered) {
            return -1;
        }
        line = baud + "," + dataBits + "," + stopBits + "," + parity;
        return 0;
    }

    public static synchronized String openedLine() {
        return line;
    }

    /** Reads one frame, waiting up to tries * interval ms; null when none comes. */
    public static ReadData a(int tries, int size, int interval) throws InterruptedException {
        for (int i = 0; i < tries; i++) {
            synchronized (Uart.class) {
                if (pending != null) {
                    byte[] f = pending;
                    pending = null;
                    return new ReadData(f);
                }
            }
            Thread.sleep(interval);
        }
        return null;
    }

    /** Writes frame and reads the answer. */
    public static ReadData b(byte[] frame, int tries, int size, int interval) throws InterruptedException {
        c(frame);
        return a(tries, size, interval);
    }

    /** Writes frame. */
    public static synchronized void c(byte[] frame) {
        if (line == null || !valid(frame)) {
            return;
        }
        received.add(frame.clone());
        if (frame[6] == 0x01) {
            StandInCard card = StandInCard.current();
            byte[] payload = card == null ? new byte[0] : card.track2().getBytes();
            pending = frame(frame[3], (byte) 0x00, payload);
        }
    }

    static boolean valid(byte[] f) {
        if (f.length < 10 || (f[0] & 0xFF) != 0x55 || (f[1] & 0xFF) != 0xAA
                || (f[f.length - 2] & 0xFF) != 0xCC || (f[f.length - 1] & 0xFF) != 0x33) {
            return false;
        }
        int len = (f[4] & 0xFF) | ((f[5] & 0xFF) << 8);
        if (f.length != len + 9) {
            return false;
        }
        byte x = 0;
        for (int i = 2; i < f.length - 3; i++) {
            x ^= f[i];
        }
        return x == f[f.length - 3];
    }

    static byte[] frame(byte seq, byte dir, byte[] payload) {
        byte[] f = new byte[10 + payload.length];
        f[0] = 0x55;
        f[1] = (byte) 0xAA;
        f[2] = 0x51;
        f[3] = seq;
        f[4] = (byte) ((payload.length + 1) & 0xFF);
        f[5] = (byte) ((payload.length + 1) >> 8);
        f[6] = dir;
        System.arraycopy(payload, 0, f, 7, payload.length);
        byte x = 0;
        for (int i = 2; i < f.length - 3; i++) {
            x ^= f[i];
        }
        f[f.length - 3] = x;
        f[f.length - 2] = (byte) 0xCC;
        f[f.length - 1] = 0x33;
        return f;
    }
}
