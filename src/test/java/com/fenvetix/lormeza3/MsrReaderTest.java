package com.fenvetix.lormeza3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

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

import readers.MsrJackReader;
import readers.StandInCard;

/** The audio-jack stripe reader (Q203) is plugged in, powered by the phone's tone and its swiped card reaches the listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMsrAudioTrack.class)
public class MsrReaderTest {
    private final List<String> events = new ArrayList<>();

    @After
    public void unplug() {
        ShadowMsrAudioTrack.reader = null;
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void swipedCardReachesAdapterListener() throws Exception {
        StandInCard card = new StandInCard(StandInCard.Kind.SWIPE, "6222021234567890", "2812");
        StandInCard.present(card);
        MsrJackReader reader = new MsrJackReader();
        ShadowMsrAudioTrack.reader = reader;
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offset, int size, boolean isBlocking) {
                return reader.record(audioData, offset, size);
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        SwiperController controller = new SwiperController(app);
        controller.setListener(new Recorder());
        SwiperAdapter adapter = controller.setSwiperType(ESwiperType.Q203);
        reader.plugIn(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adapter.isDevicePresent());
        controller.startSwiper();
        await("decoded");

        String decoded = events.get(events.size() - 1);
        assertTrue(decoded, decoded.startsWith("decoded " + card.ksn + " 6222******7890 2812 "
                + (card.track2().length() + 2) + " "));
        assertEquals(256, decoded.substring(decoded.lastIndexOf(' ') + 1).length()); // RSA-1024 block in hex
        assertTrue(events.toString(), events.contains("waiting") && events.contains("detected"));
        adapter.deleteSwiper();
    }

    private void await(String prefix) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (String e : events) {
                if (e.startsWith(prefix) || e.startsWith("error") || e.startsWith("decode error")) {
                    return;
                }
            }
            Thread.sleep(10);
        }
        assertTrue("no " + prefix + " in " + events, false);
    }

    class Recorder implements SwiperAdapterListener {
        public void onCardSwipeDetected() { events.add("detected"); }
        public void onDecodeCompleted(String formatId, String ksn, String encryptedTracks, int track1Length,
                                      int track2Length, int track3Length, String randomNumber, String maskedPan,
                                      String expiryDate, String cardHolderName) {
            events.add("decoded " + ksn + " " + maskedPan + " " + expiryDate + " " + track2Length + " " + encryptedTracks);
        }
        public void onDecodeError(SwiperDefine.SwiperControllerDecodeResult errState) { events.add("decode error " + errState); }
        public void onDecodingStart() { events.add("decoding"); }
        public void onDevicePlugged() { events.add("plugged"); }
        public void onDeviceUnplugged() { events.add("unplugged"); }
        public void onError(int errorState, String errorMessage) { events.add("error " + errorMessage); }
        public void onGetKsnCompleted(String ksn) { events.add("ksn " + ksn); }
        public void onInterrupted() { events.add("interrupted"); }
        public void onNoDeviceDetected() { events.add("no device"); }
        public void onTimeout() { events.add("timeout"); }
        public void onWaitingForCardSwipe() { events.add("waiting"); }
        public void onWaitingForDevice() { events.add("waiting device"); }
    }
}
