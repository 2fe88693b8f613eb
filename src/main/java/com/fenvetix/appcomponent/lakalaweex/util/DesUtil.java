/*
 * Encrypts and decrypts text with single DES or triple DES in ECB mode with PKCS5 padding, with
 * keys always given as hex strings. The string encrypt methods turn text into bytes with the
 * platform default charset and return upper-case hex ciphertext. The string decrypt methods parse
 * hex ciphertext back to bytes first. Each byte-level method builds a key from the hex key, makes
 * a fresh Cipher and runs one doFinal, rethrowing any failure as an unchecked exception that
 * carries the original message.
 */
package com.fenvetix.appcomponent.lakalaweex.util;

import android.text.TextUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DesUtil {
    private static final String ALGORITHM_3DES = "DESede";
    private static final String ALGORITHM_DES = "DES";
    private static final String TRANSFORMATION_3DES_ECB_PKCS5 = "DESede/ECB/PKCS5Padding";
    private static final String TRANSFORMATION_DES_ECB_PKCS5 = "DES/ECB/PKCS5Padding";

    /**
     * Writes two lowercase hex digits per byte, so 0x0A gives "0a" and -1 gives "ff" after masking
     * with 255; null or empty input returns null rather than "".
     */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder("");
        if (bytes != null && bytes.length > 0) {
            for (int i = 0; i < bytes.length; i++) {
                String hex = Integer.toHexString(bytes[i] & 255);
                if (hex.length() < 2) {
                    sb.append(0);
                }
                sb.append(hex);
            }
            return sb.toString();
        }
        return null;
    }

    public static String decryptDES(String data, String key) {
        return decryptDES(hexToByteArray(data), key);
    }

    public static String decryptWith3Des(String data, String key) {
        return decryptWith3Des(toByteArray(data), key);
    }

    public static String encryptDES(String data, String key) {
        return encryptDES(data.getBytes(), key);
    }

    public static String encryptWith3Des(String data, String key) {
        return encryptWith3Des(data.getBytes(), key);
    }

    /**
     * Parses pairs of hex digits, in either case, high digit first, so "1F" becomes (1 << 4) | 15
     * = 31; null or empty input gives null, which SecretKeySpec rejects when it is used as a key.
     */
    private static byte[] hexToByteArray(String hex) {
        if (TextUtils.isEmpty(hex)) {
            return null;
        }
        String value = hex.toLowerCase();
        byte[] b = new byte[(value.length() >> 1)];
        int j = 0;
        for (int i = 0; i < value.length(); i++) {
            // i counts output bytes while j counts characters, so the loop ends once every digit
            // pair has been consumed.
            if (j > value.length() - 1) {
                return b;
            }
            b[i] = (byte) ((byte) (Character.digit(value.charAt(j), 16) & 255) << 4);
            b[i] = (byte) (b[i] | ((byte) (Character.digit(value.charAt(j + 1), 16) & 255)));
            j += 2;
        }
        return b;
    }

    /**
     * Uses the same hex parsing as hexToByteArray, here for the triple DES key and ciphertext.
     */
    private static byte[] toByteArray(String myString) {
        if (TextUtils.isEmpty(myString)) {
            return null;
        }
        String value = myString.toLowerCase();
        byte[] b = new byte[(value.length() >> 1)];
        int j = 0;
        for (int i = 0; i < value.length(); i++) {
            if (j > value.length() - 1) {
                return b;
            }
            b[i] = (byte) ((byte) (Character.digit(value.charAt(j), 16) & 255) << 4);
            b[i] = (byte) (b[i] | ((byte) (Character.digit(value.charAt(j + 1), 16) & 255)));
            j += 2;
        }
        return b;
    }

    /**
     * Mode 2 is Cipher.DECRYPT_MODE; the key hex must decode to a length DES accepts, such as 16
     * digits for eight bytes, and the plaintext is rebuilt with the default charset.
     */
    public static String decryptDES(byte[] data, String key) {
        try {
            SecretKeySpec k = new SecretKeySpec(hexToByteArray(key), ALGORITHM_DES);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION_DES_ECB_PKCS5);
            cipher.init(2, k);
            byte[] result = cipher.doFinal(data);
            return new String(result);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    public static String decryptWith3Des(byte[] data, String key) {
        try {
            SecretKeySpec k = new SecretKeySpec(toByteArray(key), ALGORITHM_3DES);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION_3DES_ECB_PKCS5);
            cipher.init(2, k);
            byte[] result = cipher.doFinal(data);
            return new String(result);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Mode 1 is Cipher.ENCRYPT_MODE; PKCS5 always adds padding, so 5 input bytes give 8 cipher
     * bytes (16 hex digits) and 8 give 16 (32 digits), and the hex is never null here.
     */
    public static String encryptDES(byte[] data, String key) {
        try {
            SecretKeySpec k = new SecretKeySpec(hexToByteArray(key), ALGORITHM_DES);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION_DES_ECB_PKCS5);
            cipher.init(1, k);
            return bytesToHexString(cipher.doFinal(data)).toUpperCase();
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Works like encryptDES but with a DESede key, which needs more key material, such as 48 hex
     * digits for 24 bytes.
     */
    public static String encryptWith3Des(byte[] data, String key) {
        try {
            SecretKeySpec k = new SecretKeySpec(toByteArray(key), ALGORITHM_3DES);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION_3DES_ECB_PKCS5);
            cipher.init(1, k);
            return bytesToHexString(cipher.doFinal(data)).toUpperCase();
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }
}
