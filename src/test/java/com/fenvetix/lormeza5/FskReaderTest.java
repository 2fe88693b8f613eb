package com.fenvetix.lormeza5;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dorledex.swiper.swip.SwiperInfo;
import com.fenvetix.core2.swiper.ESwiperType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import readers.AudioJackReader;
import readers.JackPayment;
import readers.ShadowJack;
import readers.StandInCard;

/** The audio-jack FSK reader (Q206), asked for each swipe over the jack, reads swiped cards for the payment screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowJack.class)
public class FskReaderTest {
    @After
    public void unplug() {
        ShadowJack.unplug();
    }

    @Test
    public void twoCardsThenATimeoutThroughThePaymentController() {
        AudioJackReader reader = new AudioJackReader();
        ShadowJack.plug(reader, RuntimeEnvironment.getApplication());
        JackPayment payment = new JackPayment(ESwiperType.Q206);
        StandInCard card = new StandInCard(StandInCard.Kind.SWIPE, "6222021234567890", "2812");
        SwiperInfo info = payment.pay(card);
        assertEquals(card.ksn + " 622202EEEEEE7890 2812 " + card.track2().length(),
                info.ksn + " " + info.maskedPan + " " + info.expiryDate + " " + info.track2Length);
        assertEquals(Integer.valueOf(0x22), reader.commands.get(0));

        card = new StandInCard(StandInCard.Kind.SWIPE, "6222021234567890128", "3001");
        info = payment.pay(card);
        assertEquals("622202EEEEEEEEE0128 3001 " + card.track2().length(),
                info.maskedPan + " " + info.expiryDate + " " + info.track2Length);

        payment.timesOut();
        payment.close();
    }
}
