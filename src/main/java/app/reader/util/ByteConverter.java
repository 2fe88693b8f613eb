package app.reader.util;

import app.reader.core.util.HexUtil;

/** The driver's speed parameter as the text kept in preferences (hex, as the controller decodes it back). */
public final class ByteConverter {
    private ByteConverter() {
    }

    public static String toString(byte[] data) {
        return HexUtil.encode(data);
    }
}
