package com.fenvetix.dorledex.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.avos.avoscloud.AVAnalytics;
import com.avos.avoscloud.AVOSCloud;
import com.fenvetix.dorledex.room.AppDataBase;
import com.fenvetix.dorledex.start.Opening;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.adv.core.AdManager;
import app.net.form.RetrofitHolder;
import backend.BackendServer;

/** What the app's start brings up on the SDK side: AVOS analytics, the config query, the ad SDK. */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {
    private static BackendServer server;

    @BeforeClass
    public static void backend() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("dorledex.backend", server.baseUrl());
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The splash of a first open (past the guide) starts analytics and the ad SDK: the install events go to the stats
     * server, and the ad SDK binds its service and fills its cache. The install events and the v8 requests carry the
     * manifest's channel (Channel_ID 1). (The other test here opens nothing.)
     */
    @Test
    public void firstOpenSendsInstallEventsAndFillsTheAdCache() throws Exception {
        Opening.open();
        assertTrue(AVOSCloud.getServer(AVOSCloud.SERVER_TYPE.STATS).startsWith(server.baseUrl()));
        AVAnalytics.Event installed = null;
        for (AVAnalytics.Event event : AVAnalytics.queue) {
            if (event.name.equals("AnalyticsAppFirstInstall")) installed = event;
        }
        assertNotNull(installed);
        assertEquals("1", installed.channel);
        assertTrue(installed.server.startsWith(server.baseUrl()));
        String[] channel = new String[1];
        OkHttpClient v8 = ((OkHttpClient) RetrofitHolder.retrofit.callFactory()).newBuilder().addNetworkInterceptor(chain -> {
            channel[0] = chain.request().header("X-Client-CHN");
            return chain.proceed(chain.request());
        }).build();
        v8.newCall(new Request.Builder().url(RetrofitHolder.retrofit.baseUrl()).build()).execute().close();
        assertEquals("1", channel[0]);
        await(() -> AdManager.getInstance().cache != null
                && AdManager.getInstance().cache.adShowDataByKey.containsKey("AD_MAIN_BANNER1"));
        assertEquals(server.baseUrl() + "static/ad/AD_MAIN_BANNER1.png",
                AdManager.getInstance().cache.adShowDataByKey.get("AD_MAIN_BANNER1").getImageUrl());
    }

    @Test
    public void configQueryGoesThroughMainServiceIntoTheDatabase() throws Exception {
        await(() -> ServiceManage.Companion.getInstance().getConnected());
        AvosManage.Companion.getInstance().initConfig();
        await(() -> {
            try {
                return Executors.newSingleThreadExecutor().submit(() -> AppDataBase.instance.loginDao().getConfig()).get() != null;
            } catch (Exception e) {
                return false;
            }
        });
    }
}
