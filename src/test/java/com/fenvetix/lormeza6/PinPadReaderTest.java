package com.fenvetix.lormeza6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.belrivio.OlderTestHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

import readers.PinPadJackReader;
import readers.ShadowCommandJackTrack;
import readers.StandInCard;

/** The audio-jack PIN-pad reader (ME30E SDK) powers up on the phone's tone, reads a swiped card, then takes a PIN. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowCommandJackTrack.class)
public class PinPadReaderTest {
    private final List<String> events = new ArrayList<>();
    private LormeZaController controller;

    @After
    public void unplug() {
        if (controller != null) {
            controller.deleteLormeZa();
        }
        ShadowCommandJackTrack.reader = null;
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void swipeThenPinReachTheListener() throws Exception {
        StandInCard card = new StandInCard(StandInCard.Kind.SWIPE, "6222021234567890", "2812");
        StandInCard.present(card);
        PinPadJackReader reader = new PinPadJackReader();
        ShadowCommandJackTrack.reader = reader;
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offset, int size, boolean isBlocking) {
                return reader.record(audioData, offset, size);
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        reader.plugIn(app);
        controller = new LormeZaController(app, new Recorder());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.isDevicePresent());

        controller.startLormeZa();
        String decoded = await("decoded");
        // the SDK's own byte formats for KSN, PAN digits and expiry are blank in the tree: those reach it empty
        assertEquals("decoded  " + card.track1().length() + " " + card.track2().length() + " "
                + card.track3().length() + " ******", decoded.substring(0, decoded.lastIndexOf(' ')));
        int digits = (card.track2().length() + card.track3().length() + 15) / 16 * 16; // tracks 2 and 3 in 3DES blocks
        assertEquals(digits, decoded.substring(decoded.lastIndexOf(' ') + 1).length());
        assertTrue(events.toString(), events.contains("plugged") && events.contains("waiting swipe")
                && events.contains("swiped") && events.contains("decoding"));

        controller.startInputPIN();
        String pin = await("pin");
        assertTrue(pin, pin.matches("pin  [0-9A-F]{16} 1"));
        assertTrue(events.toString(), events.contains("waiting pin"));
        assertEquals(Integer.valueOf(0x8C), reader.commands.get(reader.commands.size() - 1));
    }

    private String await(String prefix) throws InterruptedException {
        String[] found = new String[1];
        OlderTestHost.waitFor(() -> (found[0] = new ArrayList<>(events).stream().filter(e -> e.startsWith(prefix)
                || e.startsWith("error") || e.startsWith("decode error") || e.equals("timeout")).findFirst()
                .orElse(null)) != null);
        assertTrue(events.toString(), found[0].startsWith(prefix));
        events.remove(found[0]);
        return found[0];
    }

    class Recorder implements LormeZaController.LormeZaListener {
        public void onNoDeviceDetected() { events.add("no device"); }
        public void onInterrupted() { events.add("interrupted"); }
        public void onTimeout() { events.add("timeout"); }
        public void onDecodeError(LormeZaController.DecodeResult r) { events.add("decode error " + r); }
        public void onError(int error, String message) { events.add("error " + error + " " + message); }
        public void onDecodingStart() { events.add("decoding"); }
        public void onDecodeCompleted(String formatID, String ksn, String encTracks, int track1Length,
                                      int track2Length, int track3Length, String randomNumber, String maskedPAN,
                                      String expiryDate, String cardHolderName) {
            events.add("decoded " + ksn + " " + track1Length + " " + track2Length + " " + track3Length + " "
                    + maskedPAN + " " + encTracks);
        }
        public void onPinInputCompleted(String ksn, String pinBlock, int keyIndex) {
            events.add("pin " + ksn + " " + pinBlock + " " + keyIndex);
        }
        public void onWaitingForDevice() { events.add("waiting device"); }
        public void onWaitingForPinEnter() { events.add("waiting pin"); }
        public void onDevicePlugged() { events.add("plugged"); }
        public void onDeviceUnplugged() { events.add("unplugged"); }
        public void onWaitingForCardSwipe() { events.add("waiting swipe"); }
        public void onCardSwipeDetected() { events.add("swiped"); }
        public void onResetScreenCompleted() { events.add("screen reset"); }
    }
}
