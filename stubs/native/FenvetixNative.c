/*
 * Stand-in for libFenvetixNative, the vendor's native library behind
 * com.fenvetix.foundation.jni.FenvetixNative, which can't be had.
 *
 * getLoginPublicKey gives the public half of the login-password key pair that the backend
 * stand-in (stubs/backend/State.java) decrypts with; both halves were made for the stand-ins.
 * generateMac makes the trade requests' MAC under a terminal MAC key made for this stand-in (the
 * vendor's key is not in the tree). The other natives (getPasswordPublicKey, encryptPwd) hold the
 * vendor's own keys and nothing in the app calls them: they are left out, so a call to one of them
 * fails with UnsatisfiedLinkError as without the library. getKeyBoardPrivateKey gives the private half
 * of the security keyboard's pair made for the stand-ins (its public half is the keyboard stand-in's
 * built-in key, stubs/native/iProtectFENVETIX.c).
 *
 * Build: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux FenvetixNative.c -o libFenvetixNative.so
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <string.h>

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

/* The terminal MAC key (K1 | K2) made for this stand-in. */
static const unsigned char MAC_KEY[16] = {
    0xB9, 0xC7, 0x5E, 0xE2, 0x2B, 0x61, 0x33, 0x73, 0xAB, 0xEA, 0x76, 0xF1, 0x0F, 0x89, 0x6F, 0x24};

/* DES (FIPS 46-3): its tables, bit positions counted from 1 at the most significant bit. */
static const unsigned char IP[64] = {
    58, 50, 42, 34, 26, 18, 10, 2, 60, 52, 44, 36, 28, 20, 12, 4, 62, 54, 46, 38, 30, 22, 14, 6, 64, 56, 48, 40, 32, 24, 16, 8,
    57, 49, 41, 33, 25, 17, 9, 1, 59, 51, 43, 35, 27, 19, 11, 3, 61, 53, 45, 37, 29, 21, 13, 5, 63, 55, 47, 39, 31, 23, 15, 7};
static const unsigned char FP[64] = {
    40, 8, 48, 16, 56, 24, 64, 32, 39, 7, 47, 15, 55, 23, 63, 31, 38, 6, 46, 14, 54, 22, 62, 30, 37, 5, 45, 13, 53, 21, 61, 29,
    36, 4, 44, 12, 52, 20, 60, 28, 35, 3, 43, 11, 51, 19, 59, 27, 34, 2, 42, 10, 50, 18, 58, 26, 33, 1, 41, 9, 49, 17, 57, 25};
static const unsigned char E[48] = {
    32, 1, 2, 3, 4, 5, 4, 5, 6, 7, 8, 9, 8, 9, 10, 11, 12, 13, 12, 13, 14, 15, 16, 17,
    16, 17, 18, 19, 20, 21, 20, 21, 22, 23, 24, 25, 24, 25, 26, 27, 28, 29, 28, 29, 30, 31, 32, 1};
static const unsigned char P[32] = {
    16, 7, 20, 21, 29, 12, 28, 17, 1, 15, 23, 26, 5, 18, 31, 10, 2, 8, 24, 14, 32, 27, 3, 9, 19, 13, 30, 6, 22, 11, 4, 25};
static const unsigned char PC1[56] = {
    57, 49, 41, 33, 25, 17, 9, 1, 58, 50, 42, 34, 26, 18, 10, 2, 59, 51, 43, 35, 27, 19, 11, 3, 60, 52, 44, 36,
    63, 55, 47, 39, 31, 23, 15, 7, 62, 54, 46, 38, 30, 22, 14, 6, 61, 53, 45, 37, 29, 21, 13, 5, 28, 20, 12, 4};
static const unsigned char PC2[48] = {
    14, 17, 11, 24, 1, 5, 3, 28, 15, 6, 21, 10, 23, 19, 12, 4, 26, 8, 16, 7, 27, 20, 13, 2,
    41, 52, 31, 37, 47, 55, 30, 40, 51, 45, 33, 48, 44, 49, 39, 56, 34, 53, 46, 42, 50, 36, 29, 32};
