/*
 * Declares static native methods backed by the FenvetixNative library, which the static
 * initializer loads on first class use so every native can resolve before it is called.
 */
package com.fenvetix.foundation.jni;

public class FenvetixNative {

    static {
        System.loadLibrary("FenvetixNative");
    }

    public static native String getLoginPublicKey();

    public static native String generateMac(String str, String str2, String str3, boolean IsISO9797_3);

    public static native String getPasswordPublicKey(boolean nowPayment);

    //键盘密码加密
    public static native String encryptPwd(String pwd,String cardNo, String systrace_date,boolean nowPayment);

    public static native String getKeyBoardPrivateKey ();
}
