package com.newland.lakala.mtypex.conn;

import com.newland.lakala.mtypex.cmd.DeviceCommand;
import com.newland.lakala.mtypex.cmd.DeviceResponse;

import java.io.Closeable;
import java.io.IOException;

/**
 * 对外发命令与接收响应的连接
 */
public interface DeviceConnection extends Closeable{

	/**
	 * 命令执行状态的通知监听器
	 */
	public interface InvokeStateNotifyListener {
		/**
		 * Receives a DeviceResponse reporting execution state while a command runs, through the
		 * send overload that takes this listener.
		 */
		public void notify(DeviceResponse deviceResponse);
	}
	/**
	 * 发送给设备命令并获取返回响应
	 * @param command
	 * @param timeout
	 * @return
	 */
	public DeviceResponse send(DeviceCommand command,long timeout) throws IOException,InterruptedException;
	/**
	 * 发送给设备命令并获取返回响应
	 * @param command
	 * @param stateNotifyListener
	 * @param timeout
	 * @return
	 */
	public DeviceResponse send(DeviceCommand command,InvokeStateNotifyListener stateNotifyListener,long timeout) throws IOException,InterruptedException;
	/**
	 * 检测连接是否已关闭
	 * @return
	 */
	public boolean isClosed();
	/**
	 * 获取连接id
	 * @return
	 */
	public String getId();
}
