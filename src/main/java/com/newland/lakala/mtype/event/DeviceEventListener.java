package com.newland.lakala.mtype.event;

import android.os.Handler;

/**
 * 设备事件监听器，通过泛型指定所监听的事件类型，事件发生时回调{@link #onEvent(DeviceEvent, Handler)}。
 */
public interface DeviceEventListener<T extends DeviceEvent> {

    /**
     * 事件回调函数
     * 
     * @param context 事件
     * @param handler Handler
     */
    public void onEvent(T context, Handler handler);

    /**
     * 获取UI句柄
     * 
     * @return 返回UI句柄
     */
    @Deprecated
    public Handler getUIHandler();
}
