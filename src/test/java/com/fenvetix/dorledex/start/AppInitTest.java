package com.fenvetix.dorledex.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.fenvetix.dorledex.App;
import com.fenvetix.dorledex.manage.ServiceManage;
import com.fenvetix.dorledex.room.AppDataBase;
import com.fenvetix.dorledex.weex.module.LKLSKBRequestConfigModule;

import org.apache.weex.WXSDKEngine;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.net.form.RetrofitHolder;
import backend.BackendServer;

/** App.onCreate's init sets up the client, the database, the user, the service and Weex. */
@RunWith(RobolectricTestRunner.class)
public class AppInitTest {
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

    @Test
    public void initSetsUpTheApp() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && !(ready(app) && WXSDKEngine.getModuleClass("NativeCallBackModule") != null)) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(RetrofitHolder.retrofit.baseUrl().toString().startsWith(server.baseUrl()));
        assertNotNull(AppDataBase.instance);
        assertNotNull(app.userInfo);
        assertEquals(LKLSKBRequestConfigModule.class, WXSDKEngine.getModuleClass("LKLSKBRequestConfigModule"));
        assertNotNull(ServiceManage.Companion.getInstance().mainService);
    }

    private static boolean ready(App app) {
        try {
            return RetrofitHolder.retrofit != null && AppDataBase.instance != null && app.userInfo != null
                    && ServiceManage.Companion.getInstance().mainService != null;
        } catch (RuntimeException notYet) {
            return false;
        }
    }
}
