package com.fenvetix.appcomponent.lakalaweex.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Written for the Weex layer's missing SHA-256 helper: the hex digest of a UTF-8 string.
 */
public class Sha256Util {
    public static String getSHA256(String str) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(str.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
