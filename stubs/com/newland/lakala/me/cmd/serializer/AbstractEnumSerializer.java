// Stand-in for the card-reader vendor's SDK class (not published): an enum as the code given for its ordinal
// (or the ordinal as one byte when no codes are given).
package com.newland.lakala.me.cmd.serializer;

import com.newland.lakala.mtypex.serializer.Serializer;

import java.util.Arrays;

public abstract class AbstractEnumSerializer implements Serializer {
    private final Enum<?>[] constants;
    private final byte[][] codes;

    protected AbstractEnumSerializer(Class<? extends Enum<?>> type, byte[]... codes) {
        this.constants = type.getEnumConstants();
        this.codes = codes;
    }

    private byte[] codeOf(int ordinal) {
        return codes.length == 0 ? new byte[]{(byte) ordinal} : codes[ordinal];
    }

    @Override
    public byte[] pack(Object obj) throws Exception {
        if (!(obj instanceof Enum) || ((Enum<?>) obj).getDeclaringClass() != constants[0].getDeclaringClass()) {
            throw new IllegalArgumentException(getClass().getSimpleName() + " not support type:" + obj.getClass());
        }
        return codeOf(((Enum<?>) obj).ordinal());
    }

    @Override
    public Object unpack(byte[] data, int off, int len) throws Exception {
        byte[] code = Arrays.copyOfRange(data, off, off + len);
        for (Enum<?> c : constants) {
            if (c.ordinal() < (codes.length == 0 ? constants.length : codes.length)
                    && Arrays.equals(codeOf(c.ordinal()), code)) {
                return c;
            }
        }
        throw new IllegalArgumentException("unknown code for " + constants[0].getDeclaringClass().getSimpleName()
                + ": " + com.newland.lakala.mtype.util.ISOUtils.hexString(code));
    }
}
