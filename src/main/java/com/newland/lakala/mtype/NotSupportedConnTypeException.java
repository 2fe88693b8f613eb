/*
 * Unchecked exception, coded ExCode.NOT_SUPPORTED_CONNECTOR_TYPE, for a connection of an
 * unexpected DeviceConnType. It keeps that type so a handler can read which one was rejected.
 */
package com.newland.lakala.mtype;

import com.newland.lakala.mtype.common.ExCode;
import com.newland.lakala.mtype.conn.DeviceConnType;

/**
 * 连接类型异常. 在非期望的连接类型时抛出{@link #NotSupportedConnTypeException(DeviceConnType, String)}<br>
 * 
 * 
 */
public class NotSupportedConnTypeException extends DeviceRTException {

	private static final long serialVersionUID = 4811377852658581775L;
	/**
	 * Holds the constructor's insideDeviceConnType argument unchanged. It does not appear in the
	 * inherited localized message.
	 */
	private DeviceConnType notExpectedConnType;

	/**
	 * 根据非预期的连接类型构造一个连接异常
	 * 
	 * @param insideDeviceConnType
	 *            非预期的连接类型
	 * @param message
	 *            消息
	 */
	public NotSupportedConnTypeException(DeviceConnType insideDeviceConnType, String message) {
		super(ExCode.NOT_SUPPORTED_CONNECTOR_TYPE, message);
		this.notExpectedConnType = insideDeviceConnType;
	}

	/**
	 * 获取非预期的连接类型
	 * 
	 * @return 连接类型
	 */
	public DeviceConnType getNotExpectedConnType() {
		return notExpectedConnType;
	}
}
