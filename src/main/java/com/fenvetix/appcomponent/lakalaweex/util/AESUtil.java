/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding. The key is given as a
 * 32-character hex string, that is 16 bytes, and ciphertext travels as hex. toByteArray turns hex
 * keys and ciphertext into bytes, and bytesToHexString turns encrypted bytes back into hex.
 */
package com.fenvetix.appcomponent.lakalaweex.util;

import android.text.TextUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 标准AES算法
 */
public class AESUtil {

    private static final String ALGORITHM_AES = "AES";
    private static final String TRANSFORMATION_AES_ECB_PKCS5 = "AES/ECB/PKCS5Padding";

    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        // Null or empty input gives null, not an empty string.
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            // Masking with 0xFF gives 0 to 255; without it (byte)-1 would print as "ffffffff"
            // instead of "ff".
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            // Single-digit values are padded, so 0x0A becomes "0a" and every byte takes two
            // characters.
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    public static String decryptAES(String hexStr, String hexPsw) {
        // The key must be exactly 32 hex characters; anything else returns null before any crypto
        // work.
        if (TextUtils.isEmpty(hexStr) || TextUtils.isEmpty(hexPsw) ||
                hexPsw.length() != 32) {
            return null;
        }
        try {
            SecretKeySpec key = new SecretKeySpec(toByteArray(hexPsw), ALGORITHM_AES);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION_AES_ECB_PKCS5);
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] result2 = cipher.doFinal(toByteArray(hexStr));
            // The plaintext bytes are decoded with the platform default charset.
            return new String(result2);
        } catch (Exception e) {
            // Bad keys, bad hex or bad padding are rethrown unchecked, keeping only the message.
            throw new RuntimeException(e.getMessage());
        }
    }

    public static String encryptAES(String cleartext, String hexPsw) {
        if (TextUtils.isEmpty(hexPsw) || TextUtils.isEmpty(hexPsw) ||
                hexPsw.length() != 32) {
            return null;
        }
        try {
            SecretKeySpec key = new SecretKeySpec(toByteArray(hexPsw), ALGORITHM_AES);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION_AES_ECB_PKCS5);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] result = cipher.doFinal(cleartext.getBytes());
            // Ciphertext is returned as uppercase hex; decryptAES lowercases its input, so either
            // case is accepted.
            return bytesToHexString(result).toUpperCase();
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    private static byte[] toByteArray(String string) {
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        string = string.toLowerCase();
        // Two hex digits make one byte, so "0aff" gives {0x0A, 0xFF}; j walks the string two
        // characters at a time while i walks the bytes.
        byte[] bytes = new byte[string.length() >> 1];
        for (int i = 0, j = 0; i < string.length(); i++) {
            if (j <= string.length() - 1) {
                bytes[i] = (byte) ((Character.digit(string.charAt(j), 16) & 0xFF) << 4 |
                        Character.digit(string.charAt(j + 1), 16) & 0xFF);
                j += 2;
            } else {
                return bytes;
            }
        }
        return bytes;
    }
}
