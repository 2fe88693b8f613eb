/*
 * Immutable record of glyph dimensions, holding width and height separately for Chinese characters
 * and for Latin letters and digits.
 */
package com.newland.lakala.mtype.module.common.lcd;

/**
 * <pre>
 * 字体大小
 *      1）以单个字符计算字号大小
 *      2）汉字的字体大小与英文/数字的字体大小区分表示
 * </pre>
 */
public class FontSize {
    /**
     * The only constructor always overwrites these -1 defaults, so -1 appears only if a caller
     * passes it.
     */
    private int chineseCharWidth = -1;

    private int chineseCharHeight = -1;

    private int charWidth = -1;

    private int charHeight = -1;

    /**
     * Arguments are in the order Chinese width, Chinese height, character width, character height,
     * and toString prints them in that order, for example fontsize(16,16,8,16).
     */
    public FontSize(int chineseCharWidth, int chineseCharHeight, int charWidth, int charHeight) {
        super();
        this.chineseCharWidth = chineseCharWidth;
        this.chineseCharHeight = chineseCharHeight;
        this.charWidth = charWidth;
        this.charHeight = charHeight;
    }

    public int getCharHeight() {
        return charHeight;
    }

    public int getCharWidth() {
        return charWidth;
    }

    public int getChineseCharHeight() {
        return chineseCharHeight;
    }

    public int getChineseCharWidth() {
        return chineseCharWidth;
    }

    @Override
    public String toString() {
        return new StringBuilder("fontsize(").append(chineseCharWidth).append(",")
                .append(chineseCharHeight).append(",").append(charWidth).append(",").append(
                        charHeight).append(")").toString();
    }

}
