/*
 * Holds a display colour as a byte array of at most two bytes, for use by the lines and rectangles
 * drawn on the LCD.
 */
package com.newland.lakala.mtype.module.common.lcd;

import com.newland.lakala.mtype.util.Dump;
import com.newland.lakala.mtype.util.ISOUtils;

/**
 * 颜色
 */
public class Color {
    /**
     * 颜色值（2字节编码）
     */
    private byte[] value;

    /**
     * 创建颜色
     *
     * @param value 颜色值，0~0xFFFF
     */
    public Color(int value) {
        // 目前仅支持2字节编码下的颜色
        if (value < 0 || value > 0xFFFF) {
            throw new IllegalArgumentException("not supported color value input!" + value);
        }
        // The range check above ensures that the value fits in the two bytes requested here.
        this.value = ISOUtils.intToBytes(value, 2, true);
    }

    public byte[] getValue() {
        return value;
    }

    @Override
    public String toString() {
        return new StringBuilder("color(").append(Dump.getHexDump(value)).append(")").toString();
    }

    /**
     * Stores zero to two bytes exactly as given, without padding or copying, so a one-byte or
     * empty array is kept unchanged; a null array throws NullPointerException at the length check.
     */
    public Color(byte[] value) {
        // 目前仅支持2字节编码下的颜色
        if (value.length > 2) {
            throw new IllegalArgumentException("not supported color value input!"
                    + Dump.getHexDump(value));
        }
        this.value = value;
    }

}
