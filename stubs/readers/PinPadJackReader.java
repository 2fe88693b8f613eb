// Stand-in for the audio-jack stripe reader with a PIN pad and a screen of the ME30E SDK family (the device can't
// be had), at the jack as JackCommandReader says. It hears frames A5 | length (2) | payload | CRC-8/MAXIM | 5A and
// answers from the card the run presents:
// - 3D (power-up query): 3A 28 (ready) + KSN (8 bytes); an empty frame is no command it knows: no answer;
// - 8B (swipe, with the text to show): 8B 00, then 300 ms later the swipe: 5D 00 | KSN | 8 random bytes |
//   length of the encrypted tracks | PAN length | PAN but the last four, in whole bytes (BCD; of an odd count the
//   last, masked anyway, is left out) | last four | expiry YYMM |
//   track 1, 2, 3 lengths | tracks 2 and 3 (BCD, '=' as D, F-padded) under StandInCard.TRACK_KEY (3DES ECB);
//   a removed card gives 5E (bad swipe), a timeout nothing;
// - 8C (PIN): 8C 00, then 52 00 | KSN | key index 1 | the ISO-0 PIN block under StandInCard.PIN_KEY;
//   a cancelled PIN entry gives nothing;
// - 8D (screen reset): 8D 00.
// Both keys are the ones the backend stand-in shares with the readers, made for them.
package readers;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;

import javax.crypto.Cipher;

public class PinPadJackReader extends JackCommandReader {
    private final SecureRandom random = new SecureRandom();

    @Override
    protected void heard(byte[] f) {
        int len = ((f[1] & 0xFF) << 8) | (f[2] & 0xFF);
        if (f.length != len + 5 || MsrJackReader.crc8(f, 1, len + 3) != f[len + 3]) {
            return;
        }
        byte[] payload = new byte[len];
        System.arraycopy(f, 3, payload, 0, len);
        command(payload);
    }

    private void command(byte[] p) {
        int cmd = p.length == 0 ? -1 : p[0] & 0xFF;
        commands.add(cmd);
        StandInCard card = StandInCard.current();
        byte[] ksn = bcd(card != null ? card.ksn : "0000000000000000");
        if (cmd == 0x3D) {
            send(cat(new byte[] {0x3A, 0x28}, ksn));
        } else if (cmd == 0x8B || cmd == 0x8C || cmd == 0x8D) {
            send(new byte[] {p[0], 0});
            if (cmd == 0x8B && card != null && card.event == StandInCard.Event.REMOVED) {
                later(new byte[] {0x5E, 0});
            } else if (cmd == 0x8B && card != null && card.event != StandInCard.Event.TIMEOUT) {
                later(swipe(card, ksn));
            } else if (cmd == 0x8C && card != null && card.pin != null) {
                later(cat(cat(new byte[] {0x52, 0}, ksn), cat(new byte[] {1}, encrypt(StandInCard.PIN_KEY, card.pinBlock()))));
            }
        }
    }

    private byte[] swipe(StandInCard card, byte[] ksn) {
        byte[] rnd = new byte[8];
        random.nextBytes(rnd);
        String tracks = (card.track2() + card.track3()).replace('=', 'D');
        while (tracks.length() % 16 != 0) {
            tracks += "F";
        }
        byte[] enc = encrypt(StandInCard.TRACK_KEY, bcd(tracks));
        String pan = card.pan;
        String head = pan.substring(0, (pan.length() - 4) / 2 * 2);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x5D);
        out.write(0);
        out.write(ksn, 0, 8);
        out.write(rnd, 0, 8);
        out.write(enc.length);
        out.write(pan.length());
        byte[] h = bcd(head);
        out.write(h, 0, h.length);
        out.write(bcd(pan.substring(pan.length() - 4)), 0, 2);
        out.write(bcd(card.expiry), 0, 2);
        out.write(card.track1().length());
        out.write(card.track2().length());
        out.write(card.track3().length());
        out.write(enc, 0, enc.length);
        return out.toByteArray();
    }

    private static byte[] encrypt(byte[] key, byte[] data) {
        try {
            return StandInCard.cipher(key, Cipher.ENCRYPT_MODE).doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] bcd(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    private static byte[] cat(byte[] a, byte[] b) {
        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

}
