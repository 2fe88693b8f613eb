package com.fenvetix.dorledex.common.util;

/**
 * Display formats of the old screens for card and ID numbers.
 */
public class Util {

    /** A card number masked to its first six and last four digits: "622202******7890". */
    public static String formatBankCardNumber(String cardNo) {
        if (cardNo == null || cardNo.length() < 10 || cardNo.contains("*")) {
            return cardNo;
        }
        StringBuilder stars = new StringBuilder();
        for (int i = 10; i < cardNo.length(); i++) {
            stars.append('*');
        }
        return cardNo.substring(0, 6) + stars + cardNo.substring(cardNo.length() - 4);
    }

    /** The same masking under the name the open-business screen calls. */
    public static String maskIdCardNo(String idCardNo) {
        return formatIdCardNo(idCardNo);
    }

    /** A mainland resident ID in form: 18 characters (17 digits and a digit or X), or the old 15 digits. */
    public static boolean isValidIdCardNo(String idCardNo) {
        return idCardNo != null && idCardNo.matches("\\d{15}|\\d{17}[0-9Xx]");
    }

    /** An ID number with its birth date hidden: the first six and last four characters show. */
    public static String formatIdCardNo(String idCardNo) {
        return formatBankCardNumber(idCardNo);
    }
}
