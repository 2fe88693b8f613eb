package com.newland.lakala.mtype;

/**
 * 标准功能(能力)模块.每个标准功能均有一个模块实现
 * 
 */

public enum ModuleType {
	/** 显示功能支持 **/
	COMMON_LCD("通用液晶设备"),
	/** 键盘设备 **/
	COMMON_KEYBOARD("通用键盘输入设备"),
	/** 设备管理模块 **/
	COMMON_DEVICEMANAGER("通用设备管理模块"),
	/** 刷卡操作模块 **/
	COMMON_SWIPER("通用刷卡模块"),
	/** IC卡 **/
	COMMON_ICCARD("通用IC卡模块"),
	/** 非接卡 **/
	COMMON_NCCARD("通用非接卡模块"),
	/** 外部安全认证模块 **/
	COMMON_SECURITY("通用设备外部安全认证模块"),
	/** 密码输入 **/
	COMMON_PININPUT("通用密码输入"),
	/** EMV流程处理模块 **/
	COMMON_EMV("通用EMV流程处理"),
	/** QPBOC 流程处理模块 **/
	COMMON_QPBOC("QPBOC流程处理"),
	/** 读卡器模块 **/
	COMMON_CARDREADER("通用读卡设备"),
	/** 打印机模块 **/
	COMMON_PRINTER("通用打印机"),
	/** 文件IO模块 **/
	COMMON_FILEIO("通用文件IO");

	private String description;

	ModuleType(String description) {
		this.description = description;
	}

	/**
	 * Returns the Chinese description, not the constant name. Use name() when a stable identifier
	 * is needed, for example for valueOf.
	 */
	public String toString() {
		return description;
	}
}
