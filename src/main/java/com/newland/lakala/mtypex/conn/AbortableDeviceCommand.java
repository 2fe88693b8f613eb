package com.newland.lakala.mtypex.conn;

import com.newland.lakala.mtypex.cmd.DeviceCommand;

/**
 * 指令功能可支持终止
 *
 */
public abstract class AbortableDeviceCommand implements Abortable, DeviceCommand {
    /**
     * Volatile lets isAbort() read the flag without the lock; only abort() writes it, inside the
     * lock.
     */
    private volatile Boolean isAbort = false;

    /**
     * 指令当前设定的外部abort
     */
    private Abortable outAbortController;
    
    
    public boolean isAbort() {
        return isAbort;
    }
    
    /**
     * 将abort的外部控制设定至该对象中
     */
    public void setOutAbortController(Abortable abortableDeviceCommand){
        this.outAbortController = abortableDeviceCommand;
    }
    
    @Override public void abort() {
        // 仅首次abort时调用外部abort控制并标记状态
        synchronized (this) {
            if (isAbort)
                return;
            // The flag is set before the external controller runs, so a thread it wakes already
            // sees the command aborted.
            isAbort = true;
            if (this.outAbortController != null)
                outAbortController.abort();
        }
    }
    
    /**
     * 获取对发送指令的停止指令
     */
    public abstract DeviceCommand getAbortCommand();
}
