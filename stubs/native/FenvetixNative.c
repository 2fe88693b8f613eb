/*
 * Stand-in for libFenvetixNative, the vendor's native library behind
 * com.fenvetix.foundation.jni.FenvetixNative, which can't be had.
 *
 * Only getLoginPublicKey is given: the public half of the login-password key pair that the backend
 * stand-in (stubs/backend/State.java) decrypts with; both halves were made for the stand-ins. The
 * other natives (generateMac, getPasswordPublicKey, encryptPwd) hold the vendor's own keys, which are
 * not in the tree: they are left out, so a call to one of them fails with UnsatisfiedLinkError as
 * without the library. getKeyBoardPrivateKey answers null (no key): every security-keyboard field
 * (SecurityEditText) fetches it when it is built, and its decryption then refuses.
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

JNIEXPORT jstring JNICALL
Java_com_fenvetix_foundation_jni_FenvetixNative_getKeyBoardPrivateKey(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
    return NULL;
}
