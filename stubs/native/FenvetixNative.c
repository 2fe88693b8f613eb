/*
 * Stand-in for libFenvetixNative, the vendor's native library behind
 * com.fenvetix.foundation.jni.FenvetixNative, which can't be had.
 *
 * Only getLoginPublicKey is given: the public half of the login-password key pair that the backend
 * stand-in (stubs/backend/State.java) decrypts with; both halves were made for the stand-ins. The
 * other natives (generateMac, getPasswordPublicKey, encryptPwd) hold the vendor's own keys, which are
 * not in the tree: they are left out, so a call to one of them fails with UnsatisfiedLinkError as
 * without the library. getKeyBoardPrivateKey gives the private half of the security keyboard's pair
 * made for the stand-ins (its public half is the keyboard stand-in's built-in key, stubs/native/iProtectFENVETIX.c).
 *
 * Build: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux FenvetixNative.c -o libFenvetixNative.so
 */
#include <jni.h>

static const char LOGIN_PUBLIC_KEY[] =
    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCkHclIQNq4In3TZ7erxlnb5ccFNjbWC1hjC+liYNU52lYmewRT7qtgiBIW3msLOCj10U7OmP0Z"
    "0QiJvLkV8Hmp6ZpLUShXwKvcr63n1lZruIE39mo68YaAFHVwA6p8jZ5FU2X+GSKNZ7ROfTL1W6uDcjOWL0S0dn+DWpzoi0MunwIDAQAB";

JNIEXPORT jstring JNICALL
Java_com_fenvetix_foundation_jni_FenvetixNative_getLoginPublicKey(JNIEnv *env, jclass cls) {
    (void) cls;
    return (*env)->NewStringUTF(env, LOGIN_PUBLIC_KEY);
}

static const char KEYBOARD_PRIVATE_KEY[] =
    "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgEAAoGBAIE3oKFAV6fuzQl0zH3+QHYxHnVG70AOLsbdShwINfPD9vaF1fqEyupdV5ROXq"
    "n2kV5HKTykbH2NqDjLYXqpp5V37GTzOX2iCoAkRQb4wMTByC4MIhSJWwVYn3gGGiqbIxr0Bl+vZjzOol/FQnr08vaj/K1oMDVxrwg5slEkDxfp"
    "AgMBAAECgYAppwpO4GRBHE+YpD9Ev9/8mWHFkRuPLOM0NGHuvlDR5pHlroemzQZx3KveARMvu2zplIu84g2cvTyELj8aYLTFmcSLHfZKorrAHp"
    "lE4YJ/z1ASZnxDZ9XuqiJ/l4DqKZwoaChpzLF7Y+kpcIoJ6GTVwOiY4Ay3ngOTR356kcM29wJBANAP16O9U3DTez1lOcKnb8dSLwdIwmpDEisf"
    "oPN3U/n6g1I6aXU2Yn6pGTv2t2sPEGaKFvvMjLfXOtJVnqpc2KMCQQCe/Uc4NqFWM1ryrCknWL930tqwNVcvg/bWKZ4OrGQ3cumCiMkwclfymP"
    "BVA0rcngTRJn0jJYo3R9xLxz0EqBoDAkEAl6dEfZPtMurjBGA5FrnmjrlHkB6nnr6eipI2Rd/vdOD1QUVUQtxONJZaz0tIbB+By8vRbt2sn/+g"
    "X1mLGhAs0wJAYDwlANSogZniQiONYYCpnKjnsGMJG/y/y1AzmOQmYR3QVC/hv85mh7SlPIAar0GC3upyMnUFnYKEyOWXfJsX6wJAe+TIW+rXw/"
    "bsRjLFP+Oj75s2HwiFI+GkjlADcCclSxz0auZHsOyZcShYATMyKzCVc30gDyphDzTbvDppVL8gQQ==";

JNIEXPORT jstring JNICALL
Java_com_fenvetix_foundation_jni_FenvetixNative_getKeyBoardPrivateKey(JNIEnv *env, jclass cls) {
    (void) cls;
    return (*env)->NewStringUTF(env, KEYBOARD_PRIVATE_KEY);
}
