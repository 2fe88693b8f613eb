/*
 * Single-constant enum storing a process-wide flag and an integer amount, initially false and
 * zero.
 */
package com.fenvetix.platform.statistic;

public enum FinanceEnum {

	Finance;
	
	boolean other = false;
	int amount = 0;
	
	public boolean isOther() {
		return other;
	}
	
	public void setOther(boolean other) {
		this.other = other;
	}
	
	public int getAmount() {
		return amount;
	}
	public void setAmount(int amount) {
		this.amount = amount;
	}
}
