package com.fenvetix.appcomponent.notifymessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenvetix.appcomponent.common.inter.CommonEventCallback;
import com.fenvetix.appcomponent.lakalaweex.FenvetixWeex;
import com.fenvetix.appcomponent.lakalaweex.http.NativeNetRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/** The home screen's latest message: queried through the Weex network layer, answered as retCode/retData. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LKLNotifyMessageBusinessTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start(0);
        System.setProperty("dorledex.backend", server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("dorledex.backend");
    }

    @Test
    public void latestMessageComesBackThroughTheEventCallback() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FenvetixWeex.getInstance().init(app, FenvetixWeex.Environment.PRODUCT, "MPOS_SKB", "AndroidFINANCE_LIVENESS.lic", true);
        final CountDownLatch signedIn = new CountDownLatch(1);
        FenvetixWeex.getInstance().oauthSdk("DORLEDEX", "0f3c", "13800000000", new NativeNetRequest.OauthSdkCallBack() {
            @Override
            public void onSuccess() {
                signedIn.countDown();
            }

            @Override
            public void onFail(String msg) {
            }
        });
        assertTrue(signedIn.await(10, TimeUnit.SECONDS));
        final CountDownLatch done = new CountDownLatch(1);
        final Object[] answer = new Object[1];
        LKLNotifyMessageBusiness.getInstance().queryHomeLatestMessage(app, "index", "1", new CommonEventCallback() {
            @Override
            public void onEventCallBack(Map<String, Object> param) {
                answer[0] = param;
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        Map<?, ?> map = (Map<?, ?>) answer[0];
        assertEquals(map.toString(), "00", map.get("retCode"));
        assertNotNull(map.get("retData"));
    }
}
