/*
 * Builds TLS pieces for network requests: a single shared hostname verifier, and an SSL socket
 * factory whose trust manager is loaded from a "grs_sp.bks" keystore in the app assets. The asset
 * path is prefixed by the brand from GrsApp. Any I/O or setup failure is rethrown as
 * AssertionError, so callers never get null back.
 */
package com.huawei.hms.framework.network.grs.h.g;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsApp;

import com.huawei.secure.android.common.ssl.SecureSSLSocketFactory;
import com.huawei.secure.android.common.ssl.SecureX509TrustManager;
import com.huawei.secure.android.common.ssl.hostname.StrictHostnameVerifier;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public class a_2 {
    /**
     * Created once when the class loads and returned by every call to a().
     */
    private static final HostnameVerifier a = new StrictHostnameVerifier();

    public static HostnameVerifier a() {
        return a;
    }

    public static SSLSocketFactory a(Context context) {
        try {
            InputStream inputStream = context.getAssets().open(GrsApp.getInstance().getBrand("/") + "grs_sp.bks");

            SecureX509TrustManager trustStore = new SecureX509TrustManager(inputStream, "");

            return new SecureSSLSocketFactory(trustStore);
        } catch (IOException | NoSuchAlgorithmException | KeyManagementException e) {
            throw new AssertionError(e);
        }
    }
}
