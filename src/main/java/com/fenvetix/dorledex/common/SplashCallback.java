/*
 * A single-method interface, so a caller can supply it as an anonymous class.
 */
package com.fenvetix.dorledex.common;

/**
 * 闪屏结束事件接口定义
 */
public interface SplashCallback {
    public abstract void onSplashFinished();
}
