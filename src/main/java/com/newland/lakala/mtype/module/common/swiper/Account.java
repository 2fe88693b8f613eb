/*
 * Immutable pair of a registered account number and its anonymous hash id, both set once by the
 * constructor.
 */
package com.newland.lakala.mtype.module.common.swiper;

/**
 * 银行卡注册账号信息
 */
public class Account {

    private String acctNo;//注册账号
    private String acctHashId;//匿名账号

    public Account(String acctNo, String acctHashId) {
        this.acctNo = acctNo;
        this.acctHashId = acctHashId;
    }

    public String getAcctHashId() {
        return acctHashId;
    }

    public String getAcctNo() {
        return acctNo;
    }

    @Override
    public String toString() {
        // Produces acct(acctNo:X,acctHashId:Y); a null field prints as null rather than throwing.
        StringBuilder sb = new StringBuilder("acct");
        sb.append("(");
        sb.append("acctNo:").append(acctNo).append(",");
        sb.append("acctHashId:").append(acctHashId);
        sb.append(")");
        return sb.toString();
    }
}
