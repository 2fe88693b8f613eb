package com.fenvetix.appcomponent.notifymessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenvetix.appcomponent.common.inter.CommonEventCallback;
import com.fenvetix.appcomponent.lakalaweex.http.NativeNetRequest;
import com.fenvetix.appcomponent.lakalaweex.util.SPUtils;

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

import app.http.HttpClient;
import backend.BackendServer;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/** The oauth and the home screen's latest message, through the Weex network layer and the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LKLNotifyMessageBusinessTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start(0);
        // What FenvetixWeex.initNetWork sets up (FenvetixWeex waits in src/pending with WeexManager).
        HttpClient.retrofit = new Retrofit.Builder().baseUrl(server.baseUrl()).client(new OkHttpClient())
                .addConverterFactory(ScalarsConverterFactory.create()).build();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void oauthTokenThenLatestMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.init(app);
        final CountDownLatch signedIn = new CountDownLatch(1);
        final String[] failure = new String[1];
        NativeNetRequest.oauthSdk("DORLEDEX", "0f3c", "13800000000", new NativeNetRequest.OauthSdkCallBack() {
            @Override
            public void onSuccess() {
                signedIn.countDown();
            }

            @Override
            public void onFail(String msg) {
                failure[0] = msg;
                signedIn.countDown();
            }
        });
        assertTrue(signedIn.await(10, TimeUnit.SECONDS));
        assertEquals(null, failure[0]);
        assertFalse(SPUtils.getString("accessToken").isEmpty());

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

    @Test
    public void unknownUserGetsNoToken() throws Exception {
        SPUtils.init(RuntimeEnvironment.getApplication());
        final CountDownLatch done = new CountDownLatch(1);
        final String[] failure = new String[1];
        NativeNetRequest.oauthSdk("DORLEDEX", "0f3c", "13999999999", new NativeNetRequest.OauthSdkCallBack() {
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
        assertNotNull(failure[0]);
        assertTrue(SPUtils.getString("accessToken").isEmpty());
    }
}
