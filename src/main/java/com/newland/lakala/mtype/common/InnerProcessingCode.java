package com.newland.lakala.mtype.common;

/**
 * 内部业务处理码
 * 
 */
public class InnerProcessingCode {

	/** 使用标准的处理码 **/
	public static final int USING_STANDARD_PROCESSINGCODE = 1;

	/** 指定账户圈存 **/
	public static final int EC_APPOINTED_LOAD = 33;

	/** 非指定账户圈存 **/
	public static final int EC_NOT_APPOINTED_LOAD = 34;

	/** 现金圈存 **/
	public static final int EC_CASH_LOAD = 35;

	/** 圈提 **/
	public static final int EC_CASH_UNLOAD = 36;
	/**
	 * 电子现金余额查询
	 */
	public static final int EC_AVAILABLE_FUNDS_INQUIRY = 37;
	
	/** 现金圈存撤销 **/
	public static final int EC_CASH_LOAD_REVERSAL = 38;
	/**
	 * 电子现金消费
	 */
	public static final int EC_CONSUMPTION = 11;
	
	
	/** 电子现金日志 **/
	public static final int EC_LOGGER = 14;
}
