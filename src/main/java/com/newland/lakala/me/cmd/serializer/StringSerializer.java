/*
 * Packs String arguments to bytes and unpacks a byte range back into a String, throwing
 * IllegalArgumentException for any other argument type.
 */
package com.newland.lakala.me.cmd.serializer;

import com.newland.lakala.mtypex.serializer.Serializer;

public class StringSerializer implements Serializer {

    @Override
    public byte[] pack(Object arg) throws Exception {
        if (!(arg instanceof String)) {
            throw new IllegalArgumentException(new StringBuilder("StringSerializer not support type:").append(arg.getClass()).toString());
        }
        return arg.toString().getBytes("");
    }

    @Override
    public Object unpack(byte[] buf, int ofs, int len) throws Exception {
        byte[] src = new byte[len];
        System.arraycopy(buf, ofs, src, 0, len);
        // Decodes with the platform default charset, so non-ASCII content depends on the runtime
        // it runs on.
        return new String(src);
    }
}
