package com.newland.lakala.mtypex.conn;

import com.newland.lakala.mtype.event.DeviceEventListener;
import com.newland.lakala.mtypex.cmd.DeviceCommand;
import com.newland.lakala.mtypex.cmd.DeviceResponse;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * 设备通道命令执行器
 *
 */
public interface DeviceExecutor {
    /**
     * 基于当前连接执行一个设备命令，并获取响应
     *
     * @param cmd
     * @return
     */
    public DeviceResponse invoke(DeviceCommand cmd);

    /**
     * 基于当前连接执行一个设备命令，并获取响应
     *
     * @param cmd
     * @param timeout
     * @param tu
     * @return
     */
    public DeviceResponse invoke(DeviceCommand cmd, long timeout, TimeUnit tu);

    /**
     * 基于当前连接执行一个设备命令（以监听器方式执行）
     *
     * @param cmd
     * @param listener
     */
    public void invoke(DeviceCommand cmd,
                       DeviceEventListener<InvokeEvent> listener);

    /**
     * 基于当前连接执行一个设备命令（以监听器方式执行）
     *
     * @param cmd
     * @param timeout
     * @param tu
     * @param listener
     */
    public void invoke(DeviceCommand cmd, long timeout, TimeUnit tu,
                       DeviceEventListener<InvokeEvent> listener);

    /**
     * 直接执行一个设备命令
     *
     * @param cmd
     * @throws InterruptedException
     * @throws IOException
     */
    public DeviceResponse directInvoke(DeviceCommand cmd) throws IOException,
            InterruptedException;

    /**
     * 终止当前正在执行的命令
     */
    public void cancelCurrentExecCmd();

    /**
     * 销毁当前会话
     */
    public void destroy();

    /**
     * 当前会话是否存活
     *
     * @return
     */
    public boolean isAlive();

    /**
     * 当前会话是否正繁忙
     *
     * @return
     */
    public boolean isBusy();

    /**
     * 获取当前通道链路状态
     *
     * @return
     */
    public DeviceConnectionState getDeviceConnectionState();
}
