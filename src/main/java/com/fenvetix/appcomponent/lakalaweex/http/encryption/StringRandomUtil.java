package com.fenvetix.appcomponent.lakalaweex.http.encryption;

import java.security.SecureRandom;

/**
 * Written for the Weex layer's missing random-string helper (session keys of CryptionManager): letters and digits.
 */
public class StringRandomUtil {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String getStringRandom(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        return sb.toString();
    }
}
