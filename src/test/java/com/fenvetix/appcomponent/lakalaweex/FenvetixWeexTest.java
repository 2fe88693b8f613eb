package com.fenvetix.appcomponent.lakalaweex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import com.dorledex.swiper.swip.ConnectType;
import com.dorledex.swiper.swip.MultiConnectionManager;
import com.dorledex.swiper.swip.SwiperInfo;
import com.fenvetix.appcomponent.lakalaweex.activity.WxPageActivity;
import com.fenvetix.appcomponent.lakalaweex.module.DeviceManagerModule;
import com.fenvetix.appcomponent.lakalaweex.module.PaymentModule;
import com.fenvetix.appcomponent.lakalaweex.util.AssetsUtil;
import com.fenvetix.appcomponent.lakalaweex.util.SPUtils;
import com.fenvetix.appcomponent.paymentManager.bean.PaymentModel;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.weex.WXSDKEngine;
import org.apache.weex.WXSDKInstance;
import org.apache.weex.bridge.JSCallback;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.swipe.transaction.PreferenceHolder;
import app.swipe.transaction.SwiperDevice;
import readers.BluetoothReader;
import readers.StandInCard;

/** J42/J43: the SDK starts, the cashier page opens in WxPageActivity, and its payment module runs a card on the reader. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FenvetixWeexTest {
    private final List<PaymentModel> results = new ArrayList<>();

    @After
    public void tearDown() {
        BluetoothReader.uninstall();
    }

    @Test
    public void cashierPageTakesACardOnTheReader() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothReader.install();
        SwiperDevice reader = new SwiperDevice();
        reader.name = "ME30 reader";
        reader.address = "00:11:22:33:44:55";
        reader.connectType = ConnectType.BLUETOOTH;
        PreferenceHolder.instance.editor.putString(MultiConnectionManager.DEVICE_LIST_KEY,
                MultiConnectionManager.SEPARATOR + reader).putString("default_name", reader.name).commit();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        FenvetixWeex.getInstance().init(app, FenvetixWeex.Environment.PRODUCT, "MPOS_SKB", "face.lic", true);
        assertEquals(PaymentModule.class, WXSDKEngine.getModuleClass("PaymentModule"));
        assertEquals(DeviceManagerModule.class, WXSDKEngine.getModuleClass("DeviceManagerModule"));

        File page = new File(AssetsUtil.getSourceFilesDir(app) + "/wxsrc" + FenvetixWeex.BusinessType.MERCHANT_RECEIPT.path);
        page.getParentFile().mkdirs();
        Files.write(page.toPath(), "// cashier".getBytes(StandardCharsets.UTF_8));
        SPUtils.putString("accessToken", "token-1");
        FenvetixWeex.getInstance().startMerchantReceipt(app, "12.50", "18X", "T0001", null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WxPageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("12.50", SPUtils.getString("swipeAmount"));

        WxPageActivity activity = Robolectric.buildActivity(WxPageActivity.class, started).setup().get();
        WXSDKInstance instance = activity.mWxRender.getWXSDKInstance();
        for (int i = 0; i < 300 && instance.getRootComponent() == null; i++) idle();
        assertEquals(page.getPath(), instance.getBundleUrl());
        assertNotNull(instance.getRootComponent());

        Map<String, Object> info = new HashMap<>();
        info.put("busId", "18X");
        info.put("swipeAmount", "12.50");
        info.put("transTypeName", "消费");
        instance.callModuleMethod("PaymentModule", "startPayment", info, new JSCallback() {
            public void invoke(Object data) { results.add((PaymentModel) data); }
            public void invokeAndKeepAlive(Object data) { results.add((PaymentModel) data); }
        });
        await("onProcessEvent", "DEVICE_CONNECTED");

        StandInCard.present(new StandInCard(StandInCard.Kind.SWIPE, "6222021234567890128", "2812"));
        instance.callModuleMethod("PaymentModule", "sendSwipeCommand", "");
        SwiperInfo card = (SwiperInfo) await("startPayment", null).getData();
        assertEquals(SwiperInfo.CardType.MSC, card.cardType);
        assertEquals("622202*********0128", card.maskedPan);
        assertEquals(8, card.pinBlock.length);
    }

    private PaymentModel await(String method, Object state) {
        for (int i = 0; i < 3000; i++) {
            for (PaymentModel model : new ArrayList<>(results)) {
                if (model.getMethod().equals(method) && (state == null || state.equals(model.getState()))) return model;
            }
            idle();
        }
        throw new AssertionError("no " + method + " " + state + " in " + results.size() + " results");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
