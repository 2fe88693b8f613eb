/*
 * Single-constant enum that holds process-wide payment-mode flags and a string, all starting false
 * or empty. Quick pay and normal pay are kept mutually exclusive by their setters, while the
 * remaining flags change independently.
 */
package com.fenvetix.platform.statistic;

public enum CreditEnum {

	Credit;
	
	boolean quickPay = false;
	boolean normalPay = false;
	boolean other = false;
	boolean installment = false;
	boolean refund = false;
	boolean cashier = false;
	String mid = "";
	
	public boolean isCashier() {
		return cashier;
	}

	public void setCashier(boolean cashier) {
		this.cashier = cashier;
	}

	public boolean isRefund() {
		return refund;
	}

	public void setRefund(boolean refund) {
		this.refund = refund;
	}

	public boolean isInstallment() {
		return installment;
	}

	public void setInstallment(boolean installment) {
		this.installment = installment;
	}

	public String getMid() {
		return mid;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public boolean isOther() {
		return other;
	}

	public void setOther(boolean other) {
		this.other = other;
	}

	public boolean isQuickPay() {
		return quickPay;
	}

	public void setQuickPay(boolean quickPay) {
		this.quickPay = quickPay;
		this.normalPay = false;
	}

	public boolean isNormalPay() {
		return normalPay;
	}

	public void setNormalPay(boolean normalPay) {
		// Mirror of setQuickPay, so the last call wins: setQuickPay(true) then setNormalPay(true)
		// leaves only normalPay set, and setNormalPay(false) clears both.
		this.normalPay = normalPay;
		this.quickPay = false;
	}
}
