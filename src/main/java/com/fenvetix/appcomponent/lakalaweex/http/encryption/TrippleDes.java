package com.fenvetix.appcomponent.lakalaweex.http.encryption;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Written for the Weex layer's missing triple-DES helper (CryptionManager): DESede/CBC with the given padding, the
 * 8-byte IV given at construction and the 24-byte key from initKey; cipher text as Base64.
 */
public class TrippleDes {
    private final String padding;
    private final byte[] iv;
    private byte[] key;

    public TrippleDes(String padding, byte[] iv) {
        this.padding = padding;
        this.iv = iv;
    }

    public void initKey(byte[] key) {
        this.key = key;
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/CBC/" + padding);
        cipher.init(mode, new SecretKeySpec(key, "DESede"), new IvParameterSpec(iv));
        return cipher;
    }

    public String encrypt(byte[] data) {
        try {
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(data), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("3DES encrypt failed", e);
        }
    }

    public byte[] decrypt(String base64) {
        try {
            return cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(base64, Base64.NO_WRAP));
        } catch (Exception e) {
            throw new IllegalStateException("3DES decrypt failed", e);
        }
    }
}
