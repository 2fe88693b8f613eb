package com.fenvetix.lormeza7.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.newland.lakala.mtype.ModuleType;
import com.newland.lakala.mtype.module.common.emv.EmvTransInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import readers.BluetoothReader;
import readers.StandInCard;

/** The Bluetooth reader connects, reads a swiped card and hands its data to the controller's listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BluetoothReaderTest {
    private final List<String> events = new ArrayList<>();

    @After
    public void tearDown() {
        BluetoothReader.uninstall();
    }

    @Test
    public void swipedCardReachesListener() throws Exception {
        BluetoothReader reader = BluetoothReader.install();
        StandInCard.present(new StandInCard(StandInCard.Kind.SWIPE, "6222021234567890128", "2812"));
        LormeZaController controller = new LormeZaController(RuntimeEnvironment.getApplication(),
                new String[]{"btaddr:00:11:22:33:44:55"}, new Recorder(), null);
        controller.extras.put(LormeZaController.KEY_TRADE_TYPE, 0);
        controller.startCardReadInBackground("12.50", new ModuleType[]{ModuleType.COMMON_SWIPER}, null, null, null);
        await("decoded");

        assertEquals(List.of("connected", "waiting", "detected", "decoding",
                "decoded 622202*********0128 2812 34"), events);
        assertEquals(List.of("F101", "D121", "D122"), reader.commands);
    }

    private void await(String prefix) throws InterruptedException {
        for (int i = 0; i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (String e : events) {
                if (e.startsWith(prefix) || e.startsWith("error")) {
                    return;
                }
            }
            Thread.sleep(10);
        }
        assertTrue("no " + prefix + " in " + events, false);
    }

    class Recorder implements LormeZaController.SwiperCallback {
        public void onDeviceConnected() { events.add("connected"); }
        public void onWaitingForCardSwipe() { events.add("waiting"); }
        public void onWaitingForPinEnter() { events.add("pin"); }
        public void onError(String errorMessage) { events.add("error " + errorMessage); }
        public void onInterrupted() { events.add("interrupted"); }
        public void onTimeout() { events.add("timeout"); }
        public void onDecodingStart() { events.add("decoding"); }
        public void onDecodeCompleted(String formatID, String ksn, String encTracks, int encTracksLen, int trackEncode,
                                      int maskedPANLen, String randomNumber, String maskedPAN, String expiryDate,
                                      String cardHolderName) {
            events.add("decoded " + maskedPAN + " " + expiryDate + " " + trackEncode);
        }
        public void onPinInputCompleted(String random, String pinCardNo, int clearPinLen, byte[] pinCipher, byte[] pinKsn) {
            events.add("pin done " + clearPinLen);
        }
        public void onCardSwipeDetected() { events.add("detected"); }
        public void onDeviceDisconnected() { events.add("disconnected"); }
        public void onDecodeError(LormeZaController.DecodeResult decodeError) { events.add("decode error " + decodeError); }
    }
}
