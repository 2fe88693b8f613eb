package readers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dorledex.swiper.swip.ConnectType;
import com.dorledex.swiper.swip.MultiConnectionManager;
import com.dorledex.swiper.swip.SwiperInfo;
import com.dorledex.swiper.swip.SwiperProcessState;
import com.fenvetix.core2.swiper.ESwiperType;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import app.swipe.transaction.PreferenceHolder;
import app.swipe.transaction.SwiperCallback;
import app.swipe.transaction.SwiperDevice;
import app.swipe.transaction.swiper.SwiperController;

/**
 * A payment on the merchant's saved audio-jack or WiFi reader of a model, through the payment screen's reader
 * controller as BasePaymentActivity makes it: its states and the card data it hands over. The main looper runs
 * with its clock, which the SDKs' watchdogs read where a test's Config instruments them.
 */
public class JackPayment implements SwiperCallback {
    public final List<SwiperProcessState> states = new ArrayList<>();
    private final List<SwiperProcessState> seen = new ArrayList<>();
    public final SwiperController controller;
    private SwiperInfo completed;

    /** The merchant chose the reader (saved as the default one) and opens the payment screen. */
    public JackPayment(ESwiperType model) {
        SwiperDevice device = new SwiperDevice();
        device.name = model.name();
        device.connectType = ConnectType.AUDIO;
        PreferenceHolder.instance.editor.putString(MultiConnectionManager.DEVICE_LIST_KEY,
                MultiConnectionManager.SEPARATOR + device).putString("default_name", device.name).commit();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        controller = new SwiperController(activity, MultiConnectionManager.class);
        controller.callback = this;
        controller.swiperHost.resume();
        controller.swiperHost.checkConnection(activity);
        await(SwiperProcessState.DEVICE_CONNECTED);
    }

    /** The card is presented for a payment; gives the card data the reader handed over. */
    public SwiperInfo pay(StandInCard card) {
        StandInCard.present(card);
        completed = null;
        controller.startTransaction("12.50");
        until(() -> completed != null || states.contains(SwiperProcessState.ERROR));
        assertTrue(seen.toString(), completed != null);
        states.clear();
        return completed;
    }

    /** No card comes: the reader's wait ends in TIMEOUT once the clock has passed it (70 s). */
    public void timesOut() {
        StandInCard card = new StandInCard(StandInCard.Kind.SWIPE, "6222021234567890", "2812");
        card.event = StandInCard.Event.TIMEOUT;
        StandInCard.present(card);
        controller.startTransaction("12.50");
        await(SwiperProcessState.WAITING_FOR_CARD_SWIPE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
        await(SwiperProcessState.TIMEOUT);
    }

    /** Waits for the state; it and the states before it are taken off the list. */
    public void await(SwiperProcessState state) {
        until(() -> states.contains(state));
        states.subList(0, states.indexOf(state) + 1).clear();
    }

    /** Runs the main looper and its clock until done holds (30 s at most). */
    private void until(BooleanSupplier done) {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(seen.toString(), done.getAsBoolean());
    }

    public void close() {
        controller.swiperHost.destroy();
    }

    public void onProcessStateChanged(SwiperProcessState state, SwiperInfo info) {
        states.add(state);
        seen.add(state);
    }
    public void onInfoUpdated(SwiperInfo info) { }
    public void onSwipeStarted(SwiperInfo info) { }
    public void onSwipeCompleted(SwiperInfo info) { completed = info; }
}
