/*
 * Abstract serializable record of the fields shared by every card transaction, so a subclass
 * instance can travel between screens as an intent extra. Subclasses supply the description and
 * transaction type. optBaseData merges results returned by the payment SDK into the shared fields.
 */
package com.dorledex.swiper.bean;

import com.dorledex.swiper.swip.SwiperInfo;
import com.dorledex.swiper.swip.TransactionType;

import java.io.Serializable;

// 交易信息基类
public abstract class BaseTransInfo implements Serializable {

    // 卡类型
    public SwiperInfo.CardType cardType;

    // 本地订单号
    public String orderNo = "";

    // 商户号
    public String merchantNo = "";

    // 终端号
    public String terminalNo = "";

    // 批次号
    public String batchNo = "";

    // 上送陆卡流水
    public String traceNo = "";

    // 授权码
    public String authCode;

    // 银行系统检索参考号
    public String referenceNo;

    // 卡号
    public String cardNo;

    // 交易状态
    public int transStatus;

    // 交易结果
    public TransResult transResult;

    /**
     * 收银 SDK 的交易结果写入基础字段：卡号、参考号、终端号、授权码；为空时不变
     */
    public void optBaseData(com.fenvetix.dorledex.bean.ydjr.RecieptSwipePayResultBean bean) {
        // A null bean leaves every field unchanged.
        if (bean == null) {
            return;
        }
        cardNo = keepIfEmpty(bean.getPan(), cardNo);
        referenceNo = keepIfEmpty(bean.getSysref(), referenceNo);
        terminalNo = keepIfEmpty(bean.getTermid(), terminalNo);
        authCode = keepIfEmpty(bean.getAuthCode(), authCode);
    }

    /**
     * Null and empty both count as missing, but blanks do not: keepIfEmpty(" ", "T1") returns " ",
     * while keepIfEmpty("", "T1") returns "T1".
     */
    private static String keepIfEmpty(String value, String current) {
        return value == null || value.isEmpty() ? current : value;
    }

    public abstract String getDescription();
    public abstract TransactionType getTransactionType();
}
