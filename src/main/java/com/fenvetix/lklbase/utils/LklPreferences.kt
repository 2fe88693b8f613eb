/*
 * Wraps one private SharedPreferences file in a lazily created, synchronized singleton. Booleans
 * and ints are stored under their plain keys, while strings pass through AESUtil for both the
 * entry name and the value. The init block opens the file and one shared editor, which every put
 * method reuses and commits synchronously.
 */
package com.fenvetix.lklbase.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class LklPreferences {
    private val context by lazy { AppContextUtil.context }
    lateinit var sp: SharedPreferences
    lateinit var editor: SharedPreferences.Editor

    /**
     * Runs on the first access of instance, so AppContextUtil.context must already be available by
     * then.
     */
    init {
        sp = context.getSharedPreferences("fenvetixDorledex", Context.MODE_PRIVATE)
        editor = sp.edit()
    }

    fun getBoolean(key: String): Boolean {
        return sp.getBoolean(key, false)
    }

    fun getBooleanOrDefault(key: String, defaultValue: Boolean) = sp.getBoolean(key, defaultValue)

    fun getString(key: String): String? {
        var keyString = AESUtil.instance.getKey() ?: ""
        // The entry name is AESUtil's encrypt of the caller's key, so putString and getString must
        // use the same getKey result for lookups to match.
        val result = AESUtil.instance.encrypt(key, keyString)
        val strResult: String = sp.getString(result, "") ?: ""
        var value: String = ""
        // Stored values are AES-encrypted and Base64-encoded with the same key
        if (!TextUtils.isEmpty(strResult)) {
            val cipher: Cipher = Cipher.getInstance("AES")
            cipher.init(
                    Cipher.DECRYPT_MODE, SecretKeySpec(keyString
                    .toByteArray(Charsets.UTF_8), "AES")
            )
            val encryptArray: ByteArray = Base64.decode(strResult, Base64.DEFAULT)
            val decryptArray: ByteArray = cipher.doFinal(encryptArray)
            value = String(decryptArray, Charsets.UTF_8)
        }
        // Returns an empty string, never null, when no entry exists.
        return value
    }

    fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value)
        editor.commit()
    }

    fun putString(key: String, value: String) {
        var keyString = AESUtil.instance.getKey() ?: ""
        val result = AESUtil.instance.encrypt(key, keyString)
        val valueStr = AESUtil.instance.encrypt(value, keyString)
        editor.putString(result, valueStr)
        editor.commit()
    }

    fun putInt(key: String, value: Int) {
        editor.putInt(key, value)
        editor.commit()
    }

    companion object {
        private val instanceLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LklPreferences() }

        @JvmStatic
        val instance: LklPreferences
            get() = instanceLazy
    }
}
