/*
 * Describes one tag as returned by EmvModule.getSystemSupportTagRef: its number, class, encoding,
 * value type, name and length rule, with fixed, minimum and maximum lengths.
 */
package com.newland.lakala.mtype.module.common.emv;

/**
 * EMV tag引用
 */
public interface EmvTagRef {

	int getTag();

	EmvTagClass getTagClass();

	EmvTagType getTagType();

	EmvTagValueType getTagValueType();

	EmvLenType getEmvLenType();
	
	/**
	 * 定长时的长度
	 * @return 固定长度
	 */
	public int getFixedLen();

	/**
	 * 最小长度
	 * @return 最小长度
	 */
	public int getMinLen();
	
	public int getMaxLen() ;

	public boolean isModelScopeLen();
	
	public boolean isModelFixedLen();
	
	public String getName();
}
