// Stand-in for the card-reader vendor's SDK class (not published): BCD, hex and padding helpers.
package com.newland.lakala.mtype.util;

import com.newland.lakala.mtype.tlv.TLVPackage;

public class ISOUtils {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /** Packs the digits of s two to a byte; an odd count is padded with 0 on the left (padLeft) or right. */
    public static byte[] str2bcd(String s, boolean padLeft) {
        int len = s.length();
        byte[] d = new byte[(len + 1) / 2];
        int start = (len & 1) == 1 && padLeft ? 1 : 0;
        for (int i = start; i < len + start; i++) {
            int digit = Character.digit(s.charAt(i - start), 16);
            d[i >> 1] |= (byte) (digit << ((i & 1) == 1 ? 0 : 4));
        }
        return d;
    }

    /** Reads len digits from b at offset; for an odd len the pad nibble is the first (padLeft) or last one. */
    public static String bcd2str(byte[] b, int offset, int len, boolean padLeft) {
        StringBuilder sb = new StringBuilder(len);
        int start = (len & 1) == 1 && padLeft ? 1 : 0;
        for (int i = start; i < len + start; i++) {
            int shift = (i & 1) == 1 ? 0 : 4;
            sb.append(HEX[(b[offset + (i >> 1)] >> shift) & 0x0F]);
        }
        return sb.toString();
    }

    public static byte[] intToBCD(int value, int digits, boolean padLeft) {
        return str2bcd(padleft(Integer.toString(value), digits, '0'), padLeft);
    }

    public static int bcdToInt(byte[] b, int offset, int digits, boolean padLeft) {
        String s = bcd2str(b, offset, digits, padLeft);
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) > '9') {
                throw new NumberFormatException("not BCD: " + s);
            }
        }
        return Integer.parseInt(s);
    }

    public static String hexString(byte[] b) {
        return b == null ? null : hexString(b, 0, b.length);
    }

    public static String hexString(byte[] b, int offset, int len) {
        StringBuilder sb = new StringBuilder(len * 2);
        for (int i = offset; i < offset + len; i++) {
            sb.append(HEX[(b[i] >> 4) & 0x0F]).append(HEX[b[i] & 0x0F]);
        }
        return sb.toString();
    }

    public static byte[] hex2byte(String s) {
        if ((s.length() & 1) == 1) {
            s = "0" + s;
        }
        byte[] d = new byte[s.length() / 2];
        for (int i = 0; i < d.length; i++) {
            d[i] = (byte) Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16);
        }
        return d;
    }

    /** Big-endian bytes of value; with trim the leading zero bytes go (at least one byte stays). */
    public static byte[] intToBytes(int value, boolean trim) {
        byte[] b = intToBytes(value, 4, true);
        int skip = 0;
        while (trim && skip < 3 && b[skip] == 0) {
            skip++;
        }
        byte[] d = new byte[4 - skip];
        System.arraycopy(b, skip, d, 0, d.length);
        return d;
    }

    public static byte[] intToBytes(int value, int len, boolean bigEndian) {
        byte[] d = new byte[len];
        for (int i = 0; i < len; i++) {
            byte v = (byte) (value >>> (8 * i));
            d[bigEndian ? len - 1 - i : i] = v;
        }
        return d;
    }

    public static int bytesToInt(byte[] b, int offset, int len, boolean bigEndian) {
        int v = 0;
        for (int i = 0; i < len; i++) {
            int idx = bigEndian ? offset + i : offset + len - 1 - i;
            v = (v << 8) | (b[idx] & 0xFF);
        }
        return v;
    }

    public static String padleft(String s, int len, char c) {
        StringBuilder sb = new StringBuilder();
        for (int i = s.length(); i < len; i++) {
            sb.append(c);
        }
        return sb.append(s).toString();
    }

    public static String padright(String s, int len, char c) {
        StringBuilder sb = new StringBuilder(s);
        while (sb.length() < len) {
            sb.append(c);
        }
        return sb.toString();
    }

    public static TLVPackage newTlvPackage() {
        return new TLVPackage();
    }
}
