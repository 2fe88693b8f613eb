/*
 * Negative integer error codes from -100 to -107, stored in the code field of DeviceException and
 * DeviceRTException. Each fixed-code subclass passes one of them to its parent constructor.
 */
package com.newland.lakala.mtype.common;

public class ExCode {
	/**
	 * 未预期的错误
	 */
	public static final int UNKNOWN = -100;
	/** 操作超时 **/
	public static final int PROCESS_TIMEOUT = -101;
	/** 设备断开 **/
	public static final int DEVICE_DISCONNECTED = -102;
	/** 设备调用失败 **/
	public static final int DEVICE_INVOKE_FAILED = -103;
	/** 不支持对应连接类型 **/
	public static final int NOT_SUPPORTED_CONNECTOR_TYPE = -104;
	/** 序列化/去序列化报文失败 **/
	public static final int SERIALIZE_OR_UNSERIALIZE_FAILED = -105;
	/** 菜单指令的ProcessCode长度不合法 **/
	public static final int MENU_PROCESSCODE_LENGTH_ERR = -106;
	/** EMV二次交互失败 **/
	public static final int EMV_TRANSFER_FAILED = -107;
}
