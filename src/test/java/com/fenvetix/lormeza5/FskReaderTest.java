package com.fenvetix.lormeza5;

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

import readers.AudioJackReader;
import readers.StandInCard;

/** The audio-jack FSK reader (Q206) is plugged in, asked for a swipe over the jack and its card reaches the listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowJackAudioTrack.class)
public class FskReaderTest {
    private final List<String> events = new ArrayList<>();

    @After
    public void unplug() {
        ShadowJackAudioTrack.reader = null;
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void swipedCardReachesAdapterListener() throws Exception {
        StandInCard card = new StandInCard(StandInCard.Kind.SWIPE, "6222021234567890", "2812");
        StandInCard.present(card);
        AudioJackReader reader = new AudioJackReader();
        ShadowJackAudioTrack.reader = reader;
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offset, int size, boolean isBlocking) {
                return reader.record(audioData, offset, size);
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        SwiperController controller = new SwiperController(app);
        controller.setListener(new Recorder());
        SwiperAdapter adapter = controller.setSwiperType(ESwiperType.Q206);
        reader.plugIn(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adapter.isDevicePresent());
        controller.startSwiper();
        await("decoded");

        assertEquals("decoded " + card.ksn + " 622202EEEEEE7890 2812 " + card.track2().length() + " "
                + card.holderName, events.get(events.size() - 1));
        assertTrue(events.toString(), events.contains("waiting"));
        assertEquals(Integer.valueOf(0x22), reader.commands.get(0));
        adapter.deleteSwiper();
    }

    private void await(String prefix) throws InterruptedException {
        for (int i = 0; i < 6000; i++) {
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
            events.add("decoded " + ksn + " " + maskedPan + " " + expiryDate + " " + track2Length + " " + cardHolderName);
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
