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

    /** An ID number with its birth date hidden: the first six and last four characters show. */
    public static String formatIdCardNo(String idCardNo) {
        return formatBankCardNumber(idCardNo);
    }
}
