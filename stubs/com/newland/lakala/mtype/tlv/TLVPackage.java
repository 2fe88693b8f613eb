// Stand-in for the card-reader vendor's SDK class (not published): a list of BER-TLV items (EMV tags),
// packed as tag bytes, length (short form below 0x80, else 0x81/0x82 and the length) and value.
package com.newland.lakala.mtype.tlv;

import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

public class TLVPackage {
    private final LinkedHashMap<Integer, byte[]> items = new LinkedHashMap<Integer, byte[]>();

    public void append(int tag, byte[] value) {
        items.put(tag, value);
    }

    public byte[] getValue(int tag) {
        return items.get(tag);
    }

    public void deleteByTag(int tag) {
        items.remove(tag);
    }

    public int size() {
        return items.size();
    }

    public Iterable<Integer> tags() {
        return items.keySet();
    }

    public byte[] pack() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<Integer, byte[]> e : items.entrySet()) {
            int tag = e.getKey();
            byte[] v = e.getValue();
            for (int shift = 24; shift >= 0; shift -= 8) {
                int b = (tag >>> shift) & 0xFF;
                if (b != 0 || shift == 0 || (tag >>> shift) > 0xFF) {
                    out.write(b);
                }
            }
            if (v.length < 0x80) {
                out.write(v.length);
            } else if (v.length <= 0xFF) {
                out.write(0x81);
                out.write(v.length);
            } else {
                out.write(0x82);
                out.write(v.length >> 8);
                out.write(v.length & 0xFF);
            }
            out.write(v, 0, v.length);
        }
        return out.toByteArray();
    }

    /** Reads items from data; a tag whose first byte ends in 11111 goes on while a byte has its top bit set. */
    public void unpack(byte[] data) {
        int pos = 0;
        while (pos < data.length) {
            int first = data[pos++] & 0xFF;
            int tag = first;
            if ((first & 0x1F) == 0x1F) {
                int b;
                do {
                    b = data[pos++] & 0xFF;
                    tag = (tag << 8) | b;
                } while ((b & 0x80) != 0);
            }
            int len = data[pos++] & 0xFF;
            if (len == 0x81) {
                len = data[pos++] & 0xFF;
            } else if (len == 0x82) {
                len = ((data[pos] & 0xFF) << 8) | (data[pos + 1] & 0xFF);
                pos += 2;
            } else if (len > 0x80) {
                throw new IllegalArgumentException("bad TLV length byte " + Integer.toHexString(len));
            }
            if (pos + len > data.length) {
                throw new IllegalArgumentException("TLV " + Integer.toHexString(tag) + " runs past the end");
            }
            byte[] v = new byte[len];
            System.arraycopy(data, pos, v, 0, len);
            pos += len;
            items.put(tag, v);
        }
    }
}
