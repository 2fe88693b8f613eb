// Stand-in for the FMSH "cube" audio driver (cn.com.fmsh.cube.util.os.CubeDriverJni, a JNI vendor library that can't
// be had) with the card reader behind the headset jack. The native driver modulates commands onto the output and
// demodulates the reader's answers from the microphone samples the app pushes to it (pushData); here the reader
// answers from the card a run presents (readers.StandInCard), and an answer arrives once the microphone has carried
// it (50 ms of pushed samples); an exchange that hears nothing in its timeout, or is given up, gets none
// (getLastError -1); with no card presented no reader answers. Answers end with the status 90 00: E1 03 02 00
// (power off, cancel) gets the status alone; a receive (processCmd mode 1) the swipe, after a second of audio: the
// PAN's first 6 and last 4 digits and YYMM in BCD, key index and version, then track 2. Any other command (the
// tree's other commands are hidden, empty) the reader does not know: it is not answered. After an answer the driver
// reports the line speed it measured (getSpeedParam).
package cn.com.fmsh.cube.util.os;

import cn.com.fmsh.FM_Exception;
import cn.com.fmsh.cube.util.IDataSender;

import readers.StandInCard;

public class CubeDriverJni {
    private static final CubeDriverJni INSTANCE = new CubeDriverJni();
    private int playRate = 48000;
    private int recordRate = 48000;
    private byte[] speedParam;
    private long heard;
    private int lastError;
    private boolean givenUp;

    public static void init(int playRate, int recordRate, int gain, int delay) {
        synchronized (INSTANCE) {
            INSTANCE.playRate = playRate;
            INSTANCE.recordRate = recordRate;
            INSTANCE.givenUp = false;
        }
    }

    public static CubeDriverJni a() {
        return INSTANCE;
    }

    public synchronized void setSpeedParam(byte[] param) {
        speedParam = param;
    }

    public synchronized byte[] getSpeedParam() {
        return speedParam;
    }

    public synchronized void pushData(short[] samples) {
        heard += samples.length;
        notifyAll();
    }

    public synchronized int getLastError() {
        return lastError;
    }

    public synchronized void giveUp() throws FM_Exception {
        givenUp = true;
        notifyAll();
    }

    public byte[] execute(IDataSender sender, byte[] cmd) throws FM_Exception {
        return executeExt(sender, cmd, 3000);
    }

    public byte[] executeExt(IDataSender sender, byte[] cmd, int timeout) throws FM_Exception {
        return processCmd(sender, cmd, 0, timeout);
    }

    /** mode 0 sends cmd and returns its answer; mode 1 waits up to timeout ms for the reader's swipe. */
    public synchronized byte[] processCmd(IDataSender sender, byte[] cmd, int mode, int timeout) throws FM_Exception {
        StandInCard card = StandInCard.current();
        boolean swipe = mode == 1;
        boolean known = swipe || cmd != null && cmd.length == 4 && cmd[0] == (byte) 0xE1 && cmd[1] == 3 && cmd[2] == 2
                && cmd[3] == 0;
        long until = known ? heard + recordRate / (swipe ? 1 : 20) : Long.MAX_VALUE;
        long deadline = System.currentTimeMillis() + (timeout > 0 ? timeout : 3000);
        givenUp = false;
        while (heard < until && !givenUp && System.currentTimeMillis() < deadline) {
            try {
                wait(Math.max(1, deadline - System.currentTimeMillis()));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        boolean heardAnswer = heard >= until && !givenUp && card != null;
        if (!heardAnswer || swipe && card.event != StandInCard.Event.NONE) {
            // A swipe that does not come is no error: the caller's own timer tells a timeout.
            lastError = heardAnswer || swipe && !givenUp && card != null ? 0 : -1;
            return null;
        }
        lastError = 0;
        speedParam = new byte[] {(byte) (playRate / 1000), (byte) (recordRate / 1000)};
        if (swipe) {
            String digits = card.pan.substring(0, 6) + card.pan.substring(card.pan.length() - 4) + card.expiry;
            return status(cat(cat(bcd(digits), new byte[] {1, 1}), card.track2().getBytes()));
        }
        return status(new byte[0]);
    }

    private static byte[] status(byte[] data) {
        return cat(data, new byte[] {(byte) 0x90, 0});
    }

    private static byte[] bcd(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    private static byte[] cat(byte[] a, byte[] b) {
        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }
}
