/*
 * Holds the outcome of a payment-code read: a result type and, on success, the KSN, length, code
 * feature bytes and encrypted data. One constructor records only a status. The other sets the
 * status to SWEEP_RESULT_SUCCESS and stores the four data values. Getters return the stored arrays
 * themselves, and setters can replace any field later.
 */
package com.newland.lakala.sweep;

public class SweepCodeResult {
	private SweepResultType rsltType;
	private byte[] ksn;
	private int length;
	private byte[] paymentCode;
	private byte[] paymentData;

	/**
	 * With this constructor ksn, paymentCode and paymentData stay null and length stays 0.
	 */
	public SweepCodeResult(SweepResultType rslt) {
		this.rsltType = rslt;
	}

	public SweepCodeResult(byte[] ksn, int length, byte[] paymentCode, byte[] paymentData) {
		this.rsltType = SweepResultType.SWEEP_RESULT_SUCCESS;
		this.ksn = ksn;
		this.length = length;
		this.paymentCode = paymentCode;
		this.paymentData = paymentData;
	}

	public byte[] getKsn() {
		return ksn;
	}

	public int getLength() {
		return length;
	}

	public byte[] getPaymentCode() {
		return paymentCode;
	}

	public byte[] getPaymentData() {
		return paymentData;
	}

	public SweepResultType getRsltType() {
		return rsltType;
	}

	public void setKsn(byte[] ksn) {
		this.ksn = ksn;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public void setPaymentCode(byte[] paymentCode) {
		this.paymentCode = paymentCode;
	}

	public void setPaymentData(byte[] paymentData) {
		this.paymentData = paymentData;
	}

	public void setRsltType(SweepResultType rsltType) {
		this.rsltType = rsltType;
	}

}
