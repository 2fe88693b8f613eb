/*
 * Stand-in for libiProtectFENVETIX, the vendor's security-keyboard library behind
 * cn.zalreria.iprotect.plugin.CKbdJniLib, which can't be had.
 *
 * It keeps one session per keyboard name (createNativeSession with the same name gives the same
 * handle, so the dialog, keyboard view, head and top layer of one field share it), holds the typed
 * characters, and lays the keys out as a grid over the surface size the keyboard view reports
 * (setSurfaceChanged(width, height, orientation)). There is no GL drawing: the draw calls do nothing.
 *   kbdType 0: rows "1234567890" "qwertyuiop" "asdfghjkl" shift + "zxcvbnm" + delete + done; shift makes
 *   the next letter a capital (tapped again before a letter, it is off)
 *   other types: a number pad "123" "456" "789" delete "0" done
 * Random order (setKbdRandom) shuffles the character keys, again each time the content is cleared.
 * A shift tap changes no content: setTouchPos returns -1.
 * setTouchPos acts on a key on ACTION_UP over the key it went down on and returns 0 (content
 * changed), 1 (done), 0x80001 (maximum length reached, messages[1]) or -1 (nothing changed).
 * Accepts is a POSIX pattern ("[:print:]+" is read as "[[:print:]]+") each new content must match.
 * getContent(publicKey) returns the content RSA-encrypted (PKCS#1) under the given X.509 public key,
 * in Base64. With no key given the keyboard's built-in key is used: the vendor's is not in the tree,
 * so the built-in key here is the public half of a pair made for the stand-ins, whose private half
 * FenvetixNative.getKeyBoardPrivateKey gives (as the login pair is shared with the backend stand-in).
 * getEncryptedPinCode and getMeasureValue answer null, and getLastError says why.
 *
 * Build: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux iProtectFENVETIX.c -o libiProtectFENVETIX.so
 */
#include <jni.h>
#include <regex.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define MAX_SESSIONS 64
#define MAX_CONTENT 256
#define SHIFT '\016'
#define FN(name) Java_cn_zalreria_iprotect_plugin_CKbdJniLib_##name

typedef struct {
    char name[128];
    short kbdType, kbdStyle, kbdMode, randomType, mode, switchMode, logo, finishMode, confirmStyle;
    short maxLen, minLen;
    int contentType, random, vibrator, popMode, darkMode;
    int width, height, downKey, shift;
    char keys[48];
    char accepts[128];
    char content[MAX_CONTENT];
    int len;
    char lastError[128];
} Session;

static Session sessions[MAX_SESSIONS];
static int sessionCount;

static const char *FULL_ROWS[] = {"1234567890", "qwertyuiop", "asdfghjkl", "\016zxcvbnm\b\n"};
static const char *PAD_ROWS[] = {"123", "456", "789", "\b0\n"};

static Session *get(jint handle) {
    return (handle >= 0 && handle < sessionCount) ? &sessions[handle] : NULL;
}

static const char **rows(Session *s) {
    return s->kbdType == 0 ? FULL_ROWS : PAD_ROWS;
}

/* Delete, done and shift keep their places when the keys are shuffled. */
static int fixedKey(char c) {
    return c == '\b' || c == '\n' || c == SHIFT;
}

static void layout(Session *s) {
    const char **r = rows(s);
    int n = 0;
    for (int i = 0; i < 4; i++)
        for (const char *c = r[i]; *c; c++)
            s->keys[n++] = *c;
    s->keys[n] = 0;
    if (!s->random)
        return;
    for (int i = n - 1; i > 0; i--) {
        if (fixedKey(s->keys[i]))
            continue;
        int j;
        do { j = rand() % (i + 1); } while (fixedKey(s->keys[j]));
        char t = s->keys[i]; s->keys[i] = s->keys[j]; s->keys[j] = t;
    }
}

