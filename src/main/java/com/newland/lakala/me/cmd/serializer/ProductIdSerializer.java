/*
 * Turns a product-ID byte field into a ProductID constant by exact comparison with two fixed
 * two-byte codes; anything else becomes UNKNOWN.
 */
package com.newland.lakala.me.cmd.serializer;

import com.newland.lakala.mtype.module.common.manage.ProductID;
import com.newland.lakala.mtypex.serializer.Serializer;

import java.util.Arrays;

public class ProductIdSerializer implements Serializer {
    private static final byte[] LKL_SKB = new byte[]{0x00, 0x01};
    private static final byte[] LKL_FH = new byte[]{0x00, 0x02};

    /**
     * 串化Object对象到二进制串
     *
     * @return 输出二进制串
     */
    @Override
    public byte[] pack(Object arg) throws Exception {
        return null;
    }

    /**
     * 反Serializer二进制串到Object对象
     *
     * @param buf
     * @param ofs
     * @param len
     * @return 输出的Object的对象
     */
    @Override
    public Object unpack(byte[] buf, int ofs, int len) throws Exception {
        // Copies exactly len bytes, so a match needs len 2 and the right pair: {0x00, 0x02} gives
        // LKL_FH, while len 3 or any other pair falls through to UNKNOWN.
        byte[] id = Arrays.copyOfRange(buf, ofs, ofs + len);
        if (Arrays.equals(LKL_SKB, id)) {
            return ProductID.LKL_SKB;
        } else if (Arrays.equals(LKL_FH, id)) {
            return ProductID.LKL_FH;
        }
        return ProductID.UNKNOWN;
    }
}
