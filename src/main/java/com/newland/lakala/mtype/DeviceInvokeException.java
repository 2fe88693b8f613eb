/*
 * Runtime exception for failed device calls, always coded ExCode.DEVICE_INVOKE_FAILED. Only the
 * two-string constructor records a native error code, which is appended to the localized message.
 */
package com.newland.lakala.mtype;

import com.newland.lakala.mtype.common.ExCode;

/**
 * 设备调用失败时抛出的异常<br>
 * 
 */
public class DeviceInvokeException extends DeviceRTException {

	private static final long serialVersionUID = 6506097048218911579L;
	private String nativeCode;

	public DeviceInvokeException(String message, Throwable e) {
		super(ExCode.DEVICE_INVOKE_FAILED, message, e);
	}

	/**
	 * Builds on the parent's "(code)message" text, for example "(-103)open failed,nativeCode:E1".
	 * Without a native code the suffix reads nativeCode:null.
	 */
	@Override
	public String getLocalizedMessage() {
		return super.getLocalizedMessage() + ",nativeCode:" + nativeCode;
	}

	/**
	 * @return 获取异常携带的原生底层错误码
	 */
	public String getNativeCode() {
		return nativeCode;
	}

	public DeviceInvokeException(String message) {
		super(ExCode.DEVICE_INVOKE_FAILED, message);
	}

	/**
	 * Takes the native code first and the message second; both are Strings, so swapping them still
	 * compiles.
	 */
	public DeviceInvokeException(String nativeCode, String message) {
		super(ExCode.DEVICE_INVOKE_FAILED, message);
		this.nativeCode = nativeCode;
	}

}
