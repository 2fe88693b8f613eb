package com.fenvetix.appcomponent.lakalaweex.http;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * Written for the Weex layer's missing SSL factory holder. Its one caller (FenvetixWeex.initNetWork) discards the
 * factory, so this gives the platform's default one and trusts nothing extra.
 */
public class TrustAllSSLScoketFactory {
    private static final TrustAllSSLScoketFactory INSTANCE = new TrustAllSSLScoketFactory();

    public static TrustAllSSLScoketFactory getInstance() {
        return INSTANCE;
    }

    public SSLSocketFactory getSslSocketFactory() {
        try {
            return SSLContext.getDefault().getSocketFactory();
        } catch (Exception e) {
            return (SSLSocketFactory) SSLSocketFactory.getDefault();
        }
    }
}
