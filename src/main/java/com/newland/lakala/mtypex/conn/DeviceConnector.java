package com.newland.lakala.mtypex.conn;

import android.content.Context;

import com.newland.lakala.mtype.conn.DeviceConnParams;
import com.newland.lakala.mtype.conn.DeviceConnType;

/**
 * 设备连接器，用于连接设备，得到连接
 */
public interface DeviceConnector {
	/**
	 * 获取此创建器支持的全部连接类型
	 * 
	 * @return
	 */
	public DeviceConnType[] getSupportConnType();

	/**
	 * 创建连接并获得设备连接句柄
	 * 
	 * @param ctx
	 * @param connParam
	 * @return
	 */
	public DeviceConnection create(Context ctx, DeviceConnParams connParam)
			throws Exception;
}
