package com.newland.lakala.mtype.event;

/**
 * 终端使用事件机制通知运行时状态和运行结果，所有具体的事件需要实现此接口。
 */
public interface DeviceEvent {

    /**
     * 获取事件名称
     * 
     * @return 事件名称
     */
    public String getEventName();

    /**
     * 获取事件发生时的时间戳
     * 
     * @return 时间戳
     */
    public long timestamp();
}
