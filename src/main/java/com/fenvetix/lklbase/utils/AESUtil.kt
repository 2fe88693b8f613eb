/*
 * Encrypts text with AES under a password supplied by the caller, and derives a 16-character key
 * from the device ID. When that is not possible it falls back to parts deciphered by KeyUtils from
 * built-in and resource strings. The shared instance is created lazily, and context resolves the
 * Application through AppContextUtil on first use.
 */
package com.fenvetix.lklbase.utils

import android.app.Application
import android.text.TextUtils
import android.util.Base64
import com.fenvetix.library.util.KeyUtils
import com.fenvetix.lklbase.R
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Title: AES 加密
 */
class AESUtil {

    val context: Application by lazy { AppContextUtil.context }

    companion object {

        val instance: AESUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AESUtil() }

    }

    // AES加密 需要异常捕获
    fun encrypt(inpute: String, passworld: String): String {
        if (TextUtils.isEmpty(inpute)) {
            return ""
        }
        // The password bytes (UTF-8 from toByteArray) become the raw key. Their length must be 16,
        // 24 or 32 bytes, or init throws InvalidKeyException.
        val kgen = Cipher.getInstance("AES")
        kgen.init(Cipher.ENCRYPT_MODE, SecretKeySpec(passworld.toByteArray(), "AES"))
        // Base64.DEFAULT wraps long output and appends a newline, so the returned text ends with a
        // line break.
        val result = Base64.encode(kgen.doFinal(inpute.toByteArray()), Base64.DEFAULT)
        return String(result)
    }

    fun getKey(): String? {
        var key: String? = null
        val deviceID = DeviceUtil.getDeviceId2()
        // An empty device ID selects the fallback key. An ID of 16 or more characters is cut, so a
        // 20-character ID keeps its first 16. A shorter ID is placed between two deciphered parts,
        // and the result is cut to 16.
        if (TextUtils.isEmpty(deviceID)) {
            key = "O2SsyUbPrt7CTMphLoym/nXrQlNmuQQTWkli7" + context.getString(R.string.AES_AFTER_ONE)
            key = KeyUtils.getInstance().DecipherKey(key)
        } else if (deviceID.length >= 16) {
            key = deviceID.substring(0, 16)
        } else {
            val AES_BEFORE = KeyUtils.getInstance().DecipherKey("6un6MGJgUeFzZjsYD+17DEdkjtI7Y8Zh")
            val AES_AFTER = KeyUtils.getInstance().DecipherKey(context.getString(R.string.AES_AFTER_TWO))
            key = AES_BEFORE + deviceID + AES_AFTER
            key = key!!.substring(0, 16)
        }
        return key
    }

    val testKey: String? get() {
        val AES_TEST = "9huNEVDsx6lV" + context?.getString(R.string.TEST1)
        return KeyUtils.getInstance().DecipherKey(AES_TEST)
    }

}
