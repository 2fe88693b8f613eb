package com.fenvetix.core2.swiper;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dorledex.swiper.swip.SwiperInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import readers.JackPayment;
import readers.StandInCard;
import readers.WifiReader;

/** The WiFi reader, found when the phone is on its network, gives its KSN and swiped cards to the payment screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WifiReaderTest {
    @Test
    public void twoCardsThenATimeoutThroughThePaymentController() throws Exception {
        WifiReader reader = JackPayment.wifiReader();
        try {
            JackPayment payment = new JackPayment(ESwiperType.PayFi);
            StandInCard card = new StandInCard(StandInCard.Kind.SWIPE, "6222021234567890128", "2812");
            SwiperInfo info = payment.pay(card);
            assertEquals(card.ksn.toLowerCase() + " 622202*********0128 2812 34",
                    info.ksn + " " + info.maskedPan + " " + info.expiryDate + " " + info.track2Length);

            info = payment.pay(new StandInCard(StandInCard.Kind.SWIPE, "6217001234567890", "3001"));
            assertEquals("621700******7890 3001 31", info.maskedPan + " " + info.expiryDate + " " + info.track2Length);

            payment.timesOut();
            payment.close();
        } finally {
            reader.stop();
        }
    }
}
