package com.fenvetix.appcomponent.lakalaweex.http.encryption;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Written for the Weex layer's missing RSA helper (CryptionManager): RSA/ECB/PKCS1Padding with a Base64 key, an
 * X.509 public key or else a PKCS#8 private key; data in and out as Base64. Throws when the key can't be read.
 */
public class RsaUtil {
    private static Key key(String base64) throws Exception {
        byte[] der = Base64.decode(base64, Base64.NO_WRAP);
        KeyFactory factory = KeyFactory.getInstance("RSA");
        try {
            return factory.generatePublic(new X509EncodedKeySpec(der));
        } catch (Exception e) {
            return factory.generatePrivate(new PKCS8EncodedKeySpec(der));
        }
    }

    public static String encrypt(String data, String base64Key) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key(base64Key));
            return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("RSA encrypt failed", e);
        }
    }

    public static String decrypt(String base64Data, String base64Key) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key(base64Key));
            return new String(cipher.doFinal(Base64.decode(base64Data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("RSA decrypt failed", e);
        }
    }
}
