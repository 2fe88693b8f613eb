package com.fenvetix.appcomponent.lakalaweex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorledex.swiper.swip.ConnectType;
import com.dorledex.swiper.swip.MultiConnectionManager;
import com.dorledex.swiper.swip.SwiperInfo;
import com.fenvetix.appcomponent.lakalaweex.module.DeviceManagerModule;
import com.fenvetix.appcomponent.lakalaweex.module.PaymentModule;
import com.fenvetix.appcomponent.paymentManager.bean.PaymentModel;

import com.fenvetix.appcomponent.lakalaweex.activity.WxPageActivity;
import com.fenvetix.appcomponent.lakalaweex.http.NativeNetRequest;
import com.fenvetix.appcomponent.lakalaweex.module.PagesContextModule;
import com.fenvetix.appcomponent.lakalaweex.module.RealNaviModule;
import com.fenvetix.appcomponent.lakalaweex.util.AssetsUtil;
import com.fenvetix.appcomponent.lakalaweex.util.SPUtils;

import org.apache.weex.WXSDKEngine;
import org.apache.weex.WXSDKInstance;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.ui.component.WXComponent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.swipe.transaction.PreferenceHolder;
import app.swipe.transaction.SwiperDevice;
import backend.BackendServer;
import readers.BluetoothReader;
import readers.StandInCard;

