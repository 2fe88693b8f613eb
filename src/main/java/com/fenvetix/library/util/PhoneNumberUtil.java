package com.fenvetix.library.util;

/**
 * Checks a mainland mobile number: 11 digits starting with 1.
 */
public class PhoneNumberUtil {

    public static boolean isValidPhoneNumber(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
