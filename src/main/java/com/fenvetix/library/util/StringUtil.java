package com.fenvetix.library.util;

/**
 * Text helpers of the old screens.
 */
public class StringUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    /** A phone number as typed, without spaces, dashes and a leading +86 / 86 country code. */
    public static String normalizePhoneNumber(String phone) {
        if (phone == null) {
            return "";
        }
        String digits = phone.replaceAll("[\\s-]", "");
        if (digits.startsWith("+86")) {
            digits = digits.substring(3);
        } else if (digits.startsWith("86") && digits.length() == 13) {
            digits = digits.substring(2);
        }
        return digits;
    }

    /** The text on one line: line breaks and runs of spaces become one space, the ends trimmed. */
    public static String formatString(String text) {
        return text.replaceAll("\\s+", " ").trim();
    }
}
