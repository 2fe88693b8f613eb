/*
 * On startup, publishes this Application as a static instance and fills the static key fields with
 * literals and string resources. Other code reads these fields directly.
 */
package com.fenvetix.library.encryption;

import android.app.Application;

import com.fenvetix.library.R;

public class EncryApplication extends android.app.Application {
    public static EncryApplication instance;

    public static String aesKeyOne;
    public static String aesAfterOneKey;

    public static String aesKeyTwo;
    public static String aesAfterTwoKey;

    public static String test1Value;
    public static String secretKey;
    public static EncryApplication getInstance() {
        return instance;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the fields, so getInstance() works once onCreate has run and returns null
        // before that.
        instance = this;
        aesKeyOne = "BxFBN6JEN0fx7/Prro4N2PaB7ksJx4ltLxO2OE9EING";
        aesAfterOneKey = getResources().getString(R.string.AES_AFTER_ONE_KEY);
        aesKeyTwo = "HoGP+hXJCAEbZwbnZ5M7AQn6kqG0VE5A4xo40ZTjHb+DDLKL";
        aesAfterTwoKey = getResources().getString(R.string.AES_AFTER_TWO_KEY);
        test1Value = getResources().getString(R.string.TEST1);
        secretKey = "FzVA1lb6x8QIOIILM";
    }
}