/**
 * FenvetixWeex as App starts it: modules registered, oauth through the backend, a business page hosted,
 * and the cashier page's payment module taking a card on the reader.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FenvetixWeexTest {
    private BackendServer server;
    private Application app;
    private final List<PaymentModel> payments = new ArrayList<>();

    @Before
    public void setUp() {
        server = BackendServer.start(0);
        System.setProperty("dorledex.backend", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        FenvetixWeex.getInstance().init(app, FenvetixWeex.Environment.PRODUCT, "MPOS_SKB", "AndroidFINANCE_LIVENESS.lic", true);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("dorledex.backend");
        BluetoothReader.uninstall();
    }

    @Test
    public void initRegistersModulesAndOauthGetsTheToken() throws Exception {
        assertEquals(RealNaviModule.class, WXSDKEngine.getModuleClass("NavigationModule"));
        assertEquals(PagesContextModule.class, WXSDKEngine.getModuleClass("PagesContextModule"));
        assertNotNull(WXSDKEngine.getModuleClass("pagreementManagerModule"));
        assertEquals(PaymentModule.class, WXSDKEngine.getModuleClass("PaymentModule"));
        assertEquals(DeviceManagerModule.class, WXSDKEngine.getModuleClass("DeviceManagerModule"));
        assertNotNull(WXSDKEngine.getComponentHolder("img"));

        assertEquals(null, oauth());
        assertFalse(SPUtils.getString("accessToken").isEmpty());
    }

    /** The SDK's oauth for the demo merchant through the backend; its failure message, null when it passed. */
    private String oauth() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        final String[] failure = new String[1];
        FenvetixWeex.getInstance().oauthSdk("DORLEDEX", "0f3c", "13800000000", new NativeNetRequest.OauthSdkCallBack() {
            @Override
            public void onSuccess() {
                done.countDown();
            }

            @Override
            public void onFail(String msg) {
                failure[0] = msg;
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return failure[0];
    }

    @Test
    public void startBusinessHostsThePageWhichAnswersItsCaller() throws Exception {
        File bundle = merchantInfoPage();
        final List<Map<String, Object>> results = new ArrayList<>();
        FenvetixWeex.getInstance().startBusiness(app, FenvetixWeex.BusinessType.MERCHANT_INFO, new FenvetixWeex.PagesBackListener() {
            @Override
            public void onPagesBackListener(Map<String, Object> param) {
                results.add(param);
            }
        });
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WxPageActivity.class.getName(), intent.getComponent().getClassName());

        WxPageActivity page = Robolectric.buildActivity(WxPageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = page.findViewById(R.id.container);
        assertEquals(1, container.getChildCount());
        WXSDKInstance instance = page.mWxRender.getWXSDKInstance();
        assertEquals("// merchant info page", instance.getTemplate());
        assertEquals(bundle.getPath(), instance.getBundleUrl());
        assertEquals(server.baseUrl(), instance.getRenderOptions().get("apiUrl"));

        instance.callModuleMethod("PagesContextModule", "passPageResult", Collections.singletonMap("retCode", "00"));
        assertEquals("00", results.get(0).get("retCode"));

        final List<Object> pushed = new ArrayList<>();
        instance.callModuleMethod("NavigationModule", "push", "/business/merchant/modifyInfo.js", "{\"a\":1}", new JSCallback() {
            @Override
            public void invoke(Object data) {
                pushed.add(data);
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                pushed.add(data);
            }
        });
        assertEquals(true, pushed.get(0));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals("/business/merchant/modifyInfo.js", next.getStringExtra("url"));
        assertEquals("wxsrc", next.getStringExtra("path_key"));
    }

    @Test
    public void pageWhoseUrlEndsInAnEmptyQueryOpens() throws Exception {
        merchantInfoPage();
        FenvetixWeex.getInstance().startBusiness(app, FenvetixWeex.BusinessType.MERCHANT_INFO.path + "?");
        WxPageActivity page = Robolectric.buildActivity(WxPageActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("// merchant info page", page.mWxRender.getWXSDKInstance().getTemplate());
    }

    @Test
    public void pageImagesShowTheirPicturesAndReportTheMissingOne() throws Exception {
        merchantInfoPage();
        FenvetixWeex.getInstance().startBusiness(app, FenvetixWeex.BusinessType.MERCHANT_INFO);
        WxPageActivity activity = Robolectric.buildActivity(WxPageActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        WXSDKInstance page = activity.mWxRender.getWXSDKInstance();
        for (int i = 0; i < 300 && page.getRootComponent() == null; i++) idle();
        // a photo the camera left, which the photo module hands to the page as resLocal:// (the host plays the camera)
        File photo = new File(app.getCacheDir(), "photo.png");
        try (InputStream in = new URL(server.baseUrl() + "static/img/photo.png").openStream()) {
            Files.copy(in, photo.toPath());
        }
        final Map<String, Object> loads = new HashMap<>();
        final List<Object> fired = new ArrayList<>();
        page.addEventListener("load", new JSCallback() {
            public void invoke(Object data) { invokeAndKeepAlive(data); }
            public void invokeAndKeepAlive(Object data) {
                fired.add(((Map<?, ?>) data).get("ref"));
                loads.put((String) ((Map<?, ?>) data).get("ref"), ((Map<?, ?>) ((Map<?, ?>) data).get("data")).get("success"));
            }
        });
        WXComponent hosted = page.createComponent("image", Collections.singletonMap("src", (Object) (server.baseUrl() + "static/img/banner.png")), "load");
        WXComponent taken = page.createComponent("img", Collections.singletonMap("src", (Object) ("resLocal://" + photo.getPath())), "load");
        WXComponent missing = page.createComponent("image", Collections.singletonMap("src", (Object) ("resLocal://" + photo.getPath() + ".gone")), "load");
        for (int i = 0; i < 1000 && loads.size() < 3; i++) idle();
        for (int i = 0; i < 50; i++) idle();

        assertEquals("one load per src", 3, fired.size());

        assertEquals(true, loads.get(hosted.getRef()));
        assertEquals(true, loads.get(taken.getRef()));
        assertEquals(false, loads.get(missing.getRef()));
        assertNotNull(((ImageView) hosted.getHostView()).getDrawable());
        assertNotNull(((ImageView) taken.getHostView()).getDrawable());
    }

    @Test
    public void cashierPageTakesACardOnTheReader() throws Exception {
        BluetoothReader bluetooth = BluetoothReader.install();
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

        File page = new File(AssetsUtil.getSourceFilesDir(app) + "/wxsrc" + FenvetixWeex.BusinessType.MERCHANT_RECEIPT.path);
        page.getParentFile().mkdirs();
        try (FileWriter w = new FileWriter(page)) {
            w.write("// cashier page");
        }
        SPUtils.putString("accessToken", "token-1");
        FenvetixWeex.getInstance().startMerchantReceipt(app, "12.50", "18X", "T0001", null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WxPageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("12.50", SPUtils.getString("swipeAmount"));

        WxPageActivity activity = Robolectric.buildActivity(WxPageActivity.class, started).setup().get();
        WXSDKInstance instance = activity.mWxRender.getWXSDKInstance();
        for (int i = 0; i < 300 && instance.getRootComponent() == null; i++) idle();

        Map<String, Object> info = new HashMap<>();
        info.put("busId", "18X");
        info.put("swipeAmount", "12.50");
        info.put("transTypeName", "消费");
        instance.callModuleMethod("PaymentModule", "startPayment", info, new JSCallback() {
            public void invoke(Object data) { payments.add((PaymentModel) data); }
            public void invokeAndKeepAlive(Object data) { payments.add((PaymentModel) data); }
        });
        await("onProcessEvent", "DEVICE_CONNECTED");

        // The device page reads the same connection: the reader's information, its text fields as text.
        List<Object> answers = new ArrayList<>();
        JSCallback answer = new JSCallback() {
            public void invoke(Object data) { answers.add(data); }
            public void invokeAndKeepAlive(Object data) { answers.add(data); }
        };
        instance.callModuleMethod("DeviceManagerModule", "getDeviceExtInfo", answer);
        instance.callModuleMethod("DeviceManagerModule", "getDeviceUniqueSN", answer);
        Map<?, ?> ext = (Map<?, ?>) answers.get(0);
        assertEquals("9876543210E00001 N5000000001 2.80 1.0.0", ext.get("ksn") + " " + ext.get("sn") + " "
                + ext.get("appVersion").toString().trim() + " " + ext.get("firmwareVersion"));
        assertEquals("0100203020220000010300000000000001050082.80    ", answers.get(1));
        // A payment started again joins no second time.
        payments.clear();
        instance.callModuleMethod("PaymentModule", "startPayment", info, new JSCallback() {
            public void invoke(Object data) { payments.add((PaymentModel) data); }
            public void invokeAndKeepAlive(Object data) { payments.add((PaymentModel) data); }
        });
        await("onProcessEvent", "DEVICE_CONNECTED");
        assertEquals(1, Collections.frequency(bluetooth.commands, "F101"));

        StandInCard.present(new StandInCard(StandInCard.Kind.SWIPE, "6222021234567890128", "2812"));
        instance.callModuleMethod("PaymentModule", "sendSwipeCommand", "");
        SwiperInfo card = (SwiperInfo) await("startPayment", null).getData();
        assertEquals(SwiperInfo.CardType.MSC, card.cardType);
        assertEquals("622202*********0128", card.maskedPan);
        assertEquals(8, card.pinBlock.length);
    }

    @Test
    public void extractZipUnpacksThePageSourcesOnceForTheSameArchive() throws Exception {
        File archive = new File(AssetsUtil.getZipFilesDir(app) + "/wxsrc.lklzip");
        archive.delete();
        File page = new File(app.getCacheDir(), "index.js");
        try (FileWriter w = new FileWriter(page)) {
            w.write("// index page");
        }
        new net.lingala.zip4j.ZipFile(archive).addFile(page);

        FenvetixWeex.getInstance().extractZip(app, "wxsrc");
        File unpacked = new File(AssetsUtil.getSourceFilesDir(app) + "/index.js");
        assertEquals("// index page", new String(Files.readAllBytes(unpacked.toPath()), "UTF-8"));
        assertFalse(SPUtils.getString("wxsrc_fileMd5").isEmpty());

        // The archive's MD5 is stored: the same archive is not unpacked again.
        assertTrue(unpacked.delete());
        FenvetixWeex.getInstance().extractZip(app, "wxsrc");
        assertFalse(unpacked.exists());
    }

    /** The merchant info page's bundle in the unpacked page sources (the host plays the downloaded package), after oauth. */
    private File merchantInfoPage() throws IOException, InterruptedException {
        File bundle = new File(AssetsUtil.getSourceFilesDir(app) + "/wxsrc" + FenvetixWeex.BusinessType.MERCHANT_INFO.path);
        bundle.getParentFile().mkdirs();
        try (FileWriter w = new FileWriter(bundle)) {
            w.write("// merchant info page");
        }
        assertEquals(null, oauth());
        return bundle;
    }

    private PaymentModel await(String method, Object state) {
        for (int i = 0; i < 3000; i++) {
            for (PaymentModel model : new ArrayList<>(payments)) {
                if (model.getMethod().equals(method) && (state == null || state.equals(model.getState()))) return model;
            }
            idle();
        }
        throw new AssertionError("no " + method + " " + state + " in " + payments.size() + " results");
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
