/*
 * Contract for a countdown progress view: its maximum time, progress updates, and showing or
 * hiding it.
 */
package com.fenvetix.liveness.view;

public interface ITimeViewBase {

    /**
     * 获取进度条最大的时间
     */
    int getMaxTime();


    /**
     * 设置进度条进度
     */
    void setProgress(float progress);

    /**
     * 显示进度条
     */
    void show();

    /**
     * 隐藏进度条
     */
    void hide();


}
