package com.fenvetix.library.util;

import java.io.UnsupportedEncodingException;

/**
 * Builds lowercase hex MD5 strings from the UTF-8 bytes of text, using one shared digest object.
 */
public class Md5Util {
    private static java.security.MessageDigest digest = null;

    static {
        // A runtime without MD5 makes class loading fail instead of leaving digest null.
        try {
            digest = java.security.MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String md5Hex(final String str) {
        try {
            byte[] bs;
            // The single shared digest is locked so that concurrent callers do not mix their
            // input. Each digest() call also resets it for the next use.
            synchronized (digest) {
                bs = digest.digest(str.getBytes("UTF-8"));
            }
            StringBuilder sb = new StringBuilder(40);
            for (byte x : bs) {
                // Pads bytes below 0x10 to two digits, so 0x0a gives "0a" and 0xff gives "ff". A
                // 16-byte digest therefore yields 32 characters.
                if ((x & 0xff) >> 4 == 0) {
                    sb.append("0").append(Integer.toHexString(x & 0xff));
                } else {
                    sb.append(Integer.toHexString(x & 0xff));
                }
            }
            return sb.toString();
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
