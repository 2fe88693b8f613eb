/*
 * Chooses whether drawn output reaches the screen by itself or waits for an explicit flush call on
 * the LCD module.
 */
package com.newland.lakala.mtype.module.common.lcd;

/**
 * 图文显示后的刷新机制
 * 1）自动刷新
 * 2）手动刷新
 */
public enum FlushType {
    /**
     * 手动刷新
     */
    MANUAL("手动刷新"),

    /**
     * 自动刷新
     */
    AUTOMATIC("自动刷新");

    private String description;

    private FlushType(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return this.description;
    }
}
