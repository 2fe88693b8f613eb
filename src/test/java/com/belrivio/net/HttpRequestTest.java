package com.belrivio.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import app.http.callback2.ApiRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** How the old network layer resolves a request's URL and when it signs a request with a MAC. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpRequestTest {

    @After
    public void clearBackend() {
        System.clearProperty("dorledex.backend");
    }

    private static ApiRequest send(String url, String mac) {
        ApiRequest request = ApiRequest.createWithoutContext(url, HttpRequest.RequestMethod.POST);
        request.params.putString("Amount", " 12.00 ");
        if (mac != null) {
            request.params.putString("mac", mac);
        }
        request.send();
        return request;
    }

    @Test
    public void relativeAndServerUrlsResolveAgainstTheBackendKeepingThePath() {
        System.setProperty("dorledex.backend", "http://127.0.0.1:9/");
        assertEquals("http://127.0.0.1:9/mpos7.0/api/v1.0/business/mpos/d0/getTradeList",
                send("v1.0/business/mpos/d0/getTradeList", null).url);
        assertEquals("http://127.0.0.1:9/mpos7.0/api/v1.0/getCommonDict",
                send("msvr://v1.0/getCommonDict", null).url);
        System.clearProperty("dorledex.backend");
        assertEquals("https://mpos.example/mpos7.0/api/", ApiRequest.baseUrl());
    }

    @Test
    public void onlyTradeRequestsWithoutACallerMacAreSigned() {
        System.setProperty("dorledex.backend", "http://127.0.0.1:9/");
        // No trade path: nothing is signed.
        assertNull(send("v1.0/business/mpos/d0/withdrawalBySid", null).params.find("mac"));
        // An ewallet trade is never signed.
        assertNull(send("v1.0/ewallet/trade/pay", null).params.find("mac"));
        // A MAC the caller gave is kept as it is.
        assertEquals("CAFEBABE", send("v1.0/trade/pay", "CAFEBABE").params.find("mac"));
    }
}