/* The index in keys of the key under (x, y), or -1. */
static int keyAt(Session *s, float x, float y) {
    if (s->width <= 0 || s->height <= 0 || x < 0 || y < 0 || x >= s->width || y >= s->height)
        return -1;
    const char **r = rows(s);
    int row = (int) (y * 4 / s->height), first = 0;
    for (int i = 0; i < row; i++)
        first += (int) strlen(r[i]);
    int cols = (int) strlen(r[row]);
    return first + (int) (x * cols / s->width);
}

static int accepted(Session *s, const char *candidate) {
    char pattern[160];
    const char *a = s->accepts, *end;
    if (!*a)
        return 1;
    /* "[:print:]+" -> "^[[:print:]]+$" */
    if (a[0] == '[' && a[1] == ':' && (end = strstr(a, ":]")) != NULL)
        snprintf(pattern, sizeof pattern, "^[%.*s]%s$", (int) (end + 2 - a), a, end + 2);
    else
        snprintf(pattern, sizeof pattern, "^(%s)$", a);
    regex_t re;
    if (regcomp(&re, pattern, REG_EXTENDED | REG_NOSUB) != 0)
        return 1;
    int ok = regexec(&re, candidate, 0, NULL, 0) == 0;
    regfree(&re);
    return ok;
}

static void clearContent(Session *s) {
    memset(s->content, 0, sizeof s->content);
    s->len = 0;
    s->shift = 0;
    layout(s);
}

JNIEXPORT jint JNICALL FN(createNativeSession)(JNIEnv *env, jobject self, jstring code) {
    const char *name = code ? (*env)->GetStringUTFChars(env, code, NULL) : NULL;
    const char *key = name ? name : "";
    for (int i = 0; i < sessionCount; i++) {
        if (strcmp(sessions[i].name, key) == 0) {
            if (name) (*env)->ReleaseStringUTFChars(env, code, name);
            return i;
        }
    }
    if (sessionCount == 0)
        srand((unsigned) time(NULL));
    if (sessionCount == MAX_SESSIONS) {
        if (name) (*env)->ReleaseStringUTFChars(env, code, name);
        return -1;
    }
    Session *s = &sessions[sessionCount];
    memset(s, 0, sizeof *s);
    strncpy(s->name, key, sizeof s->name - 1);
    strcpy(s->accepts, "[:print:]+");
    s->downKey = -1;
    layout(s);
    if (name) (*env)->ReleaseStringUTFChars(env, code, name);
    return sessionCount++;
}

JNIEXPORT void JNICALL FN(destroyNativeSession)(JNIEnv *env, jobject self, jint h) {
    Session *s = get(h);
    if (s) clearContent(s);
}

#define SET_SHORT(fn, field) \
    JNIEXPORT void JNICALL FN(fn)(JNIEnv *env, jobject self, jint h, jshort v) { \
        Session *s = get(h); if (s) { s->field = v; } }
#define SET_BOOL(fn, field) \
    JNIEXPORT void JNICALL FN(fn)(JNIEnv *env, jobject self, jint h, jboolean v) { \
        Session *s = get(h); if (s) { s->field = v; } }
#define NOOP(fn) \
    JNIEXPORT void JNICALL FN(fn)(JNIEnv *env, jobject self, jint h) { }
#define NOOP_WH(fn) \
    JNIEXPORT void JNICALL FN(fn)(JNIEnv *env, jobject self, jint h, jint w, jint hh) { }
#define NOOP_STR(fn) \
    JNIEXPORT void JNICALL FN(fn)(JNIEnv *env, jobject self, jint h, jstring v) { }

