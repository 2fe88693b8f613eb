// Stand-in for the card a customer presents to a card reader that can't be had here: the stand-in readers
// (readers.*) answer from the card a run sets with StandInCard.present(...).
package readers;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class StandInCard {
    public enum Kind { SWIPE, CHIP, CONTACTLESS }

    /** What happens while the reader waits or reads: nothing, no card comes in time, the card is pulled out. */
    public enum Event { NONE, TIMEOUT, REMOVED }

    /**
     * The PIN key (3DES, two-key) that the reader stand-ins with a PIN pad (Bluetooth, ME30E) encipher PIN blocks
     * under and the backend stand-in deciphers them with: made for them.
     */
    public static final byte[] PIN_KEY = {
            (byte) 0x72, (byte) 0xF5, (byte) 0xDC, (byte) 0x2C, (byte) 0x11, (byte) 0xE3, (byte) 0xE5, (byte) 0x2D,
            (byte) 0x21, (byte) 0x84, (byte) 0x54, (byte) 0x9F, (byte) 0x71, (byte) 0x1D, (byte) 0x9D, (byte) 0x1C};
    /**
     * The track key (3DES, two-key) that the ME30E reader stand-in enciphers tracks 2 and 3 under, the Q201 reader
     * stand-in tracks 1 and 2, and the backend stand-in deciphers them with: made for them.
     */
    public static final byte[] TRACK_KEY = {
            0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77, (byte) 0x88, 0x01, 0x23, 0x45, 0x67, (byte) 0x89, (byte) 0xAB,
            (byte) 0xCD, (byte) 0xEF};

    private static volatile StandInCard current;

    public Kind kind = Kind.SWIPE;
    public Event event = Event.NONE;
    public String pan;
    /** YYMM */
    public String expiry;
    public String serviceCode = "201";
    public String holderName = "CARDHOLDER/TEST";
    /** The PIN keyed in on the reader; null: the customer cancels the PIN entry. */
    public String pin = "123456";
    /** Issuer answer (8A) that makes the chip approve after going online. */
    public String approveCode = "00";

    public String sn = "N5000000001";
    public String ksn = "9876543210E00001";
    public String appVersion = "2.80";
    public String firmwareVersion = "1.0.0";
    /** More chip answers (EMV tags) than the ones made from the card data. */
    public final Map<Integer, byte[]> emvTags = new LinkedHashMap<Integer, byte[]>();

    public StandInCard(Kind kind, String pan, String expiry) {
        this.kind = kind;
        this.pan = pan;
        this.expiry = expiry;
    }

    /** A card from a setting "KIND:PAN:YYMM[:PIN]", e.g. "CHIP:6222021234567890128:2812:123456"; null for null. */
    public static StandInCard parse(String setting) {
        if (setting == null || setting.isEmpty()) {
            return null;
        }
        String[] f = setting.split(":");
        StandInCard card = new StandInCard(Kind.valueOf(f[0]), f[1], f[2]);
        if (f.length > 3) {
            card.pin = f[3];
        }
        return card;
    }

    public static void present(StandInCard card) {
        current = card;
    }

    public static StandInCard current() {
        return current;
    }

    public String track1() {
        return "B" + pan + "^" + holderName + "^" + expiry + serviceCode + "000000000";
    }

    public String track2() {
        return pan + "=" + expiry + serviceCode + "0000000";
    }

    public String track3() {
        return "99" + pan + "=1561560000000000000003000000214" + expiry + "0=000000000000=000000000000=000000000";
    }

    /** The PAN with the middle digits masked by E, as the readers report it. */
    public String maskedPan() {
        StringBuilder sb = new StringBuilder(pan);
        for (int i = 6; i < pan.length() - 4; i++) {
            sb.setCharAt(i, 'E');
        }
        return sb.toString();
    }

    /** A 3DES ECB cipher under PIN_KEY (Cipher.ENCRYPT_MODE or DECRYPT_MODE). */
    public static Cipher pinCipher(int mode) throws java.security.GeneralSecurityException {
        return cipher(PIN_KEY, mode);
    }

    /** A 3DES ECB cipher under a two-key key, PIN_KEY or TRACK_KEY (Cipher.ENCRYPT_MODE or DECRYPT_MODE). */
    public static Cipher cipher(byte[] twoKey, int mode) throws java.security.GeneralSecurityException {
        byte[] key = new byte[24];
        System.arraycopy(twoKey, 0, key, 0, 16);
        System.arraycopy(twoKey, 0, key, 16, 8);
        Cipher c = Cipher.getInstance("DESede/ECB/NoPadding");
        c.init(mode, new SecretKeySpec(key, "DESede"));
        return c;
    }

    /** ISO 9564 format 0 PIN block of pin for this card. */
    public byte[] pinBlock() {
        String p = "0" + pin.length() + pin;
        while (p.length() < 16) {
            p += "F";
        }
        String account = "0000" + pan.substring(pan.length() - 13, pan.length() - 1);
        byte[] block = new byte[8];
        for (int i = 0; i < 8; i++) {
            block[i] = (byte) (Integer.parseInt(p.substring(i * 2, i * 2 + 2), 16)
                    ^ Integer.parseInt(account.substring(i * 2, i * 2 + 2), 16));
        }
        return block;
    }
}
