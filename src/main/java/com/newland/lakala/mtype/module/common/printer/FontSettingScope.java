package com.newland.lakala.mtype.module.common.printer;

/**
 * 字体设置范围<br>
 */
public enum FontSettingScope {

	/**
	 * Picks which dimension setFontType applies the FontType to.
	 */
	WIDTH,//宽度

	HEIGHT//高度

}