static const unsigned char SHIFTS[16] = {1, 1, 2, 2, 2, 2, 2, 2, 1, 2, 2, 2, 2, 2, 2, 1};
static const unsigned char S[8][64] = {
    {14, 4, 13, 1, 2, 15, 11, 8, 3, 10, 6, 12, 5, 9, 0, 7, 0, 15, 7, 4, 14, 2, 13, 1, 10, 6, 12, 11, 9, 5, 3, 8,
     4, 1, 14, 8, 13, 6, 2, 11, 15, 12, 9, 7, 3, 10, 5, 0, 15, 12, 8, 2, 4, 9, 1, 7, 5, 11, 3, 14, 10, 0, 6, 13},
    {15, 1, 8, 14, 6, 11, 3, 4, 9, 7, 2, 13, 12, 0, 5, 10, 3, 13, 4, 7, 15, 2, 8, 14, 12, 0, 1, 10, 6, 9, 11, 5,
     0, 14, 7, 11, 10, 4, 13, 1, 5, 8, 12, 6, 9, 3, 2, 15, 13, 8, 10, 1, 3, 15, 4, 2, 11, 6, 7, 12, 0, 5, 14, 9},
    {10, 0, 9, 14, 6, 3, 15, 5, 1, 13, 12, 7, 11, 4, 2, 8, 13, 7, 0, 9, 3, 4, 6, 10, 2, 8, 5, 14, 12, 11, 15, 1,
     13, 6, 4, 9, 8, 15, 3, 0, 11, 1, 2, 12, 5, 10, 14, 7, 1, 10, 13, 0, 6, 9, 8, 7, 4, 15, 14, 3, 11, 5, 2, 12},
    {7, 13, 14, 3, 0, 6, 9, 10, 1, 2, 8, 5, 11, 12, 4, 15, 13, 8, 11, 5, 6, 15, 0, 3, 4, 7, 2, 12, 1, 10, 14, 9,
     10, 6, 9, 0, 12, 11, 7, 13, 15, 1, 3, 14, 5, 2, 8, 4, 3, 15, 0, 6, 10, 1, 13, 8, 9, 4, 5, 11, 12, 7, 2, 14},
    {2, 12, 4, 1, 7, 10, 11, 6, 8, 5, 3, 15, 13, 0, 14, 9, 14, 11, 2, 12, 4, 7, 13, 1, 5, 0, 15, 10, 3, 9, 8, 6,
     4, 2, 1, 11, 10, 13, 7, 8, 15, 9, 12, 5, 6, 3, 0, 14, 11, 8, 12, 7, 1, 14, 2, 13, 6, 15, 0, 9, 10, 4, 5, 3},
    {12, 1, 10, 15, 9, 2, 6, 8, 0, 13, 3, 4, 14, 7, 5, 11, 10, 15, 4, 2, 7, 12, 9, 5, 6, 1, 13, 14, 0, 11, 3, 8,
     9, 14, 15, 5, 2, 8, 12, 3, 7, 0, 4, 10, 1, 13, 11, 6, 4, 3, 2, 12, 9, 5, 15, 10, 11, 14, 1, 7, 6, 0, 8, 13},
    {4, 11, 2, 14, 15, 0, 8, 13, 3, 12, 9, 7, 5, 10, 6, 1, 13, 0, 11, 7, 4, 9, 1, 10, 14, 3, 5, 12, 2, 15, 8, 6,
     1, 4, 11, 13, 12, 3, 7, 14, 10, 15, 6, 8, 0, 5, 9, 2, 6, 11, 13, 8, 1, 4, 10, 7, 9, 5, 0, 15, 14, 2, 3, 12},
    {13, 2, 8, 4, 6, 15, 11, 1, 10, 9, 3, 14, 5, 0, 12, 7, 1, 15, 13, 8, 10, 3, 7, 4, 12, 5, 6, 11, 0, 14, 9, 2,
     7, 11, 4, 1, 9, 12, 14, 2, 0, 6, 10, 13, 15, 3, 5, 8, 2, 1, 14, 7, 4, 10, 8, 13, 15, 12, 9, 0, 3, 5, 6, 11}};

