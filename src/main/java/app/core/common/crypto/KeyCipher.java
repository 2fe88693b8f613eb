package app.core.common.crypto;

import android.util.Base64;

import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Opens the security keyboard's content with the keyboard private key (SecurityEditText.getDecryptText):
 * init takes the key as Base64 PKCS#8, decode undoes the Base64 of the content, decrypt opens it.
 * Without a key (the vendor's key lives in its native library) init refuses and so does decrypt.
 * Built with a Base64 X.509 public key (the login key), it encrypts: encrypt, with hexDigits for the
 * hex text the password travels in.
 */
public class KeyCipher {
    public static final char[] hexDigits = "0123456789ABCDEF".toCharArray();

    public Key key;

    public KeyCipher() {
    }

    public KeyCipher(String publicKey) throws Exception {
        byte[] der = Base64.decode(publicKey, Base64.DEFAULT);
        key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
    }

    public byte[] encrypt(Key key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(data);
    }

    public void init(String privateKey) throws Exception {
        if (privateKey == null || privateKey.isEmpty()) {
            throw new IllegalStateException("no keyboard private key");
        }
        byte[] der = Base64.decode(privateKey, Base64.DEFAULT);
        key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
    }

    public byte[] decode(byte[] data) {
        return Base64.decode(data, Base64.DEFAULT);
    }

    public byte[] decrypt(Key key, byte[] data) throws Exception {
        if (key == null) {
            throw new IllegalStateException("no keyboard private key");
        }
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return cipher.doFinal(data);
    }
}
