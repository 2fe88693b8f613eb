package com.newland.lakala.mtype.module.common.emv;

import com.newland.lakala.mtype.Module;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

/**
 * 快速PBOC交易模块
 */
public interface QPBOCModule extends Module {

	/**
	 * 非接触IC卡模式
	 * 
	 * @param flag
	 *            交易标志
	 * @param cardKeyIndex
	 *            applet加密索引
	 * @param amt
	 *            金额
	 * @param timeout
	 *            timeout
	 * @param unit
	 *            TimeUnit
	 * @return {@link EmvTransInfo}
	 */
	EmvTransInfo startQPBOC(int flag, int cardKeyIndex, BigDecimal amt,
                            long timeout, TimeUnit unit, boolean allowBypass);

	/**
	 * 非接触IC卡模式
	 * 
	 * @param amt
	 *            金额
	 * @param timeout
	 *            timeout
	 * @param unit
	 *            TimeUnit
	 * @return {@link EmvTransInfo}
	 */
	EmvTransInfo startQPBOC(BigDecimal amt, long timeout, TimeUnit unit);

	/**
	 * 非接触IC卡模式
	 * 
	 * @param flag
	 *            交易标志
	 * @param cardKeyIndex
	 *            applet加密索引
	 * @param amt
	 *            金额
	 * @param timeout
	 *            timeout
	 * @param unit
	 *            TimeUnit
	 * @return {@link EmvTransInfo}
	 */
	EmvTransInfo startQPBOC(int flag, int cardKeyIndex, BigDecimal amt,
                            long timeout, TimeUnit unit);
}
