/*
 * Overwrites the key fields that EncryApplication.onCreate set, using literals and other string
 * resources. EncryApplication.onCreate must have run first, because getInstance() supplies the
 * resources.
 */
package com.fenvetix.library.util;

import com.fenvetix.library.R;
import com.fenvetix.library.encryption.EncryApplication;

public class OptionsUtils {
    public static void loadKeys(){
        EncryApplication.aesKeyOne = "O2MbqJmLiv8MCNjnZqfv/mWvSiKqpUIVAtqb9";
        EncryApplication.aesAfterOneKey = EncryApplication.getInstance().getResources().getString(R.string.AES_AFTER_ONE);

        EncryApplication.aesKeyTwo = "6uj5SPZxLwFdUsgHW+24RKhuyiC6O3Uy";
        EncryApplication.aesAfterTwoKey = EncryApplication.getInstance().getResources().getString(R.string.AES_AFTER_TWO);

        EncryApplication.test1Value = "9huNEVDsx6lV";
        EncryApplication.secretKey = EncryApplication.getInstance().getResources().getString(R.string.TEST1);
    }

}
