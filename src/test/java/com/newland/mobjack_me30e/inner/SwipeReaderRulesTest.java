package com.newland.mobjack_me30e.inner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.fenvetix.lormeza6.LormeZaController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The ME30E session's command layouts, what its reader's error and bad card frames give the listener, and its
 * microphone capture's stop.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwipeReaderRulesTest {
    private final List<String> events = new ArrayList<>();
    private MobileSwiperReader reader;
    private SwipeReader session;

    @Before
    public void linkedSession() {
        LormeZaController.LormeZaListener listener = (LormeZaController.LormeZaListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {LormeZaController.LormeZaListener.class},
                (proxy, m, args) -> events.add(m.getName() + (args == null ? "" : " " + args[0]
                        + (args.length > 1 ? " " + args[1] : ""))));
        reader = new MobileSwiperReader(RuntimeEnvironment.getApplication(), listener);
        session = MobileSwiperReader.getController(reader);
        session.dataReceived = true; // the reader answered the power-up: commands go straight out
    }

    @After
    public void delete() {
        reader.deleteLormeZa();
    }

    @Test
    public void swipeCommandCarriesTheGivenParameter() {
        assertFalse(reader.setStartParameter(1, "not a number"));
        reader.setStartParameter(2, "AB");
        reader.startLormeZa("xy");
        assertArrayEquals(new byte[] {-117, 2, 2, 'A', 'B', 2, 'x', 'y'}, reader.lastPacket);
        reader.startLormeZa("xy"); // the parameter went with the last command
        assertArrayEquals(new byte[] {-117, 2, 0, 2, 'x', 'y'}, reader.lastPacket);
        reader.setStartParameter(1, 3);
        reader.startLormeZa("");
        assertArrayEquals(new byte[] {-117, 1, 3, 0}, reader.lastPacket);
    }

    @Test
    public void readerErrorsReachTheListenerInTheSdkCodes() {
        // 51 with the reader's code 2 (CRC error): codes above -4 go out as -2
        session.onPacketReceived(frames(new byte[] {(byte) 0xA5, 0, 2, 0x51, 0x02, 0, 0x5A}));
        shadowOf(Looper.getMainLooper()).idle(); // the session keeps one error at a time for its notifier
        // a card frame whose length says more than it holds: a communication error, which goes out as -1
        session.onPacketReceived(frames(cardFrame(60, 31)));
        // a card frame with no track 2 (length FF): a failed swipe
        session.onPacketReceived(frames(cardFrame(31, 0xFF)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[onError -2 命令CRC校验错误, onCardSwipeDetected, onDecodingStart, onError -1 通讯错误, "
                + "onCardSwipeDetected, onDecodingStart, onDecodeError DECODE_SWIPE_FAIL]", events.toString());
    }

    @Test
    public void captureStoppedRightAfterItsStartEnds() {
        AudioCapture capture = new AudioCapture(session, new SampleQueue());
        capture.start();
        capture.stop();
        assertFalse(capture.isRunning());
    }

    /** 5D | 00 | KSN | key | encrypted length, PAN length 12 | PAN head, last four, expiry | track lengths. */
    private static byte[] cardFrame(int length, int track2Length) {
        return new byte[] {(byte) 0xA5, 0, (byte) length, 0x5D, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 9, 9, 9, 9, 9, 9, 9,
                16, 12, 0x62, 0x22, 0x02, 0x12, 0x78, (byte) 0x90, 0x28, 0x12, 40, (byte) track2Length, 91, 0, 0x5A};
    }

    private static ManchesterResult frames(byte[] frame) {
        ManchesterResult r = new ManchesterResult(0);
        r.addFrame(frame);
        return r;
    }
}
