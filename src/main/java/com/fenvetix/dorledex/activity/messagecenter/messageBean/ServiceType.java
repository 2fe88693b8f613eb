package com.fenvetix.dorledex.activity.messagecenter.messageBean;

/**
 * 服务交易通知类型
 */
public enum ServiceType {
    /**
     * Renaming or reordering a constant changes its name() or ordinal() value.
     */
    businessTypeImmediateWithdrawal,//立即提现
    businessTypeCreditCardCollection,//信用卡收款
    businessTypeSweepCodeCollection,//扫码收款
    businessTypeConductFinancialTransactions,//理财
    businessTypeLoan,//贷款
    businessTypeAPieceOfLndiana,//夺宝
    businessTypeCreditCardPayment,//信用卡还款
    businessTypeBusinessExperts//商务专家
}
