package com.newland.lakala.mtype.module.common.emv;

/**
 * EMV TAG值类型
 */
public enum EmvTagValueType {
	/** 二进制值 */
	BINARY,
	/** 压缩数字 */
	COMPRESSED_NUMBERIC,
	/** 数字 */
	NUMERIC,
	/** ASCII码文本 */
	TEXT,

}
