/*
 * Builds static byte sets of URL character classes and percent-encodes text with one of them. The
 * static block fills the sets once at class load. urlEncode turns a string into charset bytes and
 * keeps each byte that is in encodeSafeChars. It writes a space as '+' and escapes every other
 * byte as '%' plus two uppercase hex digits.
 */
package app.http.callback2;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.BitSet;

public class UrlEncoder {
    public static final BitSet userinfoChars;
    public static final BitSet pathChars;
    public static final BitSet queryChars;
    public static final BitSet encodeSafeChars;

    static {
        BitSet unreserved = new BitSet(256);
        unreservedChars = unreserved;
        int i;

        for (i = 97; i <= 122; ++i) {
            unreserved.set(i);
        }

        for (i = 65; i <= 90; ++i) {
            unreserved.set(i);
        }

        for (i = 48; i <= 57; ++i) {
            unreserved.set(i);
        }

        unreserved.set(95);
        unreserved.set(45);
        unreserved.set(46);
        unreserved.set(42);

        BitSet encodeSafe = new BitSet(256);
        encodeSafeChars = encodeSafe;
        // Copies the set as it stands now, so encodeSafeChars holds only ASCII letters, digits and
        // _ - . *; for example '~' is later escaped as %7E.
        encodeSafe.or(unreserved);

        // These marks are added after the copy, so they reach the userinfo, path and query sets
        // but not encodeSafeChars.
        unreserved.set(33);
        unreserved.set(126);
        unreserved.set(39);
        unreserved.set(40);
        unreserved.set(41);
        BitSet subDelims = new BitSet(256);
        subDelimChars = subDelims;
        subDelims.set(44);
        subDelims.set(59);
        subDelims.set(58);
        subDelims.set(36);
        subDelims.set(38);
        subDelims.set(43);
        subDelims.set(61);
        BitSet userinfo = new BitSet(256);
        userinfoChars = userinfo;
        userinfo.or(unreserved);
        userinfo.or(subDelims);
        BitSet path = new BitSet(256);
        pathChars = path;
        path.or(unreserved);
        path.set(47);
        path.set(59);
        path.set(58);
        path.set(64);
        path.set(38);
        path.set(61);
        path.set(43);
        path.set(36);
        path.set(44);
        BitSet reserved = new BitSet(256);
        reservedChars = reserved;
        reserved.set(59);
        reserved.set(47);
        reserved.set(63);
        reserved.set(58);
        reserved.set(64);
        reserved.set(38);
        reserved.set(61);
        reserved.set(43);
        reserved.set(36);
        reserved.set(44);
        reserved.set(91);
        reserved.set(93);
        BitSet query = new BitSet(256);
        queryChars = query;
        query.or(reserved);
        query.or(unreserved);
    }

    public UrlEncoder() {
    }

    public static final BitSet unreservedChars ;
    public static final BitSet subDelimChars ;
    public static final BitSet reservedChars ;
    public static String urlEncode(String content, String encoding){
        if (content == null) {
            return null;
        }
        // A null encoding falls back to UTF-8, and an unknown or illegal name makes
        // Charset.forName throw.
        Charset charset = (encoding != null) ? Charset.forName(encoding) : Charset.forName("UTF-8");

        BitSet safeChars = encodeSafeChars;

        StringBuilder builder = new StringBuilder();

        ByteBuffer byteBuffer = charset.encode(content);

        while(byteBuffer.hasRemaining()){
            // Masking with 255 turns the signed byte into 0..255 so it can index the set; for
            // example the UTF-8 bytes of 'é' become 195 and 169 and are written as %C3%A9.
            int value = byteBuffer.get() & 255;
            if (safeChars.get(value)){
                builder.append((char) value);
            }else if (value == 32){
                builder.append('+');
            }else{
                builder.append("%");
                char high = Character.toUpperCase(Character.forDigit(value >> 4 & 15, 16));
                char low = Character.toUpperCase(Character.forDigit(value & 15, 16));
                builder.append(high);
                builder.append(low);
            }
        }

        return builder.toString();
    }
}
