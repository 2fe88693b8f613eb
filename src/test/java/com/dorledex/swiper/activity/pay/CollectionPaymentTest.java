package com.dorledex.swiper.activity.pay;

import static com.belrivio.OlderTestHost.onTop;
import static com.belrivio.OlderTestHost.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.swipe.transaction.PreferenceHolder;
import app.swipe.transaction.SwiperDevice;
import app.swiper.core.component.SignatureUploadHelper;

import com.belrivio.OlderTestHost;
import com.dorledex.swiper.R;
import com.dorledex.swiper.activity.result.SignatrueActivity;
import com.dorledex.swiper.activity.result.TradeResultActivity;
import com.dorledex.swiper.activity.result.TradeResultSuccessActivity;
import com.dorledex.swiper.bean.CollectionTransInfo;
import com.dorledex.swiper.component.SignatruePollingService;
import com.dorledex.swiper.component.SignatureView;
import com.dorledex.swiper.swip.ConnectType;
import com.dorledex.swiper.swip.MultiConnectionManager;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import readers.BluetoothReader;
import readers.MsrJackReader;
import readers.ShadowJack;
import readers.StandInCard;

/** J53: a card collection as OldReceiptSwipeBusiness starts it, on the merchant's Bluetooth reader. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowFenvetixNative.class,
        instrumentedPackages = "com.fenvetix.foundation.jni")
public class CollectionPaymentTest {
    private String token;
    private String orderNo;
    private ActivityController<CollectionPaymentActivity> controller;

    @Before
    public void setUp() throws Exception {
        // The loader (SKLoadingView) turns while the screen waits: its animations end at once here,
        // as with animations off on a phone, so that idling the main looper ends.
        ValueAnimator.setDurationScale(0);
        OlderTestHost.startBackend();
        token = OlderTestHost.signIn();
        orderNo = post("mpos/api/v8.0/trade/createOrder", "{\"cardPayAmount\":\"12.50\"}", token)
                .getJSONObject("resultObj").getString("orderNo");
        BluetoothReader.install();
        SwiperDevice device = new SwiperDevice();
        device.name = "ME30 reader";
        device.address = "00:11:22:33:44:55";
        device.connectType = ConnectType.BLUETOOTH;
        PreferenceHolder.instance.editor.putString(MultiConnectionManager.DEVICE_LIST_KEY,
                MultiConnectionManager.SEPARATOR + device).putString("default_name", device.name).commit();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        onTop(CollectionPaymentActivity.class);
    }

    @After
    public void tearDown() {
        controller.pause().destroy();
        BluetoothReader.uninstall();
        OlderTestHost.stopBackend();
    }

    /** The screen as OldReceiptSwipeBusiness starts it. */
    private CollectionPaymentActivity start(StandInCard card) {
        StandInCard.present(card);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectionPaymentActivity.class);
        CollectionTransInfo transInfo = new CollectionTransInfo();
        transInfo.amount = "12.50";
        intent.putExtra("trans_info", transInfo);
        intent.putExtra("couponsNumber", orderNo);
        intent.putExtra("isQuickPay", false);
        controller = Robolectric.buildActivity(CollectionPaymentActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void chipCardIsPaidSignedAndShownAsCollected() throws Exception {
        CollectionPaymentActivity screen = start(StandInCard.parse("CHIP:6222021234567890128:2812:123456"));
        assertEquals("¥12.50", ((TextView) screen.findViewById(R.id.soukuan_acount)).getText().toString());
        await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent signIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(SignatrueActivity.class.getName(), signIntent.getComponent().getClassName());
        // The trade reached the backend: the order is paid.
        assertEquals(12.5, post("mpos/api/v8.0/query/getTodayCollectCount", "{}", token)
                .getJSONObject("resultObj").getDouble("amount"), 0.001);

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
        assertEquals("¥12.50", ((TextView) result.findViewById(R.id.tv_trade_count)).getText().toString());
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
    public void removedCardTimeoutAndReswipeShowTheirMessages() throws Exception {
        StandInCard card = StandInCard.parse("CHIP:6222021234567890128:2812:123456");
        card.event = StandInCard.Event.REMOVED;
        CollectionPaymentActivity screen = start(card);
        TextView prompt = screen.findViewById(R.id.prompt);
        View reswipe = screen.findViewById(R.id.re_swip);
        await(() -> reswipe.getVisibility() == View.VISIBLE);
        assertEquals("device invoke failed!3", prompt.getText().toString());

        card.event = StandInCard.Event.TIMEOUT;
        reswipe.performClick();
        await(() -> reswipe.getVisibility() == View.VISIBLE);
        assertEquals("刷卡超时，请重新刷卡", prompt.getText().toString());
    }

    @Test
    @Config(shadows = ShadowJack.class)
    public void stripeCardOnTheAudioJackReaderIsPaid() throws Exception {
        // The merchant's reader is the audio-jack stripe reader (Q203), in the jack.
        SwiperDevice jack = new SwiperDevice();
        jack.name = "Q203";
        jack.connectType = ConnectType.AUDIO;
        PreferenceHolder.instance.editor.putString(MultiConnectionManager.DEVICE_LIST_KEY,
                MultiConnectionManager.SEPARATOR + jack).putString("default_name", jack.name).commit();
        ShadowJack.plug(new MsrJackReader(), RuntimeEnvironment.getApplication());
        CollectionPaymentActivity screen = start(new StandInCard(StandInCard.Kind.SWIPE, "6222021234567890", "2812"));
        await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent signIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(SignatrueActivity.class.getName(), signIntent.getComponent().getClassName());
        assertEquals("6222******7890", screen.transInfo.cardNo);
        assertEquals(12.5, post("mpos/api/v8.0/query/getTodayCollectCount", "{}", token)
                .getJSONObject("resultObj").getDouble("amount"), 0.001);
        ShadowJack.unplug();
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
