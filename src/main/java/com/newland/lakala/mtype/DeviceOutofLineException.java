/*
 * Unchecked exception for a disconnected device. Its only constructor fixes the code to
 * ExCode.DEVICE_DISCONNECTED, so callers supply just the message.
 */
package com.newland.lakala.mtype;

import com.newland.lakala.mtype.common.ExCode;

/**
 * 设备离线时的异常
 * 
 * 
 */
public class DeviceOutofLineException extends DeviceRTException {

	private static final long serialVersionUID = 6713752942107693804L;

	/**
	 * 构造设备离线时的异常
	 * 
	 * @param message
	 *            message
	 */
	public DeviceOutofLineException(String message) {
		super(ExCode.DEVICE_DISCONNECTED, message);
	}

}
