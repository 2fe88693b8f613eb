package com.fenvetix.lormeza3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dorledex.swiper.swip.SwiperInfo;
import com.fenvetix.core2.swiper.ESwiperType;
import com.fenvetix.core2.swiper.SwiperController;
import com.fenvetix.core2.swiper.Adapter.SwiperAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import readers.AdapterEvents;
import readers.JackPayment;
import readers.MsrJackReader;
import readers.ShadowJack;
import readers.StandInCard;

/** The audio-jack stripe reader (Q203), powered by the phone's tone, reads swiped cards for the payment screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowJack.class, instrumentedPackages = "com.newland.mobjack.")
public class MsrReaderTest {
    @After
    public void unplug() {
        ShadowJack.unplug();
    }

    @Test
    public void twoCardsThenATimeoutThroughThePaymentController() {
        ShadowJack.plug(new MsrJackReader(), RuntimeEnvironment.getApplication());
        JackPayment payment = new JackPayment(ESwiperType.Q203);
        StandInCard card = new StandInCard(StandInCard.Kind.SWIPE, "6222021234567890", "2812");
        SwiperInfo info = payment.pay(card);
        assertEquals(SwiperInfo.CardType.MSC, info.cardType);
        assertEquals(card.ksn, info.ksn);
        assertEquals("6222******7890 2812 " + (card.track2().length() + 2), info.maskedPan + " " + info.expiryDate + " " + info.track2Length);
        assertEquals(256, info.encTracks.length()); // RSA-1024 block in hex

        info = payment.pay(new StandInCard(StandInCard.Kind.SWIPE, "6222021234567890128", "3001"));
        assertEquals(card.ksn, info.ksn);
        assertEquals("6222******0128 3001", info.maskedPan + " " + info.expiryDate);

        payment.timesOut();
        payment.close();
    }

    @Test
    public void swipeAfterTheKsnReadCarriesTheKsn() throws Exception {
        StandInCard card = new StandInCard(StandInCard.Kind.SWIPE, "6222021234567890", "2812");
        StandInCard.present(card);
        Application app = RuntimeEnvironment.getApplication();
        ShadowJack.plug(new MsrJackReader(), app);
        AdapterEvents events = new AdapterEvents();
        SwiperController controller = new SwiperController(app);
        controller.setListener(events);
        SwiperAdapter adapter = controller.setSwiperType(ESwiperType.Q203);
        assertEquals(card.ksn, adapter.getKSN());
        controller.startSwiper();
        String decoded = events.await("decoded");
        assertTrue(decoded, decoded.startsWith("decoded |" + card.ksn + "|6222******7890|2812|"));
        assertTrue(events.snapshot().toString(), events.snapshot().contains("detected"));
        adapter.deleteSwiper();
    }
}
