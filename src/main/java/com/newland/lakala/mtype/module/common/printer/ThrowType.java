package com.newland.lakala.mtype.module.common.printer;

/**
 * 跑纸形式<br>
 */
public enum ThrowType {

	/**
	 * Sets whether paperThrow counts its step argument in lines or in steps.
	 */
	BY_LINE,//按照行数

	BY_STEP//按照步数
	
}
