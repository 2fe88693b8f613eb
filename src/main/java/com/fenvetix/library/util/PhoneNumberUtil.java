package com.fenvetix.library.util;

import android.support.v4.media.session.PlaybackStateCompatApi21;

/**
 * Checks a mobile number with the app's own phone rule (PlaybackStateCompatApi21.I).
 */
public class PhoneNumberUtil {

    public static boolean isValidPhoneNumber(String phone) {
        return PlaybackStateCompatApi21.I(phone);
    }
}
