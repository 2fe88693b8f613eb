/*
 * Exposes two native string transforms through a lazily created shared instance. The byte-array
 * variants add Base64 on the Java side: bytes are encoded before the native encipher, and the
 * native decipher output is decoded afterwards.
 */
package com.fenvetix.library.util;

import android.util.Base64;

import java.io.IOException;

public class KeyUtils {

    static {
        System.loadLibrary("options-lib");
    }

    private static KeyUtils keyUtils = null;

    public static KeyUtils getInstance() {
        if (keyUtils == null) {
            keyUtils = new KeyUtils();
        }
        return keyUtils;
    }

    /**
     * 加密key
     */
    public String EncipherKey(String key) {
        return encipher(key);
    }

    /**
     * 解密key
     */
    public String DecipherKey(String key) {
        return decipher(key);
    }

    /**
     * 解密key
     */
    public byte[] DecipherKeyToByte(String key) throws IOException {
        // The native output must be valid Base64; otherwise Base64.decode throws
        // IllegalArgumentException.
        return Base64.decode(DecipherKey(key), Base64.DEFAULT);
    }

    /**
     * 加密byte[]类型的key
     */
    public String EncipherKeyFrom(byte[] key) {
        // Base64.DEFAULT adds line breaks and a trailing newline, so they become part of the
        // string passed to the native encipher.
        String pinKey = EncipherKey(new String(Base64.encode(key, Base64.DEFAULT)));
        return pinKey;
    }

    private native String encipher(String key);

    private native String decipher(String key);

    private native String getLoginPublicKey();


}
