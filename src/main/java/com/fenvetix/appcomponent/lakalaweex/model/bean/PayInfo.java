/*
 * Holds the detail record of one payment as plain string fields, with a getter and setter for each
 * field. No method parses, checks or converts any value, so amounts, times and codes stay exactly
 * as they were set. Every field is null until its setter runs. The field srefNo can be reached
 * through two spellings of its accessors, and both spellings read and write the same field.
 */
package com.fenvetix.appcomponent.lakalaweex.model.bean;

import java.io.Serializable;

public class PayInfo implements Serializable {
    /**
     * Each field starts as null; a getter returns null for anything that was never set.
     */
    private String oriDate;
    private String series;
    private String busRetcode;
    private String busRetmsg;
    private String mfbpOrderNo;
    private String lklOrderNo;
    private String srcSeries;
    private String payMode;
    private String targetMerId;
    private String batchNo;
    private String targetTermId;
    private String midSn;
    private String status;
    /**
     * Several fields keep underscores in their names, and their accessors keep them too, so by
     * JavaBeans naming the property is buyer_logon_id and not a camel-case form.
     */
    private String buyer_logon_id;
    private String srefNo;
    private String buyer_user_id;
    private String orderNo;
    private String buyer_user_type;
    /**
     * Amounts are kept as strings, so any arithmetic or comparison needs the caller to parse them
     * first; compared as strings, "10.00" sorts before "9.00".
     */
    private String pay_amount;
    private String channelOrderNo;
    private String total_amount;
    private String tradeNo;
    /**
     * Kept as a string with no format check, so its layout is whatever was set.
     */
    private String finish_time;
    private String rcOrderNo;

    public String getBatchNo() {
        return batchNo;
    }

    public String getBusRetcode() {
        return busRetcode;
    }

    public String getBusRetmsg() {
        return busRetmsg;
    }

    public String getBuyer_logon_id() {
        return buyer_logon_id;
    }

    public String getBuyer_user_id() {
        return buyer_user_id;
    }

    public String getBuyer_user_type() {
        return buyer_user_type;
    }

    public String getChannelOrderNo() {
        return channelOrderNo;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public String getLklOrderNo() {
        return lklOrderNo;
    }

    public String getMfbpOrderNo() {
        return mfbpOrderNo;
    }

    public String getMidSn() {
        return midSn;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOriDate() {
        return oriDate;
    }

    public String getPayMode() {
        return payMode;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public String getRcOrderNo() {
        return rcOrderNo;
    }

    public String getSeries() {
        return series;
    }

    public String getSrcSeries() {
        return srcSeries;
    }

    public String getSrefNo() {
        return srefNo;
    }

    /**
     * Second getter for srefNo with a lower-case n; it returns exactly what getSrefNo returns, so
     * both property names expose one value.
     */
    public String getSrefno() {
        return srefNo;
    }

    public String getStatus() {
        return status;
    }

    public String getTargetMerId() {
        return targetMerId;
    }

    public String getTargetTermId() {
        return targetTermId;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setBusRetcode(String busRetcode) {
        this.busRetcode = busRetcode;
    }

    public void setBusRetmsg(String busRetmsg) {
        this.busRetmsg = busRetmsg;
    }

    public void setBuyer_logon_id(String buyer_logon_id) {
        this.buyer_logon_id = buyer_logon_id;
    }

    public void setBuyer_user_id(String buyer_user_id) {
        this.buyer_user_id = buyer_user_id;
    }

    public void setBuyer_user_type(String buyer_user_type) {
        this.buyer_user_type = buyer_user_type;
    }

    public void setChannelOrderNo(String channelOrderNo) {
        this.channelOrderNo = channelOrderNo;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public void setLklOrderNo(String lklOrderNo) {
        this.lklOrderNo = lklOrderNo;
    }

    public void setMfbpOrderNo(String mfbpOrderNo) {
        this.mfbpOrderNo = mfbpOrderNo;
    }

    public void setMidSn(String midSn) {
        this.midSn = midSn;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOriDate(String oriDate) {
        this.oriDate = oriDate;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public void setRcOrderNo(String rcOrderNo) {
        this.rcOrderNo = rcOrderNo;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void setSrcSeries(String srcSeries) {
        this.srcSeries = srcSeries;
    }

    public void setSrefNo(String srefNo) {
        this.srefNo = srefNo;
    }

    /**
     * Writes the same field as setSrefNo, so when both setters are called the later call wins:
     * setSrefNo("A") and then setSrefno("B") leaves srefNo as "B".
     */
    public void setSrefno(String srefno) {
        this.srefNo = srefno;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTargetMerId(String targetMerId) {
        this.targetMerId = targetMerId;
    }

    public void setTargetTermId(String targetTermId) {
        this.targetTermId = targetTermId;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
