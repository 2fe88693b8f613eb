/*
 * Implements X509TrustManager by handing client and server chain checks to the platform's default
 * trust manager, built from the system trust store.
 */
package app.common

import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * 使用系统默认信任库校验证书
 */
open class TrustAllManager : X509TrustManager {

    /**
     * Built once, on the first check; a null KeyStore makes the factory load the system default
     * store, and first() throws if it yields no X509TrustManager.
     */
    private val systemTrustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    @Throws(CertificateException::class)
    override fun checkClientTrusted(chain: Array<X509Certificate>?, authType: String?) {
        // 空参数不做校验
        if (chain == null || chain.isEmpty() || authType.isNullOrEmpty()) return
        systemTrustManager.checkClientTrusted(chain, authType)
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(chain: Array<X509Certificate>?, authType: String?) {
        // 空参数不做校验
        if (chain == null || chain.isEmpty() || authType.isNullOrEmpty()) return
        systemTrustManager.checkServerTrusted(chain, authType)
    }

    /**
     * Returns an empty issuer list rather than the system manager's list.
     */
    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return arrayOf()
    }
}
