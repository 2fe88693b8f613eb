/*
 * Describes the screen by width, height and whether it is colour or black and white; toString
 * renders LCDClass(w,h,type) with the type's Chinese label.
 */
package com.newland.lakala.mtype.module.common.lcd;

/**
 * 液晶显示分辨率-宽高
 */
public class LCDClass {
    private int width;

    private int height;

    private ScreenType screenType;

    /**
     * Values are stored as given, with no range or null checks.
     */
    public LCDClass(int width, int height, ScreenType screenType) {
        super();
        this.width = width;
        this.height = height;
        this.screenType = screenType;
    }

    public int getHeight() {
        return height;
    }

    public ScreenType getScreenType() {
        return screenType;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public String toString() {
        return new StringBuilder("LCDClass(").append(width).append(",").append(height).append(",")
                .append(screenType).append(")").toString();
    }

}
