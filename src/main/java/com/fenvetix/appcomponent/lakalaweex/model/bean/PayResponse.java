/*
 * Wraps a payment reply: a return code, a message and a PayInfo with the details.
 */
package com.fenvetix.appcomponent.lakalaweex.model.bean;

import java.io.Serializable;

public class PayResponse implements Serializable {
    private String retCode;
    /**
     * Null until setRetData runs, so check it before reading any PayInfo field.
     */
    private PayInfo retData;
    private String retMsg;

    public String getRetCode() {
        return this.retCode;
    }

    public PayInfo getRetData() {
        return this.retData;
    }

    public String getRetMsg() {
        return this.retMsg;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public void setRetData(PayInfo retData) {
        this.retData = retData;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }
}
