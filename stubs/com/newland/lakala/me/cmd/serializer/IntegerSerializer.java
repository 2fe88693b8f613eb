// Stand-in for the card-reader vendor's SDK class (not published): an int as big-endian bytes (len bytes when set,
// else as few as it needs).
package com.newland.lakala.me.cmd.serializer;

import com.newland.lakala.mtype.util.ISOUtils;
import com.newland.lakala.mtypex.serializer.Serializer;

public class IntegerSerializer implements Serializer {
    private int len = -1;

    protected void setLen(int len) {
        this.len = len;
    }

    @Override
    public byte[] pack(Object obj) throws Exception {
        if (!(obj instanceof Integer)) {
            throw new IllegalArgumentException("IntegerSerializer not support type:" + obj.getClass());
        }
        int v = (Integer) obj;
        return len > 0 ? ISOUtils.intToBytes(v, len, true) : ISOUtils.intToBytes(v, true);
    }

    @Override
    public Object unpack(byte[] data, int off, int dataLen) throws Exception {
        return ISOUtils.bytesToInt(data, off, dataLen, true);
    }
}
