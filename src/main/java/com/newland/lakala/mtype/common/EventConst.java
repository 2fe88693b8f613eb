/*
 * String constants that name device events. The names ending in an underscore are prefixes that
 * take an appended id, while the others are complete names used as they stand.
 */
package com.newland.lakala.mtype.common;

/**
 * 事件前缀定义<br>
 * 事件标识符=前缀+唯一id
 * 
 * 
 */
public class EventConst {
	/**
	 * For example, EVENT_KEYBOARD_AWARE_ plus a module id "m1" gives "EVENT_KEYBOARD_AWARE_m1", so
	 * events from different sources get distinct identifiers.
	 */
	public static final String EVENT_EXECUTE_FINISH_ = "EVENT_EXECUTE_FINISH_";
	public static final String EVENT_KEYBOARD_AWARE_ = "EVENT_KEYBOARD_AWARE_";
	public static final String EVENT_DEVICE_CONN_CLOSE_ = "EVENT_DEVICE_CONN_CLOSE_";
	/** ICCARD执行完毕 **/
	public static final String EVENT_ICCARD_CALL_FINISH = "EVENT_ICCARD_CALL_FINISH";
	/** EMV PBOC流程结束 **/
	public static final String EVENT_PBOC_PROCESS_FINISH = "EVENT_PBOC_PROCESS_FINISH";
	/** 密码输入执行结束 **/
	public static final String EVENT_PININPUT_FINISH = "EVENT_PININPUT_FINISH";

	/** 键盘读取执行结束 **/
	public static final String EVENT_KEYBOARD_READING_FINISH = "EVENT_KEYBOARD_READING_FINISH";
	/** 打开读卡器执行结束 **/
	public static final String EVENT_OPEN_CARDREADER_FINISH = "EVENT_OPEN_CARDREADER_FINISH";
	/** 扫码执行结束 **/
	public static final String EVENT_SCANNER_FINISH = "EVENT_SCANNER_FINISH";
}