/* The n bits that table picks from the width-bit value in. */
static uint64_t permute(uint64_t in, const unsigned char *table, int n, int width) {
    uint64_t out = 0;
    for (int i = 0; i < n; i++) {
        out = (out << 1) | ((in >> (width - table[i])) & 1);
    }
    return out;
}

/* One block enciphered (or deciphered) with DES under the 8-byte key. */
static uint64_t des(uint64_t block, const unsigned char *key, int decipher) {
    uint64_t k = 0, sub[16];
    for (int i = 0; i < 8; i++) {
        k = (k << 8) | key[i];
    }
    uint64_t cd = permute(k, PC1, 56, 64);
    uint32_t c = (uint32_t) (cd >> 28), d = (uint32_t) (cd & 0xFFFFFFF);
    for (int r = 0; r < 16; r++) {
        for (int s = 0; s < SHIFTS[r]; s++) {
            c = ((c << 1) | (c >> 27)) & 0xFFFFFFF;
            d = ((d << 1) | (d >> 27)) & 0xFFFFFFF;
        }
        sub[r] = permute(((uint64_t) c << 28) | d, PC2, 48, 56);
    }
    uint64_t b = permute(block, IP, 64, 64);
    uint32_t l = (uint32_t) (b >> 32), r = (uint32_t) b;
    for (int round = 0; round < 16; round++) {
        uint64_t x = permute(r, E, 48, 32) ^ sub[decipher ? 15 - round : round];
        uint32_t f = 0;
        for (int s = 0; s < 8; s++) {
            int six = (int) (x >> (42 - 6 * s)) & 0x3F;
            f = (f << 4) | S[s][(((six >> 4) & 2) | (six & 1)) * 16 + ((six >> 1) & 0xF)];
        }
        uint32_t t = l ^ (uint32_t) permute(f, P, 32, 32);
        l = r;
        r = t;
    }
    return permute(((uint64_t) r << 32) | l, FP, 64, 64);
}

/*
 * The MAC of data's bytes, zero-padded to whole 8-byte blocks (no data: one zero block), as 16 hex
 * digits: the last block of their DES CBC encipherment under K1 (ISO 9797-1 algorithm 1), with
 * ISO9797_3 that block then deciphered under K2 and enciphered under K1 again (algorithm 3). The
 * stand-in has one terminal key: termid is not read, nor the third argument (the app passes "").
 */
JNIEXPORT jstring JNICALL
Java_com_fenvetix_foundation_jni_FenvetixNative_generateMac(JNIEnv *env, jclass cls, jstring termid, jstring data,
                                                            jstring key, jboolean iso9797_3) {
    (void) cls;
    (void) termid;
    (void) key;
    const char *text = (*env)->GetStringUTFChars(env, data, NULL);
    size_t len = strlen(text), i = 0;
    uint64_t mac = 0;
    do {
        uint64_t block = 0;
        for (size_t j = 0; j < 8; j++) {
            block = (block << 8) | (i + j < len ? (unsigned char) text[i + j] : 0);
        }
        mac = des(mac ^ block, MAC_KEY, 0);
        i += 8;
    } while (i < len);
    (*env)->ReleaseStringUTFChars(env, data, text);
    if (iso9797_3) {
        mac = des(des(mac, MAC_KEY + 8, 1), MAC_KEY, 0);
    }
    char hex[17];
    snprintf(hex, sizeof hex, "%016llX", (unsigned long long) mac);
    return (*env)->NewStringUTF(env, hex);
}
