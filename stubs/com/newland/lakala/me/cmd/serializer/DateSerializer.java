// Stand-in for the card-reader vendor's SDK class (not published): a Date as 14 ASCII digits yyyyMMddHHmmss.
package com.newland.lakala.me.cmd.serializer;

import com.newland.lakala.mtypex.serializer.Serializer;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateSerializer implements Serializer {
    @Override
    public byte[] pack(Object obj) throws Exception {
        if (!(obj instanceof Date)) {
            throw new IllegalArgumentException("DateSerializer not support type:" + obj.getClass());
        }
        return new SimpleDateFormat("yyyyMMddHHmmss").format((Date) obj).getBytes("ISO-8859-1");
    }

    @Override
    public Object unpack(byte[] data, int off, int len) throws Exception {
        return new SimpleDateFormat("yyyyMMddHHmmss").parse(new String(data, off, len, "ISO-8859-1"));
    }
}
