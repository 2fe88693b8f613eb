package com.newland.lakala.mtype.module.common.emv;

/**
 * EMV Tag编码类型
 */
public enum EmvTagType {

	/** 基本编码类型 */
	PRIMITIVE,
	/** 结构编码类型，一般内嵌其它Tag数据 */
	CONSTRUCTED

}
