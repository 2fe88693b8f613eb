/*
 * Declares the settings and hooks that keep a device connection alive: a touch call on the
 * connection, with its interval, timeout and failure limit, plus default execution and reset
 * timeouts in milliseconds and a default reset.
 */
package com.newland.lakala.mtypex.conn;

public interface DeviceKeepAliveStrategy {

    /**
     * 触发连接
     */
    int touch(final DeviceConnection devConn) throws Exception;

    /**
     * 是否可触发连接
     */
    boolean isTouchAvailable();

    /**
     * 获取连接保活触发间隔
     *
     * @return
     */
    long getTouchDuringTime();

    /**
     * 获取最大触发失败次数
     */
    int getTouchMaxFailedTimes();

    /**
     * 获取触发连接超时
     */
    long getTouchTimeout();

    /**
     * 全局指令执行超时时间（毫秒）
     *
     * @return
     */
    long getDefaultExecTimeout();

    /**
     * 全局默认重置超时时间（毫秒）
     *
     * @return
     */
    long getDefaultResetTimeout();

    /**
     * 执行默认的重置
     */
    void doDefaultReset(DeviceConnection devConn) throws Exception;

    /**
     * 是否向外支持键盘侦测
     */
    boolean isKeyboardAwareSupported();
}
