/*
 * A Picture that describes a rectangle by its top-left start point, width, height, colour and fill
 * style.
 */
package com.newland.lakala.mtype.module.common.lcd;

/**
 * 矩形
 */
public class PicRectangle implements Picture {

    private Point startPoint;

    private int width;

    private int height;

    private Color color;

    private FilledType filledType;

    /**
     * Values are stored without checks; a null colour or fill type is kept and toString prints it
     * as null.
     */
    public PicRectangle(Point startPoint, int width, int height, Color color, FilledType filledType) {
        super();
        this.startPoint = startPoint;
        this.width = width;
        this.height = height;
        this.color = color;
        this.filledType = filledType;
    }

    public Color getColor() {
        return color;
    }

    public FilledType getFilledType() {
        return filledType;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public Point getStartPoint() {
        return startPoint;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public String toString() {
        // The output looks like picRectangle(<point>,w,h,color(...),全填充), because FilledType
        // prints its Chinese label.
        return new StringBuilder("picRectangle(").append(startPoint).append(",").append(width)
                .append(",").append(height).append(",").append(color).append(",").append(
                        filledType).append(")").toString();
    }

}
