/*
 * Converts between Java strings and packed BCD bytes through ISOUtils, and rejects any non-String
 * argument when packing.
 */
package com.newland.lakala.me.cmd.serializer;

import com.newland.lakala.mtype.util.ISOUtils;
import com.newland.lakala.mtypex.serializer.Serializer;

public class StringForBCDSerializer implements Serializer {

    @Override
    public byte[] pack(Object arg) throws Exception {
        if (!(arg instanceof String)) {
            throw new IllegalArgumentException(new StringBuilder("StringSerializer not support type:").append(arg.getClass()).toString());
        }
        return ISOUtils.str2bcd(arg.toString(),true);
    }

    @Override
    public Object unpack(byte[] buf, int ofs, int len) throws Exception {
        byte[] src = new byte[len];
        System.arraycopy(buf, ofs, src, 0, len);
        // Each BCD byte holds two digits, so len bytes decode to len * 2 characters; for example,
        // 3 bytes give a 6-digit string.
        return ISOUtils.bcd2str(src, 0, len * 2,true);
    }
}
