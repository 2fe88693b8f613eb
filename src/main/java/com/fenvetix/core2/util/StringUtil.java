package com.fenvetix.core2.util;

import java.security.SecureRandom;

/**
 * String checks and the text form the old requests send.
 */
public class StringUtil {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /**
     * The value as sent: surrounding white space removed ("  12.00 " gives "12.00").
     */
    public static String formatString(String s) {
        return s == null ? null : s.trim();
    }

    /**
     * length random decimal digits.
     */
    public static String getRandom(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }
}
