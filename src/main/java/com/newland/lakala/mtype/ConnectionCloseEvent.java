package com.newland.lakala.mtype;

import com.newland.lakala.mtype.event.AbstractProcessDeviceEvent;

/**
 * 连接关闭事件.
 */
public class ConnectionCloseEvent extends AbstractProcessDeviceEvent {

    /**
     * 构建一个连接关闭成功事件
     * 
     * @param connId
     *            连接ID
     */
    public ConnectionCloseEvent(String connId) {
        // A successful close has no cause, so null is passed; only the failure constructor
        // forwards a throwable.
        super(connId, ProcessState.SUCCESS, null);
    }

    /**
     * 构建一个连接关闭失败事件
     * 
     * @param connId
     *            连接ID
     * @param e
     *            连接关闭失败的原因
     */
    public ConnectionCloseEvent(String connId, Throwable e) {
        super(connId, ProcessState.FAILED, e);
    }

}
