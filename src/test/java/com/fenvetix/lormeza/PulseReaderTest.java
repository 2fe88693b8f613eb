package com.fenvetix.lormeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.belrivio.OlderTestHost;

import com.fenvetix.core2.swiper.ESwiperType;
import com.fenvetix.core2.swiper.SwiperController;
import com.fenvetix.core2.swiper.SwiperDefine;
import com.fenvetix.core2.swiper.Adapter.SwiperAdapter;
import com.fenvetix.core2.swiper.Adapter.SwiperAdapterListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

import readers.PulseJackReader;
import readers.StandInCard;

/** The headset-jack reader (Q201) gives its KSN, then its swiped card reaches the adapter's listener; no swipe times out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowPulseAudioTrack.class)
public class PulseReaderTest {
    private final List<String> events = new ArrayList<>();

    @After
    public void unplug() {
        ShadowPulseAudioTrack.reader = null;
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void ksnThenSwipedCardReachAdapterListener() throws Exception {
        StandInCard card = new StandInCard(StandInCard.Kind.SWIPE, "6222021234567890", "2812");
        StandInCard.present(card);
        PulseJackReader reader = new PulseJackReader();
        ShadowPulseAudioTrack.reader = reader;
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offset, int size, boolean isBlocking) {
                return reader.record(audioData, offset, size);
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        SwiperController controller = new SwiperController(app);
        controller.setListener(new Recorder());
        SwiperAdapter adapter = controller.setSwiperType(ESwiperType.Q201);
        reader.plugIn(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adapter.isDevicePresent());
        assertEquals(card.ksn, adapter.getKSN());
        shadowOf(Looper.getMainLooper()).idle();

        controller.startSwiper();
        OlderTestHost.waitFor(() -> events.toString().contains("decode"));
        String decoded = events.get(events.size() - 1);
        assertEquals("decoded 39 " + card.ksn + " 6222" + "02EEEEEE7890 2812 " + card.holderName + " "
                + card.track1().length() + "/" + card.track2().length() + " "
                + (card.track1().length() + card.track2().length() + 7) / 8 * 16, decoded);
        assertTrue(events.toString(), events.contains("waiting") && events.contains("detected"));

        card.event = StandInCard.Event.TIMEOUT;
        events.clear();
        controller.startSwiper();
        OlderTestHost.waitFor(() -> events.toString().contains("decode"));
        assertEquals("decode failed: timeout", events.get(events.size() - 1));
        adapter.deleteSwiper();
    }

    class Recorder implements SwiperAdapterListener {
        public void onCardSwipeDetected() { events.add("detected"); }
        public void onDecodeCompleted(String formatId, String ksn, String encryptedTracks, int track1Length,
                                      int track2Length, int track3Length, String randomNumber, String maskedPan,
                                      String expiryDate, String cardHolderName) {
            events.add("decoded " + formatId + " " + ksn + " " + maskedPan + " " + expiryDate + " " + cardHolderName
                    + " " + track1Length + "/" + track2Length + " " + encryptedTracks.length());
        }
        public void onDecodeError(SwiperDefine.SwiperControllerDecodeResult errState) { events.add("decode error " + errState); }
        public void onDecodingStart() { events.add("decoding"); }
        public void onDevicePlugged() { events.add("plugged"); }
        public void onDeviceUnplugged() { events.add("unplugged"); }
        public void onError(int errorState, String errorMessage) { events.add("decode failed: error " + errorMessage); }
        public void onGetKsnCompleted(String ksn) { events.add("ksn " + ksn); }
        public void onInterrupted() { events.add("interrupted"); }
        public void onNoDeviceDetected() { events.add("decode failed: no device"); }
        public void onTimeout() { events.add("decode failed: timeout"); }
        public void onWaitingForCardSwipe() { events.add("waiting"); }
        public void onWaitingForDevice() { events.add("waiting device"); }
    }
}
