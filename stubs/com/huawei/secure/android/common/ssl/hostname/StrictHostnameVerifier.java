// Stand-in for Huawei's com.huawei.secure.android.common.ssl.hostname.StrictHostnameVerifier (HMS
// secure SSL library, not served): checks the host name against the peer certificate as HTTPS does.
package com.huawei.secure.android.common.ssl.hostname;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class StrictHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String host, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
    }
}
