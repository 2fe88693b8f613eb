package com.fenvetix.core2.encryption;

/**
 * Written for the missing AES helper. Its one caller (AssetsUtil.getUnZipPassword) decodes a password the code
 * keeps hidden; hidden strings are not decoded here, so decrypt refuses.
 */
public class AESUtils {
    public static String decrypt(String data, String key) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
