/*
 * Separates black-and-white screens from colour screens for LCDClass; toString returns the Chinese
 * label rather than the constant name.
 */
package com.newland.lakala.mtype.module.common.lcd;

/**
 * 液晶显示分辨率-显示类型(彩屏、黑白屏)
 */
public enum ScreenType {
    /**
     * 黑白屏
     */
    BLACKWHITE("黑白屏"),

    /**
     * 彩屏
     */
    COLOR("彩屏");

    private String description;

    private ScreenType(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return this.description;
    }
}
