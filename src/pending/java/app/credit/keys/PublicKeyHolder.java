/*
 * Reads the public key once, at class load, from CreditNative.
 */
package app.credit.keys;

import koalacredit.com.creditjni.CreditNative;

public class PublicKeyHolder {
    public static final String publicKey = CreditNative.getPublicKey();
}
