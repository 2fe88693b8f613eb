package com.fenvetix.library.util;

import android.support.v4.media.session.AppHelpers;

/**
 * Checks a mobile number with the app's own phone rule (AppHelpers.isPhoneNumber).
 */
public class PhoneNumberUtil {

    public static boolean isValidPhoneNumber(String phone) {
        return AppHelpers.isPhoneNumber(phone);
    }
}
