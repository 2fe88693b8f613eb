package com.dorledex.swiper.activity.pay;

import static com.belrivio.OlderTestHost.onTop;
import static com.belrivio.OlderTestHost.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.swiper.core.component.SignatureUploadHelper;

import com.belrivio.OlderTestHost;
import com.dorledex.swiper.R;
import com.dorledex.swiper.activity.result.SignatrueActivity;
import com.dorledex.swiper.activity.result.TradeResultActivity;
import com.dorledex.swiper.activity.result.TradeResultSuccessActivity;
import com.dorledex.swiper.bean.CollectionTransInfo;
import com.dorledex.swiper.component.SignatruePollingService;
import com.dorledex.swiper.component.SignatureView;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import readers.AudioJackReader;
import readers.BluetoothReader;
import readers.JackPayment;
import readers.MsrJackReader;
import readers.PinPadJackReader;
import readers.PulseJackReader;
import readers.ShadowJack;
import readers.StandInCard;
import readers.WifiReader;

/**
 * Card collections as OldReceiptSwipeBusiness starts them, on the reader the merchant picks on the screen (the
 * Bluetooth reader a search found, or the audio-jack or WiFi reader by its model): the trade goes to the backend with
 * the card data and PIN block, which approves or refuses it.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionPaymentTest {
    private String token;
    private ActivityController<CollectionPaymentActivity> controller;
    private double collectedBefore; // the backend runs for the whole class: earlier tests' trades count today too

    @BeforeClass
    public static void startBackend() {
        OlderTestHost.startBackend(); // before App, which reads the backend's address
    }

    @AfterClass
    public static void stopBackend() {
        OlderTestHost.stopBackend();
    }

    @Before
    public void setUp() throws Exception {
        // The loader (SKLoadingView) turns while the screen waits: animations off, as on a phone, so that idling the
        // main looper ends; location allowed and on; no reader chosen in the app yet.
        JackPayment.newInstallWithLocation();
        token = OlderTestHost.signIn();
        BluetoothReader.install();
        // The phone: Bluetooth on, the merchant's reader paired with it.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice reader = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(reader).setName("ME30 reader");
        shadowOf(adapter).setBondedDevices(Collections.singleton(reader));
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices(); // the app's own MainService, started with App
        onTop(CollectionPaymentActivity.class);
    }

    @After
    public void tearDown() {
        controller.pause().destroy();
        BluetoothReader.uninstall();
        ShadowJack.unplug();
    }

    /**
     * The screen as OldReceiptSwipeBusiness starts it for an order of amount; with no reader chosen, 重新刷卡
     * searches and the merchant picks the reader (the Bluetooth one found, or a jack or WiFi model), which then
     * waits for the card.
     */
    private CollectionPaymentActivity start(String amount, StandInCard card, String reader) throws Exception {
        CollectionPaymentActivity screen = open(amount, card);
        assertEquals("未选择刷卡器，请先添加刷卡器", ((TextView) screen.findViewById(R.id.prompt)).getText().toString());
        JackPayment.choose(screen, reader);
        return screen;
    }

    private CollectionPaymentActivity start(String amount, StandInCard card) throws Exception {
        return start(amount, card, "ME30 reader");
    }

    /** The screen as OldReceiptSwipeBusiness starts it for an order of amount, the card presented. */
    private CollectionPaymentActivity open(String amount, StandInCard card) throws Exception {
        String orderNo = post("mpos/api/v8.0/trade/createOrder", "{\"cardPayAmount\":\"" + amount + "\"}", token)
                .getJSONObject("resultObj").getString("orderNo");
        collectedBefore = collected();
        StandInCard.present(card);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectionPaymentActivity.class);
        CollectionTransInfo transInfo = new CollectionTransInfo();
        transInfo.amount = amount;
        intent.putExtra("trans_info", transInfo);
        intent.putExtra("couponsNumber", orderNo);
        intent.putExtra("isQuickPay", false);
        controller = Robolectric.buildActivity(CollectionPaymentActivity.class, intent).setup();
        return controller.get();
    }

    private double collected() throws Exception {
        return post("mpos/api/v8.0/query/getTodayCollectCount", "{}", token).getJSONObject("resultObj").getDouble("amount");
    }

    /** What this test's screen collected. */
    private double collectedToday() throws Exception {
        return collected() - collectedBefore;
    }

    @Test
    public void chipCardIsPaidSignedAndShownAsCollected() throws Exception {
        CollectionPaymentActivity screen = start("36.80", StandInCard.parse("CHIP:6222021234567890128:2812:123456"));
        assertEquals("¥36.80", ((TextView) screen.findViewById(R.id.soukuan_acount)).getText().toString());
        await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent signIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(SignatrueActivity.class.getName(), signIntent.getComponent().getClassName());
        // The backend approved the trade and the chip took its answer: the order is paid.
        assertEquals(36.8, collectedToday(), 0.001);

        SignatrueActivity sign = Robolectric.buildActivity(SignatrueActivity.class, signIntent).setup().get();
        SignatureView pad = sign.findViewById(R.id.signature);
        long t = SystemClock.uptimeMillis();
        pad.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120, 60, 0));
        pad.onTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, 120, 60, 0));
        sign.findViewById(R.id.completed).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        shadowOf(screen).receiveResult(signIntent, Activity.RESULT_OK, shadowOf(sign).getResultIntent());

        Intent resultIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals(TradeResultSuccessActivity.class.getName(), resultIntent.getComponent().getClassName());
        TradeResultSuccessActivity result = Robolectric.buildActivity(TradeResultSuccessActivity.class, resultIntent).setup().get();
        assertEquals("收款成功", ((TextView) result.findViewById(R.id.tv_trade_msg)).getText().toString());
        assertEquals("¥36.80", ((TextView) result.findViewById(R.id.tv_trade_count)).getText().toString());
        result.findViewById(R.id.ll_trade_detail).performClick();
        TradeResultActivity detail = Robolectric.buildActivity(TradeResultActivity.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        assertEquals("6222021234567890128", ((TextView) detail.findViewById(R.id.tv_no)).getText().toString());
        assertEquals("已发送", ((TextView) detail.findViewById(R.id.tv_proof)).getText().toString());

        // The signature goes up through the polling service, which then drops the pending upload.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SignatruePollingService.class.getName(), service.getComponent().getClassName());
        SignatureUploadHelper helper = SignatureUploadHelper.getInstance();
        assertEquals(3, helper.preferences.getInt("upload_count", -1));
        Robolectric.buildService(SignatruePollingService.class, service).create().startCommand(0, 1);
        await(() -> !helper.preferences.contains("sid"));
    }

    @Test
    public void stripeCardIsPaid() throws Exception {
        CollectionPaymentActivity screen = start("208.00", StandInCard.parse("SWIPE:6228480402564890018:2812:654321"));
        await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        assertEquals(SignatrueActivity.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertEquals(208.0, collectedToday(), 0.001);
    }

    @Test
    public void wrongPinIsRefusedThenTheRightOneIsPaid() throws Exception {
        StandInCard card = StandInCard.parse("CHIP:6222021234567890128:2812:111111");
        CollectionPaymentActivity screen = start("36.80", card);
        TextView prompt = screen.findViewById(R.id.prompt);
        await(() -> "密码错误，请重新刷卡".equals(prompt.getText().toString()));
        assertEquals(0, collectedToday(), 0.001);

        card.pin = "123456";
        screen.findViewById(R.id.re_swip).performClick();
        await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        assertEquals(36.8, collectedToday(), 0.001);
    }

    @Test
    public void removedCardTimeoutAndReswipeShowTheirMessages() throws Exception {
        StandInCard card = StandInCard.parse("CHIP:6222021234567890128:2812:123456");
        card.event = StandInCard.Event.REMOVED;
        CollectionPaymentActivity screen = start("12.50", card);
        TextView prompt = screen.findViewById(R.id.prompt);
        View reswipe = screen.findViewById(R.id.re_swip);
        await(() -> "device invoke failed!3".equals(prompt.getText().toString()));
        assertEquals(View.VISIBLE, reswipe.getVisibility());

        card.event = StandInCard.Event.TIMEOUT;
        reswipe.performClick();
        await(() -> reswipe.getVisibility() == View.VISIBLE);
        assertEquals("刷卡超时，请重新刷卡", prompt.getText().toString());
    }

    /** The screen went on to the signature: the trade was approved. */
    private void signed(CollectionPaymentActivity screen) throws InterruptedException {
        await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        assertEquals(SignatrueActivity.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    @Config(shadows = ShadowJack.class)
    public void audioJackReaderChosenOnTheScreenCollectsAndIsUsedAgainWithoutAsking() throws Exception {
        ShadowJack.plug(new MsrJackReader(), RuntimeEnvironment.getApplication()); // the Q203 stripe reader in the jack
        // A card the issuer does not know is refused though the reader gives no PIN block; a known one is paid.
        CollectionPaymentActivity screen = refusedThenDemoCardPaid("Q203", "12.50", new StandInCard(StandInCard.Kind.SWIPE, "4000123412341234", "2812"));
        assertEquals("6228******0018", screen.transInfo.cardNo);

        // The next collection (the card swiped again) goes to the chosen reader at once: no list is offered.
        controller.pause().destroy();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        signed(open("8.00", StandInCard.parse("SWIPE:6228480402564890018:2812:654321")));
        assertSame(chooser, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(8.0, collectedToday(), 0.001);
    }

    @Test
    public void readerChosenWithNothingInTheJackIsNotKept() throws Exception {
        StandInCard card = StandInCard.parse("SWIPE:6228480402564890018:2812:654321");
        CollectionPaymentActivity screen = start("12.50", card, "Q203");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未选择刷卡器，请先添加刷卡器", ((TextView) screen.findViewById(R.id.prompt)).getText().toString());
        // The next collection asks again.
        controller.pause().destroy();
        screen = open("12.50", card);
        assertEquals("未选择刷卡器，请先添加刷卡器", ((TextView) screen.findViewById(R.id.prompt)).getText().toString());
    }

    @Test
    @Config(shadows = ShadowJack.class)
    public void stripeCardWithItsPinOnTheJackPinPadReaderIsPaidAndTheReaderUsedAgain() throws Exception {
        // The ME30E reader takes the PIN on its pad; the backend finds the card from its enciphered tracks.
        ShadowJack.plug(new PinPadJackReader(), RuntimeEnvironment.getApplication());
        signed(start("208.00", StandInCard.parse("SWIPE:6228480402564890018:2812:654321"), "QV30E"));
        assertEquals(208.0, collectedToday(), 0.001);

        // It is kept under the audio label, and the next collection goes to it at once.
        controller.pause().destroy();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        signed(open("8.00", StandInCard.parse("SWIPE:6228480402564890018:2812:654321")));
        assertSame(chooser, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    @Config(shadows = ShadowJack.class)
    public void savedJackReaderNotInTheJackIsAskedForThenPaysOncePluggedIn() throws Exception {
        StandInCard card = StandInCard.parse("SWIPE:6228480402564890018:2812:654321");
        PinPadJackReader reader = new PinPadJackReader();
        ShadowJack.plug(reader, RuntimeEnvironment.getApplication());
        signed(start("4.00", card, "QV30E")); // an earlier collection keeps the ME30E reader
        controller.pause().destroy();
        // The phone: the reader is taken out of the jack; the headset plug's sticky broadcast says nothing is in.
        ShadowJack.unplug();
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        CollectionPaymentActivity screen = open("4.00", card);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("刷卡器已断开连接", ((TextView) screen.findViewById(R.id.prompt)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.re_swip).getVisibility());

        ShadowJack.plug(reader, RuntimeEnvironment.getApplication());
        signed(screen);
        assertEquals(4.0, collectedToday(), 0.001);
    }

    @Test
    public void wifiReaderChosenOnTheScreenDecidesOnItsCard() throws Exception {
        WifiReader reader = JackPayment.wifiReader();
        try {
            lookAlikeRefusedThenDemoCardPaid("PayFi");
        } finally {
            reader.stop();
        }
    }

    @Test
    @Config(shadows = ShadowJack.class)
    public void headsetJackReaderDecidesOnItsCard() throws Exception {
        ShadowJack.plug(new PulseJackReader(), RuntimeEnvironment.getApplication()); // the Q201 reader in the jack
        lookAlikeRefusedThenDemoCardPaid("Q201");
    }

    @Test
    @Config(shadows = ShadowJack.class)
    public void fskJackReaderDecidesOnItsCard() throws Exception {
        ShadowJack.plug(new AudioJackReader(), RuntimeEnvironment.getApplication()); // the Q206 reader in the jack
        lookAlikeRefusedThenDemoCardPaid("Q206");
    }

    /**
     * On the reader chosen on the screen, a card the backend does not know that shows the demo stripe card's first six
     * and last four digits is refused; the demo stripe card is then paid.
     */
    private void lookAlikeRefusedThenDemoCardPaid(String reader) throws Exception {
        refusedThenDemoCardPaid(reader, "6.70", StandInCard.parse("SWIPE:6228481111111110018:2812:654321"));
    }

    /** On the reader chosen on the screen, the unknown card is refused, then the demo stripe card is paid the amount. */
    private CollectionPaymentActivity refusedThenDemoCardPaid(String reader, String amount, StandInCard unknown) throws Exception {
        CollectionPaymentActivity screen = start(amount, unknown, reader);
        TextView prompt = screen.findViewById(R.id.prompt);
        await(() -> "交易失败".equals(prompt.getText().toString()));
        assertEquals(0, collectedToday(), 0.001);
        StandInCard.present(StandInCard.parse("SWIPE:6228480402564890018:2812:654321"));
        screen.findViewById(R.id.re_swip).performClick();
        signed(screen);
        assertEquals(Double.parseDouble(amount), collectedToday(), 0.001);
        return screen;
    }

    /** Runs the main looper until done holds: the reader and the backend answer on their own threads (15 s at most). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }
}
