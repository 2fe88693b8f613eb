package com.newland.lakala.mtype.module.common.printer;

/**
 * 字体类型<br>
 */
public enum FontType {

	NORMAL,//正常字体和数字

	/**
	 * Double size along the dimension chosen by FontSettingScope.
	 */
	DOUBLE//两倍
	
}
