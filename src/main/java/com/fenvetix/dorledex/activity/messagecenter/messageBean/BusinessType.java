/*
 * Lists business notice message types, plus a nested two-value SUCCESS/FAILURE status enum.
 */
package com.fenvetix.dorledex.activity.messagecenter.messageBean;

/**
 * 业务通报消息类型
 */
public enum BusinessType {
    UP_MERCHANT_LEVEL_FIRST,//一级商户升级
    UP_MERCHANT_LEVEL_SECOND,//二级商户升级
    D0_APPLAY,
    ONE_DAY_LOAN,
    Wechat_APPLAY,
    BLimit_APPLAY,
    MERCHANT_APPLAY,
    UP_MERINFO_ACCOUNTNO;//商户补录账号

    public enum TypeStatus {
        SUCCESS, FAILURE;
    }
}