SET_SHORT(setNativeKbdMode, kbdMode)
SET_SHORT(setNativeKbdRandomType, randomType)
SET_SHORT(setNativeKbdStyle, kbdStyle)
SET_SHORT(setNativeMode, mode)
SET_SHORT(setNativeSwitchMode, switchMode)
SET_SHORT(switchNativeLogo, logo)
SET_SHORT(setNativeFinishMode, finishMode)
SET_SHORT(setNativeConfirmStyle, confirmStyle)
SET_SHORT(setNativeMaxLength, maxLen)
SET_SHORT(setNativeMinLength, minLen)
SET_BOOL(setNativeKbdVibrator, vibrator)
SET_BOOL(setNativePopMode, popMode)
SET_BOOL(setNativeDarkMode, darkMode)
NOOP(setNativePopSurfaceCreated)
NOOP(setNativePopTopDrawFrame)
NOOP(setNativePopTopSurfaceCreated)
NOOP(setNativeSurfaceClose)
NOOP(setNativeSurfaceCreated)
NOOP(setNativeInputDrawFrame)
NOOP(setNativeInputSurfaceCreated)
NOOP(setNativeDrawFrame)
NOOP_WH(setNativePopSurfaceChanged)
NOOP_WH(setNativePopTopSurfaceChanged)
NOOP_WH(setNativeInputSurfaceChanged)
NOOP_STR(setNativeAlgorithmCode)
NOOP_STR(setNativeHashRandom)
NOOP_STR(setNativeKbdFactor)

JNIEXPORT void JNICALL FN(setNativePopDrawFrame)(JNIEnv *env, jobject self, jint h, jboolean v) { }
JNIEXPORT void JNICALL FN(setNativeChallengeCode)(JNIEnv *env, jobject self, jint h, jbyteArray v) { }
JNIEXPORT void JNICALL FN(setNativeDictionaryFilter)(JNIEnv *env, jobject self, jint h, jstring f, jint e) { }

JNIEXPORT void JNICALL FN(setNativeKbdType)(JNIEnv *env, jobject self, jint h, jshort v) {
    Session *s = get(h);
    if (s && s->kbdType != v) { s->kbdType = v; layout(s); }
}

JNIEXPORT void JNICALL FN(setNativeKbdRandom)(JNIEnv *env, jobject self, jint h, jboolean v) {
    Session *s = get(h);
    if (s) { s->random = v; layout(s); }
}

JNIEXPORT void JNICALL FN(setNativeContentType)(JNIEnv *env, jobject self, jint h, jint v) {
    Session *s = get(h);
    if (s) s->contentType = v;
}

JNIEXPORT void JNICALL FN(setNativeAccepts)(JNIEnv *env, jobject self, jint h, jstring v) {
    Session *s = get(h);
    if (!s) return;
    s->accepts[0] = 0;
    if (v) {
        const char *a = (*env)->GetStringUTFChars(env, v, NULL);
        strncpy(s->accepts, a, sizeof s->accepts - 1);
        (*env)->ReleaseStringUTFChars(env, v, a);
    }
}

/* The callers pass (width, height, orientation). */
JNIEXPORT void JNICALL FN(setNativeSurfaceChanged)(JNIEnv *env, jobject self, jint h, jint width, jint height, jint orientation) {
    Session *s = get(h);
    if (s) { s->width = width; s->height = height; }
}

JNIEXPORT jint JNICALL FN(setNativeTouchPos)(JNIEnv *env, jobject self, jint h, jint action, jfloat x, jfloat y) {
    Session *s = get(h);
    if (!s) return -1;
    int key = keyAt(s, x, y);
    if (action == 0) { s->downKey = key; return -1; }
    if (action != 1) return -1;
    int down = s->downKey;
    s->downKey = -1;
    if (key < 0 || key != down) return -1;
    char c = s->keys[key];
    if (c == SHIFT) { s->shift = !s->shift; return -1; }
    if (c >= 'a' && c <= 'z' && s->shift) c = (char) (c - 'a' + 'A');
    s->shift = 0;
    if (c == '\n') return 1;
    if (c == '\b') {
        if (s->len == 0) return -1;
        s->content[--s->len] = 0;
        return 0;
    }
    if ((s->maxLen > 0 && s->len >= s->maxLen) || s->len >= MAX_CONTENT - 1) return 0x80001;
    s->content[s->len] = c;
    s->content[s->len + 1] = 0;
    if (!accepted(s, s->content)) { s->content[s->len] = 0; return -1; }
    s->len++;
    return 0;
}

