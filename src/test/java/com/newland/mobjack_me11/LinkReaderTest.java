package com.newland.mobjack_me11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.belrivio.OlderTestHost;
import com.lormeza.driver.LormeZaController;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import readers.LinkJackReader;
import readers.ShadowJack;
import readers.StandInCard;

/** The ME11 audio-jack link comes up on the phone's tone and carries swipe reads to the reader and each answer back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowJack.class)
public class LinkReaderTest {
    private final List<String> events = new ArrayList<>();
    private MobileMSR msr;

    @After
    public void unplug() {
        if (msr != null) {
            msr.deleteLormeZa();
        }
        ShadowJack.unplug();
    }

    @Test
    public void eachCommandGetsItsOwnAnswerOverTheLink() throws Exception {
        StandInCard card = new StandInCard(StandInCard.Kind.SWIPE, "6222021234567890", "2812");
        StandInCard.present(card);
        LinkJackReader reader = new LinkJackReader();
        Application app = RuntimeEnvironment.getApplication();
        ShadowJack.plug(reader, app);
        msr = MobileMSR.newInstance(app, new Recorder());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(msr.isDevicePresent());
        msr.startLormeZa();
        await("ready");

        assertTrue(msr.sendCommand(readSwipe(1)));
        String data = await("data");
        assertTrue(data, data.startsWith("data 4C4B"));
        assertTrue(data, data.contains("4FD1220230300007" + card.ksn)); // 'O' D122, serial 1 + 1, "00", SUCCESS, tracks 1-3
        assertTrue(data, data.contains("622202EEEEEE7890FFFF2812"));
        assertEquals(LormeZaController.LormeZaControllerState.STATE_RECORDING, msr.getLormeZaState());

        // the next command gets its own answer, not the one before it again
        StandInCard.present(new StandInCard(StandInCard.Kind.SWIPE, "6222021234567890128", "3001"));
        assertTrue(msr.sendCommand(readSwipe(2)));
        data = await("data");
        assertTrue(data, data.contains("4FD1220330300007" + card.ksn));
        assertTrue(data, data.contains("622202EEEEEEEEE0128F3001"));
    }

    /** ME "read swipe" request D1 22 (mode, PAN mask) in an LK frame: LK | BCD length | '/' cmd serial body 03 | LRC */
    private static byte[] readSwipe(int serial) {
        byte[] lk = {'L', 'K', 0x00, 0x15, '/', (byte) 0xD1, 0x22, (byte) serial, 0x07, -1, -1, -1, -1, -1, -1, -1, -1,
                -1, -1, 0x03, 0};
        for (int i = 2; i < lk.length - 1; i++) {
            lk[lk.length - 1] ^= lk[i];
        }
        return lk;
    }

    private String await(String prefix) throws InterruptedException {
        String[] found = new String[1];
        OlderTestHost.waitFor(() -> (found[0] = new ArrayList<>(events).stream().filter(e -> e.startsWith(prefix)
                || e.startsWith("error") || e.startsWith("timeout") || e.equals("no device")).findFirst()
                .orElse(null)) != null);
        assertTrue(events.toString(), found[0].startsWith(prefix));
        events.remove(found[0]);
        return found[0];
    }

    class Recorder implements LormeZaController.a_2 {
        public void onDevicePlugged() { events.add("plugged"); }
        public void onError(int errorCode, String errorMessage) { events.add("error " + errorCode + " " + errorMessage); }
        public void onDeviceReady() { events.add("ready"); }
        public void onTimeout(int position) { events.add("timeout " + position); }
        public void onWaitingForDevice() { events.add("waiting device"); }
        public void onInterrupted() { events.add("interrupted"); }
        public void onReceivedData(byte[] cmd, int type) {
            StringBuilder sb = new StringBuilder("data ");
            for (byte b : cmd) {
                sb.append(String.format("%02X", b));
            }
            events.add(sb.toString());
        }
        public void onDeviceUnplugged() { events.add("unplugged"); }
        public void onDecodeError(LormeZaController.DecodeResult error) { events.add("decode error " + error); }
        public void onNoDeviceDetected() { events.add("no device"); }
    }
}
