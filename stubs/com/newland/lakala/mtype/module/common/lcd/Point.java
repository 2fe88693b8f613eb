// Stand-in for the card-reader vendor's SDK class (not published): a point on the reader's screen.
package com.newland.lakala.mtype.module.common.lcd;

public class Point {
    private final int x;
    private final int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
