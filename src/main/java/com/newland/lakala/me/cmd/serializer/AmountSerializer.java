/*
 * Converts a BigDecimal amount to and from decimal text in hundredths: pack rounds to two places
 * half-up, multiplies by 100 and writes the integer digits in GBK, and unpack parses the digits
 * and divides by 100.
 */
package com.newland.lakala.me.cmd.serializer;

import com.newland.lakala.mtypex.serializer.Serializer;

import app.common.presenter.StringUtil2;

import java.math.BigDecimal;

public class AmountSerializer implements Serializer {
    @Override
    public byte[] pack(Object obj) throws Exception {
        if (!(obj instanceof BigDecimal))
            throw new IllegalArgumentException(StringUtil2.appendClass(obj, StringUtil2.newStringBuilderStr("StringSerializer not support type:")));

        // For example, 12.345 rounds to 12.35 and is sent as the bytes of "1235".
        return String.valueOf(((BigDecimal) obj).setScale(2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).toBigInteger()).getBytes("GBK");
    }

    @Override
    public Object unpack(byte[] bytes, int off, int len) throws Exception {
        byte[] tmp = new byte[len];
        System.arraycopy(bytes, off, tmp, 0, len);
        BigDecimal num = new BigDecimal(new String(tmp));
        // "1235" reads back as 12.35; the bytes are decoded with the platform charset.
        return num.divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
    }
}
