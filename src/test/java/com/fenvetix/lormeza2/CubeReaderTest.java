package com.fenvetix.lormeza2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import com.fenvetix.core2.swiper.ESwiperType;
import com.fenvetix.core2.swiper.SwiperController;
import com.fenvetix.core2.swiper.Adapter.SwiperAdapter;
import com.fenvetix.core2.swiper.Adapter.SwiperAdapterQ202;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import readers.AdapterEvents;
import readers.StandInCard;

/**
 * The cube audio reader (Q202) on its driver: the KSN query and the swipe command's head are hidden in the tree
 * (empty), so the reader answers no KSN query (the KSN stays empty) and a swipe ends in the controller's decode error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CubeReaderTest {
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
        AdapterEvents events = new AdapterEvents();
        controller.setListener(events);
        SwiperAdapter adapter = controller.setSwiperType(ESwiperType.Q202);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", adapter.getKSN());
        controller.startSwiper();
        assertEquals("decode error DECODE_SWIPE_FAIL", events.await("decode error"));
        adapter.deleteSwiper();
    }

    @Test
    public void swipeOnAReaderMadeOffTheLooperEndsInDecodeError() throws Exception {
        StandInCard.present(new StandInCard(StandInCard.Kind.SWIPE, "6222021234567890", "2812"));
        Application app = RuntimeEnvironment.getApplication();
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setWiredHeadsetOn(true);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1).putExtra("microphone", 1));
        SwiperController controller = new SwiperController(app);
        AdapterEvents events = new AdapterEvents();
        controller.setListener(events);
        // the reader is chosen on a worker thread, which has no Looper
        SwiperAdapter[] adapter = new SwiperAdapter[1];
        Thread worker = new Thread(() -> adapter[0] = controller.setSwiperType(ESwiperType.Q202));
        worker.start();
        worker.join();

        controller.startSwiper();
        assertEquals("decode error DECODE_SWIPE_FAIL", events.await("decode error"));
        adapter[0].deleteSwiper();
    }

    @Test
    public void twoEventsPostedBeforeTheHandlerRunsBothReachTheListener() {
        List<String> calls = new ArrayList<>();
        LormeZaController controller = new LormeZaController(RuntimeEnvironment.getApplication(),
                (LormeZaController.CardSwipeListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[] {LormeZaController.CardSwipeListener.class},
                        (proxy, method, args) -> {
                            calls.add(method.getName());
                            return null;
                        }));
        controller.postEvent(LormeZaController.ControllerEvent.EVENT_DecodingStart);
        controller.postEvent(LormeZaController.ControllerEvent.EVENT_DecodeCompleted);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("onDecodingStart", "onDecodeCompleted"), calls);
        controller.pollTimer.cancel();
    }

    @Test
    public void discardingTheReaderStopsItsTimerThread() throws Exception {
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        new SwiperAdapterQ202(RuntimeEnvironment.getApplication()).deleteSwiper();

        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getName().startsWith("Timer-")) {
                thread.join(2000);
                assertEquals(thread.getName() + " still runs", false, thread.isAlive());
            }
        }
    }
}
