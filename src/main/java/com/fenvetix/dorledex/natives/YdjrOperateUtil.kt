/*
 * Signs in to an SDK through FenvetixWeex.oauthSdk, sending the merchant's user id and the hex MD5
 * of the app secret. After the first success it skips the call unless forced, and it keeps that
 * state in authorized on the shared singleton. verify suspends until the SDK callback answers, so
 * callers get the outcome directly as a Boolean.
 */
package com.fenvetix.dorledex.natives

import com.fenvetix.appcomponent.lakalaweex.FenvetixWeex
import com.fenvetix.appcomponent.lakalaweex.http.NativeNetRequest
import com.fenvetix.dorledex.App
import foundation.kit.java.base.Md5Utils
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class YdjrOperateUtil {

    /**
     * Set only by a successful verify and never reset here, so later non-forced verify calls
     * return true without contacting the SDK.
     */
    var authorized = false

    var unReadPending = false

    /**
     * Same condition verify uses to decide whether to call the SDK, so callers can ask before
     * suspending.
     */
    fun needCheck(force: Boolean) = force || !authorized

    suspend fun verify(force: Boolean): Boolean {
        if (force || !authorized) {
            // Null when no merchant info is loaded; it is passed to oauthSdk as is.
            val userId = App.instance.userInfo.merchantInfoBean?.userId
            val digest = try {
                MessageDigest.getInstance("MD5")
            } catch (e: NoSuchAlgorithmException) {
                throw IllegalStateException("System doesn't support MD5 algorithm.")
            }
            digest.update(password.toByteArray(Charsets.UTF_8))
            val hashBytes = digest.digest()
            // Hex-encode the 16-byte MD5 digest
            val hexChars = CharArray(32)
            var index = 0
            // Each byte gives two characters, high nibble first: byte 0xAB is Int -85, (-85 ushr
            // 4) and 0xf is 10 and -85 and 0xf is 11, so it writes HEX_DIGITS[10] then
            // HEX_DIGITS[11].
            for (i in 0 until 16) {
                val value = hashBytes[i].toInt()
                hexChars[index++] = Md5Utils.HEX_DIGITS[(value ushr 4) and 0xf]
                hexChars[index++] = Md5Utils.HEX_DIGITS[value and 0xf]
            }
            val sign = String(hexChars)
            // Turns the callback API into a suspending call; on failure it resolves to false and
            // leaves authorized unchanged, so the next call tries again.
            return suspendCoroutine { continuation ->
                FenvetixWeex.getInstance().oauthSdk(appId, sign, userId, object : NativeNetRequest.OauthSdkCallBack {
                    override fun onFail(err: String?) {
                        continuation.resume(false)
                    }

                    override fun onSuccess() {
                        authorized = true
                        continuation.resume(true)
                    }

                })
            }
        }
        return true
    }

    companion object {
        private const val appId = "YOUR_APP_ID"

        private const val password = "YOUR_APP_SECRET"

        fun getInstance(): YdjrOperateUtil {
            return instanceLazy.value
        }

        /**
         * SYNCHRONIZED lazy creates a single instance across threads, so every caller shares one
         * authorized flag.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { YdjrOperateUtil() }
    }
}

private class UnReadMessageCallback(private val util: YdjrOperateUtil) : (Boolean) -> Unit {
    /**
     * Clears the pending flag whatever the result is.
     */
    override fun invoke(result: Boolean) {
        util.unReadPending = false
    }
}
