package com.fenvetix.lormeza2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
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

import readers.StandInCard;

/**
 * The cube audio reader (Q202) on its driver: the KSN query and the swipe command's head are hidden in the tree
 * (empty), so the reader answers no KSN query (the KSN stays empty) and a swipe ends in the controller's decode error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CubeReaderTest {
    private final List<String> events = new ArrayList<>();

    @After
    public void unplug() {
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void ksnStaysEmptyAndSwipeEndsInDecodeError() throws Exception {
        StandInCard card = new StandInCard(StandInCard.Kind.SWIPE, "6222021234567890", "2812");
        StandInCard.present(card);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offset, int size, boolean isBlocking) {
                try {
                    Thread.sleep(Math.max(1, size / 48));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setWiredHeadsetOn(true);
        Intent plug = new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1).putExtra("microphone", 1);
        app.sendStickyBroadcast(plug);
        SwiperController controller = new SwiperController(app);
        controller.setListener(new Recorder());
        SwiperAdapter adapter = controller.setSwiperType(ESwiperType.Q202);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", adapter.getKSN());
        controller.startSwiper();
        OlderTestHost.waitFor(() -> !events.isEmpty());
        assertEquals("[decode error DECODE_SWIPE_FAIL]", events.toString());
        adapter.deleteSwiper();
    }

    class Recorder implements SwiperAdapterListener {
        public void onCardSwipeDetected() { events.add("detected"); }
        public void onDecodeCompleted(String formatId, String ksn, String encryptedTracks, int track1Length,
                                      int track2Length, int track3Length, String randomNumber, String maskedPan,
                                      String expiryDate, String cardHolderName) {
            events.add("decoded " + maskedPan);
        }
        public void onDecodeError(SwiperDefine.SwiperControllerDecodeResult errState) { events.add("decode error " + errState); }
        public void onDecodingStart() { }
        public void onDevicePlugged() { }
        public void onDeviceUnplugged() { }
        public void onError(int errorState, String errorMessage) { events.add("error " + errorState); }
        public void onGetKsnCompleted(String ksn) { }
        public void onInterrupted() { events.add("interrupted"); }
        public void onNoDeviceDetected() { events.add("no device"); }
        public void onTimeout() { events.add("timeout"); }
        public void onWaitingForCardSwipe() { events.add("waiting"); }
        public void onWaitingForDevice() { }
    }
}
