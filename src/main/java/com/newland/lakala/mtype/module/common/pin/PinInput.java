package com.newland.lakala.mtype.module.common.pin;

import com.newland.lakala.mtype.Module;
import com.newland.lakala.mtype.event.DeviceEventListener;

import java.util.concurrent.TimeUnit;

/**
 * 密码输入模块.<br>
 *
 */
public interface PinInput extends Module {
    /**
     * 启动密码输入。轮询方式，直到密码输入完成或者超时返回。
     *
     * @param maxLen  最大密码长度
     * @param timeout 密码输入超时时间
     * @param unit    时间单位
     * @return PinInputResult 密码、Mac密钥、Mac等信息
     */
    PinInputResult startPinInput(int maxLen, long timeout, TimeUnit unit);

    /**
     * @param maxLen           最大密码长度
     * @param timeout          密码输入超时时间
     * @param unit             时间单位
     * @param pinEventListener 密码输入结果监听器
     * @see #startPinInput(int, long, TimeUnit, DeviceEventListener, boolean)
     */
    void startPinInput(int maxLen, long timeout, TimeUnit unit, DeviceEventListener<PinInputEvent> pinEventListener);

    /**
     * 启动密码输入
     *
     * @param maxLen           最大密码长度
     * @param timeout          密码输入超时时间
     * @param unit             时间单位
     * @param pinEventListener 密码输入结果监听器
     * @param shouldInputEbcdic
     */
    void startPinInput(int maxLen, long timeout, TimeUnit unit, DeviceEventListener<PinInputEvent> pinEventListener,
                       boolean shouldInputEbcdic);

    /**
     * 取消密码输入
     */
    void cancelPinInput();
    
    
    
    /**
     * 启动密码输入，此接口是非阻塞的
     *
     * @param maxLen           最大密码长度
     * @param timeout          密码输入超时时间
     * @param unit             时间单位
     * @param pinEventListener 密码输入结果监听器
     */
    void startPinInputWithNonBlock(int maxLen, long timeout, TimeUnit unit, DeviceEventListener<PinInputEvent> pinEventListener);
}
