/*
 * Chooses whether a rectangle is drawn filled or as an outline only; toString gives the Chinese
 * label instead of the constant name.
 */
package com.newland.lakala.mtype.module.common.lcd;

/**
 * 填充类型
 * 1）全填充
 * 2）仅边框
 */
public enum FilledType {
    /**
     * 图形全填充
     */
    FULL("全填充"),
    /**
     * 仅输出边框
     */
    RIM("仅边框");
    private String description;

    private FilledType(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return this.description;
    }
}
