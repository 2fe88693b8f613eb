package core.pay.app.http

import java.util.Base64

/**
 * HTTPS 客户端的证书库：CLIENT 为 PKCS12 客户端证书库，TRUST 为 BKS 信任库。
 * 原有的证书不在代码树中；这里的两个库是空库（不含证书与私钥），后台替身经本机的 HTTP 访问。
 */
object CertificateCodeMain {
    @JvmField
    val CLIENT: ByteArray = Base64.getDecoder().decode(
            "MGUCAQMwEQYJKoZIhvcNAQcBoAQEAjAAME0wMTANBglghkgBZQMEAgEFAAQgX26V/4WPwK5SJmpxuhUy0sJdfOoqIgpm31dbCBLAQn8EFDJ2joFN/9gyfalkRJ9HPqucyKXmAgInEA==")

    @JvmField
    val TRUST: ByteArray = Base64.getDecoder().decode(
            "AAAAAgAAABQuZFG7sW5yewTg5Q7rC03KMeGdnAAABZcA+dcaOrvGgxjutbfhOfBy2LbDQEQ=")
}
