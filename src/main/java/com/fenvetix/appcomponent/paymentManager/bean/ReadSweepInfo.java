/*
 * Carries the result of one card read: the result type, plus, on success, the ksn, length,
 * paymentCode and paymentData values exactly as the caller passed them.
 */
package com.fenvetix.appcomponent.paymentManager.bean;

import com.newland.lakala.sweep.SweepResultType;

/**
 * 读取刷卡信息
 */
public class ReadSweepInfo {
    private byte[] ksn;
    private int length;
    private byte[] paymentCode;
    private byte[] paymentData;
    private SweepResultType rsltType;

    /**
     * Used for outcomes that are not a success: only the result type is kept, so the byte arrays
     * stay null and length stays 0.
     */
    public ReadSweepInfo(SweepResultType sweepResultType) {
        this.rsltType = sweepResultType;
    }

    public byte[] getKsn() {
        return this.ksn;
    }

    public int getLength() {
        return this.length;
    }

    public byte[] getPaymentCode() {
        return this.paymentCode;
    }

    public byte[] getPaymentData() {
        return this.paymentData;
    }

    public SweepResultType getRsltType() {
        return this.rsltType;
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

    public void setRsltType(SweepResultType sweepResultType) {
        this.rsltType = sweepResultType;
    }

    /**
     * Success path: the result type is fixed to SWEEP_RESULT_SUCCESS and the array references are
     * stored as passed.
     */
    public ReadSweepInfo(byte[] ksn, int length, byte[] paymentCode, byte[] paymentData) {
        rsltType = SweepResultType.SWEEP_RESULT_SUCCESS;
        this.ksn = ksn;
        this.length = length;
        this.paymentCode = paymentCode;
        this.paymentData = paymentData;
    }
}
