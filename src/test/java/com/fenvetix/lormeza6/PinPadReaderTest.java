package com.fenvetix.lormeza6;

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

import readers.JackPayment;
import readers.PinPadJackReader;
import readers.ShadowJack;
import readers.StandInCard;

/**
 * The audio-jack PIN-pad reader (ME30E SDK) powers up on the phone's tone, reads swiped cards and takes their PIN
 * for the payment screen. The SDK's own byte formats for KSN, PAN digits and expiry are blank in the tree: those
 * reach it empty, the encrypted tracks, their lengths and the PIN block come through.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowJack.class, instrumentedPackages = "com.newland.mobjack_me30e.")
public class PinPadReaderTest {
    @After
    public void unplug() {
        ShadowJack.unplug();
    }

    @Test
    public void twoCardsWithTheirPinThenATimeoutThroughThePaymentController() {
        PinPadJackReader reader = new PinPadJackReader();
        ShadowJack.plug(reader, RuntimeEnvironment.getApplication());
        JackPayment payment = new JackPayment(ESwiperType.QV30E);
        StandInCard card = new StandInCard(StandInCard.Kind.SWIPE, "6222021234567890", "2812");
        SwiperInfo info = payment.pay(card);
        assertEquals(card.track1().length() + "/" + card.track2().length() + "/" + card.track3().length() + " "
                        + (card.track2().length() + card.track3().length() + 15) / 16 * 16 + " 8",
                info.track1Length + "/" + info.track2Length + "/" + info.track3Length + " " + info.encTracks.length()
                        + " " + info.pinBlock.length);
        assertEquals(Integer.valueOf(0x8C), reader.commands.get(reader.commands.size() - 1));

        card = new StandInCard(StandInCard.Kind.SWIPE, "6222021234567890128", "3001");
        info = payment.pay(card);
        assertEquals(card.track1().length() + "/" + card.track2().length() + "/" + card.track3().length(),
                info.track1Length + "/" + info.track2Length + "/" + info.track3Length);

        payment.timesOut();
        payment.close();
    }
}
