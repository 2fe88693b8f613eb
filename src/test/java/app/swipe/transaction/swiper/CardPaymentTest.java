package app.swipe.transaction.swiper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import com.dorledex.swiper.activity.pay.CollectionPaymentActivity;
import com.dorledex.swiper.swip.SwiperInfo;
import com.dorledex.swiper.swip.SwiperProcessState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.swipe.transaction.SwiperCallback;
import readers.BluetoothReader;
import readers.JackPayment;
import readers.StandInCard;

/**
 * A card payment on the Bluetooth reader the merchant chose on the payment screen, through the screen's reader
 * controller (this test takes its news in the screen's place).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardPaymentTest {
    private final List<SwiperProcessState> states = new ArrayList<>();
    private SwiperInfo last;
    private SwiperController controller;

    @Before
    public void setUp() {
        BluetoothReader.install();
        // The phone: Bluetooth on, the merchant's reader paired with it.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice reader = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(reader).setName("ME30 reader");
        shadowOf(adapter).setBondedDevices(Collections.singleton(reader));
        CollectionPaymentActivity screen = JackPayment.paymentScreen();
        controller = screen.swiperController;
        controller.callback = new SwiperCallback() {
            public void onProcessStateChanged(SwiperProcessState state, SwiperInfo info) {
                states.add(state);
                last = info;
            }
            public void onInfoUpdated(SwiperInfo info) { }
            public void onSwipeStarted(SwiperInfo info) { }
            public void onSwipeCompleted(SwiperInfo info) { }
        };
        JackPayment.choose(screen, "ME30 reader");
        await(SwiperProcessState.DEVICE_CONNECTED);
    }

    @After
    public void tearDown() {
        controller.swiperHost.destroy();
        BluetoothReader.uninstall();
    }

    @Test
    public void chipCardIsReadPinTakenAndApproved() {
        StandInCard.present(new StandInCard(StandInCard.Kind.CHIP, "6222021234567890128", "2812"));
        controller.startTransaction("12.50");
        await(SwiperProcessState.PIN_INPUT_COMPLETE);
        assertEquals(SwiperInfo.CardType.ICCard, last.cardType);
        assertEquals("6222021234567890128", last.maskedPan);
        assertTrue(last.icData, last.icData.contains("9F0206000000001250"));
        assertEquals(6, last.pinLength);

        controller.secondIssuance("00");
        await(SwiperProcessState.EMV_FINISH);
    }

    @Test
    public void swipedCardIsReadAndPinTaken() {
        StandInCard.present(new StandInCard(StandInCard.Kind.SWIPE, "6222021234567890128", "2812"));
        controller.startTransaction("12.50");
        await(SwiperProcessState.PIN_INPUT_COMPLETE);
        assertEquals(SwiperInfo.CardType.MSC, last.cardType);
        assertEquals("622202*********0128", last.maskedPan);
        assertEquals("201", last.serviceCode);
        assertEquals(8, last.pinBlock.length);
    }

    @Test
    public void contactlessCardIsRead() {
        StandInCard.present(new StandInCard(StandInCard.Kind.CONTACTLESS, "6222021234567890128", "2812"));
        controller.startTransaction("3.00");
        await(SwiperProcessState.PIN_INPUT_COMPLETE);
        assertEquals(SwiperInfo.CardType.NCCard, last.cardType);
        assertTrue(last.icData, last.icData.contains("9F0206000000000300"));
    }

    @Test
    public void wrongPinIsDeclinedByTheIssuer() {
        StandInCard.present(new StandInCard(StandInCard.Kind.CHIP, "6222021234567890128", "2812"));
        controller.startTransaction("8.00");
        await(SwiperProcessState.PIN_INPUT_COMPLETE);
        controller.secondIssuance("55"); // the issuer's answer for an incorrect PIN
        await(SwiperProcessState.EMV_CANCEL);
        assertEquals("55", last.message);
    }

    @Test
    public void removedCardAndTimeoutStopThePayment() {
        StandInCard card = new StandInCard(StandInCard.Kind.CHIP, "6222021234567890128", "2812");
        card.event = StandInCard.Event.REMOVED;
        StandInCard.present(card);
        controller.startTransaction("12.50");
        await(SwiperProcessState.ERROR);
        assertEquals("device invoke failed!3", last.message);

        card.event = StandInCard.Event.TIMEOUT;
        controller.startTransaction("12.50");
        await(SwiperProcessState.TIMEOUT);
    }

    private void await(SwiperProcessState state) {
        for (int i = 0; i < 3000 && !states.contains(state); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("no " + state + " in " + states, states.contains(state));
        states.clear();
    }
}
