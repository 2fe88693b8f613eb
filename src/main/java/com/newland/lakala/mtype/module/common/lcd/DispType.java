/*
 * Selects normal or reversed display for text and graphics; toString returns the Chinese
 * description rather than the constant name.
 */
package com.newland.lakala.mtype.module.common.lcd;

/**
 * 显示图文的输出风格
 * 1）正显
 * 2）反显
 */
public enum DispType {

    NORMAL("屏幕正显"),

    REVARSAL("屏幕反显");

    private String description;

    private DispType(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return this.description;
    }
}
