package com.newland.lakala.mtype.module.common.printer;

/**
 * 打印MAC校验类型<br>
 * 
 */
public enum PrintMacCheckType {
	/**
	 * 不进行MAC验证
	 */
	MAC_NONE,

	/**
	 * MAC_X99
	 */
	MAC_X99
}
