package com.newland.lakala.mtype.module.common.buzzer;

import com.newland.lakala.mtype.Module;

/**
 * 蜂鸣器
 */
public interface Buzzer extends Module {

	/**
	 * 调用蜂鸣器
	 * 
	 * @param hz
	 *            频率（Hz）
	 * @param delay
	 *            长度（ms）
	 * @param interval
	 *            间隔长度（ms）
	 * @param count
	 *            重复次数（单位为次）
	 */
	public void call(int hz, int delay, int interval, int count);
}
