package com.newland.lakala.mtype.module.common.printer;

/**
 * 打印字库类型<br>
 */
public enum WordStockType {

	/**
	 * Glyph matrix size in dots: 24 by 24 here, 16 by 16 below.
	 */
	PIX_24,//24*24点阵
	
	PIX_16//16*16点阵
	
}
