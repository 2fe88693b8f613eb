/*
 * Single-constant enum of process-wide limit flags; setSingle also clears unlimited and setDaily
 * also clears total, even when passed false.
 */
package com.fenvetix.platform.statistic;

public enum LimitEnum {

	Business;

	boolean total = false;
	boolean daily = false;
	boolean single = false;
	boolean unlimited = false;
	
	public boolean isSingle() {
		return single;
	}
	public void setSingle(boolean single) {
		this.single = single;
		this.unlimited = false;
	}
	public boolean isTotal() {
		return total;
	}
	public void setDaily(boolean daily) {
		this.daily = daily;
		this.total = false;
	}
}
