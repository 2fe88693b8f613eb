/*
 * A Picture that describes a straight line between two points in a given colour.
 */
package com.newland.lakala.mtype.module.common.lcd;

/**
 * 直线
 */
public class PicLine implements Picture {

    private Point startPoint;
    private Point endPoint;

    private Color color;

    public PicLine(Point startPoint, Point endPoint, Color color) {
        super();
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.color = color;
    }

    public Color getColor() {
        return color;
    }

    public Point getEndPoint() {
        return endPoint;
    }

    @Override
    public Point getStartPoint() {
        return startPoint;
    }

    /**
     * Builds a description such as picLine(start,end,color(...)); this is not toString, so
     * printing the line still uses the default Object.toString.
     */
    public String getString() {
        return new StringBuilder("picLine(").append(startPoint).append(",").append(endPoint).append(
                ",").append(color).append(")").toString();
    }

}
