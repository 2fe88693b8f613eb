// Stand-in for the audio-jack reader SDK's session (not published): it joins the parts of MobileCardReader.
// The sender's tone powers the reader, which answers with a frame (A5, length, payload, CRC-8, 5A, Manchester on
// the microphone line) 01 + its KSN in ASCII; a swipe comes as 02 + the reader's 8-byte random number + track 2
// as read from the stripe. While no KSN came the session asks again (01) every startTimer period; after the KSN
// the swipe may take a minute. The session keeps the KSN of the reader in the jack until it is unplugged, so a
// session started while the reader is still powered (and says nothing) goes on with it, and so does a swipe
// started while the KSN read's session still runs (its power-on timer is then done). A decode ends the
// session. Every outcome is posted to the main thread through the reader's notifiers, after the session it ends
// has stopped.
package com.newland.mobjack.inner;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.fenvetix.lormeza3.LormeZaController;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

final class SwipeReader {
    private static final byte ASK_KSN = 1;
    private static final byte SWIPE = 2;
    private static final long SWIPE_TIMEOUT = 60000L;

    private final MobileCardReader reader;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long period;
    private SwipePacket packet;
    /** The reader's KSN once it answered the power-on; "" before. */
    String trackData = "";
    /** The KSN of the reader in the jack; "" until it gives it and once it is unplugged. */
    private String readerKsn = "";
    int keyIndex;
    boolean retryPending;
    int retryCount;
    LormeZaController.DecodeResult decodeResult;
    ErrorCode lastError;
    byte[] rawData;

    SwipeReader(MobileCardReader reader, Context context) {
        this.reader = reader;
        this.context = context;
    }

    static SwipePacket getPacket(SwipeReader session) {
        return session.packet;
    }

    static void setPacket(SwipeReader session, SwipePacket packet) {
        session.packet = packet;
    }

    /** Whether the SDK's debug output is on. */
    boolean isAvailable() {
        return false;
    }

    Context getContext() {
        return context;
    }

    AudioManager getAudioManager() {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    String getDataDir() {
        return context.getFilesDir().getPath();
    }

    void startWaiting() {
        if (reader.status != 0 && "".equals(trackData) && !"".equals(readerKsn)) {
            reader.cancelTimer();
            trackData = readerKsn;
            reader.headsetMonitor.setStateAfter(2, SWIPE_TIMEOUT);
        }
        reader.state = LormeZaController.LormeZaControllerState.STATE_RECORDING;
        handler.post(reader.cardSwipeWaitTask);
    }

    void beginSwipe() {
        retryPending = false;
        reader.headsetMonitor.setStateAfter(2, SWIPE_TIMEOUT);
    }

    void startRecording() {
        handler.post(reader.cardSwipeWaitTask);
    }

    void startTimer(long ms) {
        period = ms;
        if ("".equals(readerKsn)) {
            reader.headsetMonitor.setStateAfter(3, ms);
        } else {
            trackData = readerKsn;
            reader.headsetMonitor.setStateAfter(2, reader.manualStart ? 0 : SWIPE_TIMEOUT);
        }
    }

    void onRetry() {
        if ("".equals(trackData) && reader.cardDecoder != null) {
            retryCount++;
            reader.cardDecoder.send(new byte[] {ASK_KSN});
            reader.headsetMonitor.setStateAfter(3, period);
        }
    }

    /** A frame starts on the line: once the KSN is known, that is a card passing the head. */
    void onIdle() {
        if (!"".equals(trackData) && !reader.manualStart) {
            reader.state = LormeZaController.LormeZaControllerState.STATE_DECODING;
            handler.post(reader.cardSwipeTask);
            handler.post(reader.decodingStartTask);
        }
    }

    void onFrame(ManchesterResult result) {
        if (result.getStatus() != 0) {
            if (!"".equals(trackData)) {
                onDecodeResult(result.getStatus() == -2 ? LormeZaController.DecodeResult.DECODE_CRC_ERROR
                        : LormeZaController.DecodeResult.DECODE_SWIPE_FAIL);
            }
            return;
        }
        byte[] frame = result.getFrame(0);
        rawData = frame;
        int length = ((frame[1] & 0xFF) << 8) | (frame[2] & 0xFF);
        if (frame[3] == ASK_KSN && length > 1) {
            trackData = new String(frame, 4, length - 1, StandardCharsets.US_ASCII);
            readerKsn = trackData;
            reader.headsetMonitor.setStateAfter(2, reader.manualStart ? 0 : SWIPE_TIMEOUT);
        } else if (frame[3] == SWIPE && length > 9) {
            byte[] track = Arrays.copyOfRange(frame, 12, 3 + length);
            SwipePacket swiped = PacketCodec.parseTrack(track, track.length);
            if (swiped == null) {
                swiped = new SwipePacket();
            }
            swiped.setData(PacketCodec.encryptPacket(track, track.length));
            swiped.setKeyLen(track.length);
            swiped.setExtra("com.newland.mobjack");
            swiped.setFlags(31);
            swiped.setTrack2(trackData);
            StringBuilder random = new StringBuilder();
            for (int i = 4; i < 12; i++) {
                random.append(String.format("%02X", frame[i]));
            }
            swiped.setKsn(random.toString());
            Arrays.fill(track, (byte) 0);
            onPacket(swiped);
        }
    }

    void onPacket(SwipePacket swiped) {
        reader.headsetMonitor.setStateAfter(2, 0);
        reader.state = LormeZaController.LormeZaControllerState.STATE_RECORDING;
        packet = swiped;
        reader.stopLormeZa();
        handler.post(reader.decodeCompletedTask);
    }

    void onDecodeResult(LormeZaController.DecodeResult result) {
        reader.state = LormeZaController.LormeZaControllerState.STATE_RECORDING;
        decodeResult = result;
        handler.post(reader.decodeErrorTask);
    }

    void onError(ErrorCode error) {
        lastError = error;
        reader.stopLormeZa();
        handler.post(error == ErrorCode.TIMEOUT ? reader.timeoutTask : reader.errorTask);
    }

    /** The time set for the session ran out. */
    void onStop() {
        reader.stopLormeZa();
    }

    /** No headset came in the time set. */
    void onCardFailed() {
        handler.post(reader.noDeviceTask);
        reader.stopLormeZa();
    }

    void notifyReady() {
        if (reader.detectDeviceChange) {
            handler.post(reader.devicePluggedTask);
        }
    }

    /** Unplugged: a running session is interrupted. */
    void reset() {
        if (reader.status != 0) {
            handler.post(reader.interruptTask);
            reader.stopLormeZa();
        }
        trackData = "";
        readerKsn = "";
        if (reader.detectDeviceChange) {
            handler.post(reader.deviceUnpluggedTask);
        }
    }
}
