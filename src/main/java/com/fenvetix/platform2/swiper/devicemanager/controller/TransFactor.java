package com.fenvetix.platform2.swiper.devicemanager.controller;

import com.dorledex.swiper.swip.TransactionType;

/** What one common transaction asks of the reader. */
public class TransFactor {
    private final TransactionType type;
    private String additionalMsg;
    private String amount;
    private String serviceCode;

    public TransFactor(TransactionType type) {
        this.type = type;
    }

    public TransactionType getType() {
        return type;
    }

    public String getAdditionalMsg() {
        return additionalMsg;
    }

    public void setAdditionalMsg(String additionalMsg) {
        this.additionalMsg = additionalMsg;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }
}
