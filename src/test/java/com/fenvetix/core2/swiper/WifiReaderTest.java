package com.fenvetix.core2.swiper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.fenvetix.core2.swiper.Adapter.SwiperAdapter;
import com.fenvetix.core2.swiper.Adapter.SwiperAdapterListener;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import readers.StandInCard;
import readers.WifiReader;

/** The WiFi reader is found by its beacon, gives its KSN and a swiped card to the adapter's listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WifiReaderTest {
    private final List<String> events = new ArrayList<>();

    @Test
    public void swipedCardReachesAdapterListener() throws Exception {
        StandInCard card = new StandInCard(StandInCard.Kind.SWIPE, "6222021234567890128", "2812");
        StandInCard.present(card);
        WifiReader reader = WifiReader.start(InetAddress.getLoopbackAddress());
        try {
            Application app = RuntimeEnvironment.getApplication();
            DhcpInfo dhcp = new DhcpInfo();
            dhcp.gateway = 0x0100007F; // 127.0.0.1, this machine
            shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);

            SwiperController controller = new SwiperController(app);
            controller.setListener(new Recorder());
            SwiperAdapter adapter = controller.setSwiperType(ESwiperType.PayFi);
            await("plugged");
            assertTrue(adapter.isDevicePresent());
            new Thread(controller::startSwiper).start();
            await("decoded");

            assertEquals("decoded " + card.ksn.toLowerCase() + " 622202*********0128 2812 34",
                    events.get(events.size() - 1));
            assertTrue(events.toString(), events.contains("detected"));
            adapter.deleteSwiper();
        } finally {
            reader.stop();
        }
    }

    private void await(String prefix) throws InterruptedException {
        for (int i = 0; i < 6000; i++) {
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

    class Recorder implements SwiperAdapterListener {
        public void onCardSwipeDetected() { events.add("detected"); }
        public void onDecodeCompleted(String formatId, String ksn, String encryptedTracks, int track1Length,
                                      int track2Length, int track3Length, String randomNumber, String maskedPan,
                                      String expiryDate, String cardHolderName) {
            events.add("decoded " + ksn + " " + maskedPan + " " + expiryDate + " " + track2Length);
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
