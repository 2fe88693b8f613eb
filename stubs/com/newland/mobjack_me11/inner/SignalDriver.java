// Stand-in for the ME11 audio-jack SDK's link driver (not published): it joins MsrReaderImpl's sender, sampler,
// recorder and watchdog into a link with the reader. After power-up it asks the reader (3D) every 1.1 s until the
// reader says it is ready (3A); then the link is up (onDeviceReady) and sendCommand's frames go out (11 + data; the
// high nibble of the length byte: 6 a single packet, E the first of several, A a middle one, 2 the last, +1 when the
// toggle is set). The reader acks a packet of several with 06 and answers a command with data frames A1 (more
// follows) and 21 (the last), handed over together as one onReceivedData. An unanswered frame goes again twice,
// then the wait ends in onTimeout. The reader's frames: A5 | length (2) | type + data | CRC-8 | 5A.
package com.newland.mobjack_me11.inner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lormeza.driver.LormeZaController;

import java.io.ByteArrayOutputStream;

public final class SignalDriver {
    private static final int QUERIES = 5;
    private final MsrReaderImpl owner;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    public boolean busy;
    private boolean linked, responseReceived, packetAcked, toggle, awaitingResponse;
    private int packetIndex, packetCount, retryCount, timeoutCount, receivedLength, responseLength, errorCode, queries;
    private String statusMessage = "";

    public SignalDriver(MsrReaderImpl owner, Context context) {
        this.owner = owner;
    }

    static boolean isLinked(SignalDriver d) { return d.linked; }
    static void setLinked(SignalDriver d, boolean v) { d.linked = v; }
    static boolean isToggleSet(SignalDriver d) { return d.toggle; }
    static void setResponseReceived(SignalDriver d, boolean v) { d.responseReceived = v; }
    static void setPacketIndex(SignalDriver d, int v) { d.packetIndex = v; }
    static void setPacketCount(SignalDriver d, int v) { d.packetCount = v; }
    static void setPacketAcked(SignalDriver d, boolean v) { d.packetAcked = v; }
    static void setAwaitingResponse(SignalDriver d, boolean v) { d.awaitingResponse = v; }
    static void setRetryCount(SignalDriver d, int v) { d.retryCount = v; }
    static void setTimeoutCount(SignalDriver d, int v) { d.timeoutCount = v; }
    static void setReceivedLength(SignalDriver d, int v) { d.receivedLength = v; d.received.reset(); }
    static void setResponseLength(SignalDriver d, int v) { d.responseLength = v; }
    static void setStatusMessage(SignalDriver d, String v) { d.statusMessage = v; }
    static void setErrorCode(SignalDriver d, int v) { d.errorCode = v; }

    /** Whether the SDK's debug output is on. */
    boolean isDebug() {
        return false;
    }

    void startTimer(long delayMs) {
        MsrReaderImpl.getHeadsetMonitor(owner).setDeadline(delayMs);
    }

    void startListening() {
        queries = 0;
        MsrReaderImpl.setState(owner, LormeZaController.LormeZaControllerState.STATE_WAITING_FOR_DEVICE);
        post(d -> d.onWaitingForDevice());
    }

    void onHeadsetPlugged() {
        if (MsrReaderImpl.isDetectDevice(owner)) {
            post(d -> d.onDevicePlugged());
        }
    }

    void onHeadsetUnplugged() {
        owner.stopLormeZa();
        if (MsrReaderImpl.isDetectDevice(owner)) {
            post(d -> d.onInterrupted());
            post(d -> d.onDeviceUnplugged());
        }
    }

    void onError(ReaderError error) {
        owner.stopLormeZa();
        errorCode = error.code;
        statusMessage = error.message;
        post(d -> d.onError(error.code, error.message));
    }

    void onSignalDetected() {
        busy = true;
    }

    /** The watchdog's deadline passed: ask the reader again, send the frame again, or end the wait. */
    void onTimer() {
        CommandSender sender = MsrReaderImpl.getCommandSender(owner);
        if (!linked) {
            if (++queries > QUERIES) {
                owner.stopLormeZa();
                post(d -> d.onNoDeviceDetected());
                return;
            }
            sender.send(MsrReaderImpl.buildFrame(new byte[] {0x3D}, (byte) 0x60));
            startTimer(1100L);
        } else if (awaitingResponse && retryCount < 2) {
            retryCount++;
            sender.send(MsrReaderImpl.getLastCommand(owner));
            startTimer(MsrReaderImpl.getTransmitDelay());
        } else if (awaitingResponse) {
            awaitingResponse = false;
            timeoutCount++;
            int at = packetIndex;
            post(d -> d.onTimeout(at));
        }
    }

    void onDecodeResult(DecodeResult result) {
        busy = false;
        if (result.status != 0) {
            if (linked && !awaitingResponse) {
                post(d -> d.onDecodeError(LormeZaController.DecodeResult.DECODE_COMM_ERROR));
            }
            return; // a frame not understood while waiting goes again when the timer runs out
        }
        for (int i = 0; i < result.getFrameCount(); i++) {
            byte[] f = result.getFrame(i);
            int len = ((f[1] & 0xFF) << 8) | (f[2] & 0xFF);
            if (len < 1) {
                continue;
            }
            int type = f[3] & 0xFF;
            if (type == 0x3A && !linked) {
                linked = true;
                startTimer(0);
                MsrReaderImpl.cancelTimeout(owner);
                MsrReaderImpl.setRunStatus(owner, 3);
                MsrReaderImpl.setState(owner, LormeZaController.LormeZaControllerState.STATE_RECORDING);
                post(d -> d.onDeviceReady());
            } else if (type == 0x06 && awaitingResponse) {
                packetAcked = true;
                toggle = !toggle;
                if (packetIndex + 1 < packetCount) {
                    sendNextPacket();
                }
            } else if ((type == 0xA1 || type == 0x21) && awaitingResponse) {
                received.write(f, 4, len - 1);
                receivedLength += len - 1;
                if (type == 0x21) {
                    byte[] data = received.toByteArray();
                    received.reset();
                    responseLength = receivedLength;
                    receivedLength = 0;
                    awaitingResponse = false;
                    responseReceived = true;
                    toggle = !toggle;
                    startTimer(0);
                    MsrReaderImpl.setLastResponse(owner, data);
                    post(d -> d.onReceivedData(data, 0));
                }
            }
        }
    }

    private void sendNextPacket() {
        byte[] all = MsrReaderImpl.getPendingData(owner);
        int size = MsrReaderImpl.getPackageLength();
        packetIndex++;
        int from = packetIndex * size;
        int n = Math.min(size, all.length - from);
        byte[] body = new byte[n + 1];
        body[0] = 0x11;
        System.arraycopy(all, from, body, 1, n);
        boolean last = packetIndex == packetCount - 1;
        byte flags = (byte) ((last ? 0x20 : 0xA0) | (toggle ? 0x10 : 0));
        byte[] frame = MsrReaderImpl.buildFrame(body, flags);
        MsrReaderImpl.setLastCommand(owner, frame);
        MsrReaderImpl.setTransmitDelay(MsrReaderImpl.getCommandSender(owner).send(frame) / 96 + 800);
        packetAcked = false;
        retryCount = 0;
        startTimer(MsrReaderImpl.getTransmitDelay());
    }

    private interface Event {
        void to(LormeZaController.a_2 delegate);
    }

    private void post(Event event) {
        handler.post(() -> {
            LormeZaController.a_2 delegate = MsrReaderImpl.getDelegate(owner);
            if (delegate != null) {
                event.to(delegate);
            }
        });
    }
}
