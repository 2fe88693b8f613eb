package com.fenvetix.lormeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dorledex.swiper.swip.SwiperInfo;
import com.fenvetix.core2.swiper.ESwiperType;
import com.fenvetix.core2.swiper.SwiperController;
import com.fenvetix.core2.swiper.SwiperDefine;
import com.fenvetix.core2.swiper.Adapter.SwiperAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import readers.AdapterEvents;
import readers.JackPayment;
import readers.PulseJackReader;
import readers.ShadowJack;
import readers.StandInCard;

/** The headset-jack reader (Q201) gives its KSN and reads swiped cards for the payment screen; no swipe times out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowJack.class)
public class PulseReaderTest {
    @After
    public void unplug() {
        ShadowJack.unplug();
    }

    @Test
    public void twoCardsThenATimeoutThroughThePaymentController() {
        ShadowJack.plug(new PulseJackReader(), RuntimeEnvironment.getApplication());
        JackPayment payment = new JackPayment(ESwiperType.Q201);
        StandInCard card = new StandInCard(StandInCard.Kind.SWIPE, "6222021234567890", "2812");
        SwiperInfo info = payment.pay(card);
        assertEquals(card.ksn + " 622202EEEEEE7890 2812 " + card.track1().length() + "/" + card.track2().length() + " "
                + (card.track1().length() + card.track2().length() + 7) / 8 * 16,
                info.ksn + " " + info.maskedPan + " " + info.expiryDate + " " + info.track1Length + "/"
                        + info.track2Length + " " + info.encTracks.length());

        card = new StandInCard(StandInCard.Kind.SWIPE, "6222021234567890128", "3001");
        info = payment.pay(card);
        assertEquals("622202EEEEEEEEE0128 3001 " + card.track2().length(),
                info.maskedPan + " " + info.expiryDate + " " + info.track2Length);

        payment.timesOut();
        payment.close();
    }

    @Test
    public void swipeStartedWhileTheKsnIsReadGoesOn() throws Exception {
        StandInCard card = new StandInCard(StandInCard.Kind.SWIPE, "6222021234567890", "2812");
        StandInCard.present(card);
        Application app = RuntimeEnvironment.getApplication();
        ShadowJack.plug(new PulseJackReader(), app);
        AdapterEvents events = new AdapterEvents();
        SwiperController controller = new SwiperController(app);
        controller.setListener(events);
        SwiperAdapter adapter = controller.setSwiperType(ESwiperType.Q201);
        String[] ksn = new String[1];
        Thread read = new Thread(() -> ksn[0] = adapter.getKSN());
        read.start();
        while (adapter.getLormeZaState() != SwiperDefine.SwiperControllerState.STATE_RECORDING) { // the KSN is being read
            assertTrue(read.isAlive());
            Thread.sleep(1);
        }
        controller.startSwiper();
        read.join();
        assertEquals(card.ksn, ksn[0]);
        String decoded = events.await("decoded");
        assertTrue(decoded, decoded.startsWith("decoded 39|" + card.ksn + "|622202EEEEEE7890|2812|" + card.holderName));
        adapter.deleteSwiper();
    }
}
