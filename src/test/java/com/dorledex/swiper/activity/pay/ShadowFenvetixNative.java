package com.dorledex.swiper.activity.pay;

import com.fenvetix.foundation.jni.FenvetixNative;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the native library libFenvetixNative in these tests (the library can't be had): the
 * trade MAC, a DES CBC-MAC (ISO 9797-1 algorithm 1, zero padding) of the data under a terminal key
 * made for this stand-in, as hex.
 */
@Implements(FenvetixNative.class)
public class ShadowFenvetixNative {
    static final byte[] TERMINAL_MAC_KEY = {0x31, 0x45, 0x5B, 0x6D, 0x02, 0x7A, 0x19, 0x4C};

    @Implementation
    protected static void __staticInitializer__() {
    }

    /** The login key from the native stand-in library itself (stubs/native), through the JVM's own copy of the class. */
    @Implementation
    public static String getLoginPublicKey() throws ReflectiveOperationException {
        return (String) Class.forName(FenvetixNative.class.getName(), true, ClassLoader.getSystemClassLoader())
                .getMethod("getLoginPublicKey").invoke(null);
    }

    @Implementation
    public static String generateMac(String termid, String data, String key, boolean iso9797_3) {
        try {
        byte[] in = data.getBytes(StandardCharsets.UTF_8);
        byte[] padded = new byte[(in.length + 7) / 8 * 8];
        System.arraycopy(in, 0, padded, 0, in.length);
        Cipher des = Cipher.getInstance("DES/CBC/NoPadding");
        des.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(TERMINAL_MAC_KEY, "DES"), new IvParameterSpec(new byte[8]));
        byte[] out = des.doFinal(padded.length == 0 ? new byte[8] : padded);
        StringBuilder mac = new StringBuilder();
        for (int i = out.length - 8; i < out.length; i++) {
            mac.append(String.format("%02X", out[i]));
        }
        return mac.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
