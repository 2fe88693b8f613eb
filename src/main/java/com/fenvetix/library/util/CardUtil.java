package com.fenvetix.library.util;

/**
 * Card-number display helpers.
 */
public class CardUtil {

    /** The card number in groups of four digits, e.g. "6222 0212 3456 7890". */
    public static String formatCardNumber(String cardNo) {
        String digits = cardNo == null ? "" : cardNo.replace(" ", "");
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                out.append(' ');
            }
            out.append(digits.charAt(i));
        }
        return out.toString();
    }

    /** The same grouping under the name the older screens call. */
    public static String formatCardNo(String cardNo) {
        return formatCardNumber(cardNo);
    }
}
