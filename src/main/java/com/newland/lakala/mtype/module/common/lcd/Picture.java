package com.newland.lakala.mtype.module.common.lcd;

/**
 * 图形
 */
public interface Picture {

    /**
     * 取图形左上角的位置
     *
     * @return 起始点
     */
    public Point getStartPoint();

}
