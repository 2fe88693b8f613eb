package com.fenvetix.core2.swiper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.dorledex.swiper.swip.SwiperInfo;

import java.net.InetAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import readers.JackPayment;
import readers.StandInCard;
import readers.WifiReader;

/** The WiFi reader, found when the phone is on its network, gives its KSN and swiped cards to the payment screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WifiReaderTest {
    @Test
    public void twoCardsThenATimeoutThroughThePaymentController() throws Exception {
        WifiReader reader = WifiReader.start(InetAddress.getLoopbackAddress());
        try {
            // The phone joins the reader's WiFi network, whose gateway is the reader (here this machine).
            Application app = RuntimeEnvironment.getApplication();
            DhcpInfo dhcp = new DhcpInfo();
            dhcp.gateway = 0x0100007F; // 127.0.0.1
            shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
            app.sendStickyBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(
                    WifiManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)));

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
