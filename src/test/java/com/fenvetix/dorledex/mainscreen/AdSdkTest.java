package com.fenvetix.dorledex.mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import app.adv.core.AdCache;

import app.adv.core.AdManager;
import app.adv.core.StatisticsCallback;
import app.adv.db.AdStatisticsDao;
import app.net.ApiClient;
import backend.BackendServer;

import com.fenvetix.advsdk.bean.AdClickBean;
import com.fenvetix.advsdk.bean.AdShowData;
import com.fenvetix.advsdk.bean.StatisticsConfig;
import com.fenvetix.advsdk.enums.Environment;
import com.fenvetix.advsdk.service.AdvManagerService;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okio.Buffer;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The ad client binds the ad service, which fetches the slots' ads into the client's cache, counts displays and uploads them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdSdkTest {

    private BackendServer server;
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void start() {
        server = BackendServer.start(0);
        System.setProperty("dorledex.backend", server.baseUrl());
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void stop() {
        ApiClient.httpClient = null;
        RxJavaPlugins.reset();
        System.clearProperty("dorledex.backend");
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void adsReachCacheAndDisplaysAreUploaded() throws Exception {
        Application ctx = RuntimeEnvironment.getApplication();
        // The ad server client's OkHttp client (ApiClient.httpClient) sees what the statistics upload sends.
        String[] uploaded = new String[1];
        ApiClient.httpClient = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            if (request.url().encodedPath().endsWith("createDisplayLogList")) {
                Buffer body = new Buffer();
                request.body().writeTo(body);
                uploaded[0] = body.readUtf8();
            }
            return chain.proceed(request);
        }).build();
        AdManager manager = AdManager.getInstance();
        manager.context = ctx;
        manager.cache = new AdCache();
        StatisticsConfig config = new StatisticsConfig(false, false, 60);
        // The service side answers the binding the client makes (the intent AdManager.bindService sends).
        Intent bind = new Intent(ctx, AdvManagerService.class).putExtra("appId", "YOUR_ADV_APP_ID")
                .putExtra("deviceSn", "MPOS_APP_COMMON_ID").putExtra("slIds", "")
                .putExtra("statisticsConfig", config).putExtra("environment", Environment.PRODUCT);
        IBinder binder = Robolectric.buildService(AdvManagerService.class, bind).create().get().onBind(bind);
        shadowOf(ctx).setComponentNameAndServiceForBindService(new ComponentName(ctx, AdvManagerService.class), binder);
        manager.appId = "YOUR_ADV_APP_ID";
        manager.deviceSn = "MPOS_APP_COMMON_ID";
        manager.bindService("YOUR_ADV_APP_ID", "MPOS_APP_COMMON_ID", "", config, Environment.PRODUCT);

        await(() -> manager.cache.adShowDataByKey.containsKey("AD_MAIN_BANNER1"));
        AdShowData banner = manager.cache.adShowDataByKey.get("AD_MAIN_BANNER1");
        assertEquals(server.baseUrl() + "static/ad/AD_MAIN_BANNER1.png", banner.getImageUrl());
        AdClickBean[] click = new AdClickBean[1];
        manager.getClickUrl("AD_MAIN_BANNER1", bean -> click[0] = bean);
        assertEquals(server.baseUrl() + "static/ad/AD_MAIN_BANNER1.html", click[0].getHref());

        // A shown banner is counted once; the periodic task uploads the counts after its interval.
        manager.whenConnected(new StatisticsCallback(manager, "AD_MAIN_BANNER1"));
        clock.advanceTimeBy(10, TimeUnit.MILLISECONDS);
        await(() -> AdStatisticsDao.getInstance().queryAll().size() == 1);
        assertEquals(1, AdStatisticsDao.getInstance().queryAll().get(0).getDisplayCount());
        clock.advanceTimeBy(61, TimeUnit.MINUTES);
        await(() -> uploaded[0] != null);
        assertTrue(uploaded[0], uploaded[0].contains("\"slId\":\"AD_MAIN_BANNER1\"") && uploaded[0].contains("\"displayCount\":1"));
    }
}