JNIEXPORT jint JNICALL FN(clearNativePlaintext)(JNIEnv *env, jobject self, jint h) {
    Session *s = get(h);
    if (!s) return -1;
    clearContent(s);
    return 0;
}

JNIEXPORT jshort JNICALL FN(getNativeContentLen)(JNIEnv *env, jobject self, jint h) {
    Session *s = get(h);
    return s ? (jshort) s->len : 0;
}

/* 1 when the content is within the minimum and maximum length. */
JNIEXPORT jshort JNICALL FN(getNativeVerify)(JNIEnv *env, jobject self, jint h) {
    Session *s = get(h);
    return s && s->len >= s->minLen && (s->maxLen <= 0 || s->len <= s->maxLen);
}

/* 'W' weak (shorter than 6 or one kind of character), 'M' two kinds, 'S' three or more. */
JNIEXPORT jchar JNICALL FN(getNativeDegree)(JNIEnv *env, jobject self, jint h) {
    Session *s = get(h);
    if (!s) return 'W';
    int digit = 0, lower = 0, upper = 0, other = 0;
    for (int i = 0; i < s->len; i++) {
        char c = s->content[i];
        if (c >= '0' && c <= '9') digit = 1;
        else if (c >= 'a' && c <= 'z') lower = 1;
        else if (c >= 'A' && c <= 'Z') upper = 1;
        else other = 1;
    }
    int kinds = digit + lower + upper + other;
    return s->len < 6 || kinds < 2 ? 'W' : kinds == 2 ? 'M' : 'S';
}

JNIEXPORT jshort JNICALL FN(getNativeEncryptType)(JNIEnv *env, jobject self, jint h) {
    Session *s = get(h);
    return s ? (jshort) s->contentType : 0;
}

JNIEXPORT jboolean JNICALL FN(getNativeKbdVibrator)(JNIEnv *env, jobject self, jint h) {
    Session *s = get(h);
    return s ? (jboolean) s->vibrator : JNI_FALSE;
}

JNIEXPORT jshort JNICALL FN(getNativeHeightType)(JNIEnv *env, jobject self) {
    return 0;
}

JNIEXPORT jlong JNICALL FN(getNativeVersion)(JNIEnv *env, jobject self, jint h) {
    return 1;
}

JNIEXPORT jobjectArray JNICALL FN(getNativeMessages)(JNIEnv *env, jobject self) {
    jclass str = (*env)->FindClass(env, "java/lang/String");
    jobjectArray out = (*env)->NewObjectArray(env, 2, str, NULL);
    (*env)->SetObjectArrayElement(env, out, 0, (*env)->NewStringUTF(env, "A debugger is attached"));
    (*env)->SetObjectArrayElement(env, out, 1, (*env)->NewStringUTF(env, "Maximum length reached"));
    return out;
}

JNIEXPORT jstring JNICALL FN(getNativeLastError)(JNIEnv *env, jobject self, jint h) {
    Session *s = get(h);
    return (*env)->NewStringUTF(env, s ? s->lastError : "no such session");
}

static jbyteArray noKey(Session *s) {
    if (s) strcpy(s->lastError, "the keyboard's built-in key is not available");
    return NULL;
}

JNIEXPORT jbyteArray JNICALL FN(getNativeEncryptedPinCode)(JNIEnv *env, jobject self, jint h) {
    return noKey(get(h));
}

JNIEXPORT jstring JNICALL FN(getNativeMeasureValue)(JNIEnv *env, jobject self, jint h) {
    noKey(get(h));
    return NULL;
}

static const char BUILT_IN_PUBLIC_KEY[] =
    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCBN6ChQFen7s0JdMx9/kB2MR51Ru9ADi7G3UocCDXzw/b2hdX6hMrqXVeUTl6p9pFeRyk8pG"
    "x9jag4y2F6qaeVd+xk8zl9ogqAJEUG+MDEwcguDCIUiVsFWJ94BhoqmyMa9AZfr2Y8zqJfxUJ69PL2o/ytaDA1ca8IObJRJA8X6QIDAQAB";

