/*
 * Printer status values. Each one carries a Chinese description, and toString returns that
 * description instead of the constant name.
 */
package com.newland.lakala.mtype.module.common.printer;

/**
 * 打印机状态<br>
 */
public enum PrinterStatus {

	NORMAL("正常"), // 正常

	OUTOF_PAPER("缺纸"), // 缺纸

	HEAT_LIMITED("超温"), // 超温

	FLASH_READWRITE_ERROR("闪存读写错误"), // 闪存读写错误

	BUSY("打印机忙");// 打印机忙

	private String description;

	PrinterStatus(String description) {
		this.description = description;
	}

	@Override
	public String toString() {
		return description;
	}
}
