package com.newland.lakala.mtype.module.common.printer;

/**
 * 字符型<br>
 */
public enum LiteralType {

	/**
	 * Lets setFontType size Chinese and Western characters separately.
	 */
	CHINESE,//中文

	WESTERN//西文
}