/* Base64(RSA/ECB/PKCS1Padding(content)) under the X.509 Base64 public key, through java.security. */
JNIEXPORT jstring JNICALL FN(getNativeContent)(JNIEnv *env, jobject self, jint h, jstring publicKey) {
    Session *s = get(h);
    if (!s) return NULL;
    if (publicKey == NULL || (*env)->GetStringUTFLength(env, publicKey) == 0) {
        publicKey = (*env)->NewStringUTF(env, BUILT_IN_PUBLIC_KEY);
    }
    jclass b64 = (*env)->FindClass(env, "java/util/Base64");
    jobject decoder = (*env)->CallStaticObjectMethod(env, b64,
        (*env)->GetStaticMethodID(env, b64, "getMimeDecoder", "()Ljava/util/Base64$Decoder;"));
    jclass decCls = (*env)->GetObjectClass(env, decoder);
    jobject der = (*env)->CallObjectMethod(env, decoder,
        (*env)->GetMethodID(env, decCls, "decode", "(Ljava/lang/String;)[B"), publicKey);
    if ((*env)->ExceptionCheck(env)) goto failed;
    jclass specCls = (*env)->FindClass(env, "java/security/spec/X509EncodedKeySpec");
    jobject spec = (*env)->NewObject(env, specCls, (*env)->GetMethodID(env, specCls, "<init>", "([B)V"), der);
    jclass kfCls = (*env)->FindClass(env, "java/security/KeyFactory");
    jobject kf = (*env)->CallStaticObjectMethod(env, kfCls,
        (*env)->GetStaticMethodID(env, kfCls, "getInstance", "(Ljava/lang/String;)Ljava/security/KeyFactory;"),
        (*env)->NewStringUTF(env, "RSA"));
    if ((*env)->ExceptionCheck(env)) goto failed;
    jobject key = (*env)->CallObjectMethod(env, kf,
        (*env)->GetMethodID(env, kfCls, "generatePublic", "(Ljava/security/spec/KeySpec;)Ljava/security/PublicKey;"), spec);
    if ((*env)->ExceptionCheck(env)) goto failed;
    jclass cipherCls = (*env)->FindClass(env, "javax/crypto/Cipher");
    jobject cipher = (*env)->CallStaticObjectMethod(env, cipherCls,
        (*env)->GetStaticMethodID(env, cipherCls, "getInstance", "(Ljava/lang/String;)Ljavax/crypto/Cipher;"),
        (*env)->NewStringUTF(env, "RSA/ECB/PKCS1Padding"));
    if ((*env)->ExceptionCheck(env)) goto failed;
    (*env)->CallVoidMethod(env, cipher,
        (*env)->GetMethodID(env, cipherCls, "init", "(ILjava/security/Key;)V"), 1, key);
    if ((*env)->ExceptionCheck(env)) goto failed;
    jbyteArray plain = (*env)->NewByteArray(env, s->len);
    (*env)->SetByteArrayRegion(env, plain, 0, s->len, (const jbyte *) s->content);
    jobject sealed = (*env)->CallObjectMethod(env, cipher,
        (*env)->GetMethodID(env, cipherCls, "doFinal", "([B)[B"), plain);
    if ((*env)->ExceptionCheck(env)) goto failed;
    jobject encoder = (*env)->CallStaticObjectMethod(env, b64,
        (*env)->GetStaticMethodID(env, b64, "getEncoder", "()Ljava/util/Base64$Encoder;"));
    jclass encCls = (*env)->GetObjectClass(env, encoder);
    return (jstring) (*env)->CallObjectMethod(env, encoder,
        (*env)->GetMethodID(env, encCls, "encodeToString", "([B)Ljava/lang/String;"), sealed);
failed:
    (*env)->ExceptionClear(env);
    strcpy(s->lastError, "the public key was not accepted");
    return NULL;
}
