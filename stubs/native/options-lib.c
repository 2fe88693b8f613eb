/*
 * Stand-in for liboptions-lib, the app's native library behind com.fenvetix.library.util.KeyUtils,
 * which is not in the tree. Its encipher/decipher hold the app's hidden keys; they are not made
 * here: both answer null (no key), as a caller without the keys gets nothing.
 *
 * Build: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux options-lib.c -o liboptions-lib.so
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_fenvetix_library_util_KeyUtils_encipher(JNIEnv *env, jobject self, jstring key) {
    (void) env; (void) self; (void) key;
    return NULL;
}

JNIEXPORT jstring JNICALL
Java_com_fenvetix_library_util_KeyUtils_decipher(JNIEnv *env, jobject self, jstring key) {
    (void) env; (void) self; (void) key;
    return NULL;
}
