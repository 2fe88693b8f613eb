package readers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.ListAdapter;

import com.dorledex.swiper.R;
import com.dorledex.swiper.activity.pay.CollectionPaymentActivity;
import com.dorledex.swiper.bean.CollectionTransInfo;
import com.dorledex.swiper.swip.SwiperInfo;
import com.dorledex.swiper.swip.SwiperProcessState;
import com.fenvetix.core2.swiper.ESwiperType;

import java.net.InetAddress;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.swipe.transaction.PreferenceHolder;
import app.swipe.transaction.SwiperCallback;
import app.swipe.transaction.swiper.SwiperController;

/**
 * A payment on the audio-jack or WiFi reader of a model that the merchant chose on the payment screen, through the
 * screen's reader controller: its states and the card data it hands over (this run takes them in the screen's
 * place). The main looper runs with its clock, which the SDKs' watchdogs read where a test's Config instruments them.
 */
public class JackPayment implements SwiperCallback {
    public final List<SwiperProcessState> states = new ArrayList<>();
    private final List<SwiperProcessState> seen = new ArrayList<>();
    public final SwiperController controller;
    private SwiperInfo completed;
    private static FileLock wifiBox;

    /** The merchant opens the payment screen with no reader chosen yet and chooses the model there. */
    public JackPayment(ESwiperType model) {
        CollectionPaymentActivity screen = paymentScreen();
        controller = screen.swiperController;
        controller.callback = this;
        choose(screen, model.name());
        await(SwiperProcessState.DEVICE_CONNECTED);
    }

    /**
     * The payment screen, opened for a collection on a new install (the reader preferences' singleton outlives a test
     * in this JVM: no reader is chosen yet); the phone has location allowed and on, which the screen asks for first,
     * and animations off, so the screen's turning loader ends its turns and idling the main looper ends.
     */
    public static CollectionPaymentActivity paymentScreen() {
        newInstallWithLocation();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, CollectionPaymentActivity.class).putExtra("trans_info", new CollectionTransInfo());
        return Robolectric.buildActivity(CollectionPaymentActivity.class, intent).setup().get();
    }

    /** A new install (no reader chosen), location allowed and on, animations off. */
    public static void newInstallWithLocation() {
        PreferenceHolder.instance.editor.clear().commit();
        ValueAnimator.setDurationScale(0);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** With no reader chosen, the merchant taps 重新刷卡 and picks the reader of that name from the list (after the 5 s search). */
    public static void choose(CollectionPaymentActivity screen, String reader) {
        screen.findViewById(R.id.re_swip).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AlertDialog readers = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter items = readers.getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (reader.equals(items.getItem(i))) {
                shadowOf(readers).clickOnItem(i);
                return;
            }
        }
        throw new AssertionError(reader + " is not offered");
    }

    /**
     * The WiFi reader box on this machine, and the phone on its network, whose gateway is the reader (127.0.0.1). The
     * box's ports are fixed (the app listens on 9889), so test JVMs that run at once take it in turn: the lock is held
     * until this JVM ends.
     */
    public static WifiReader wifiReader() throws Exception {
        if (wifiBox == null) {
            wifiBox = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "dorledex-wifi-reader.lock"),
                    StandardOpenOption.CREATE, StandardOpenOption.WRITE).lock();
        }
        WifiReader reader = WifiReader.start(InetAddress.getLoopbackAddress());
        Application app = RuntimeEnvironment.getApplication();
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007F; // 127.0.0.1
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        app.sendStickyBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(
                WifiManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)));
        return reader;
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
