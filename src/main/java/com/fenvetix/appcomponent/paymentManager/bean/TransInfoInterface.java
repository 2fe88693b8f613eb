package com.fenvetix.appcomponent.paymentManager.bean;

import java.util.List;

import org.json.JSONObject;

/**
 * 支付信息接口
 */
public interface TransInfoInterface {

    /**
     * 获取交易信息界面中，确认交易信息区的数据
     */
    List<TransferInfoEntity> getConfirmInfo();

    /**
     * 获取交易信息界面中，账单信息区的数据
     */
    List<TransferInfoEntity> getBillInfo();

    /**
     * 获取还款名称
     */
    String getRepayName();


    /**
     * 获取交易类型名称
     */
    String getTransTypeName();


    /**
     * 获取界面标题文字信息
     */
    String getTransTitle();

    /**
     * 获取在刷卡界面上方显示的交易金额
     */
    String getSwipeAmount();

    /**
     * 是否需要签名
     */
    boolean isSignatureNeeded();

    /**
     * 获取交易结果信息
     */
    List<TransferInfoEntity> getResultInfo();

    /**
     * 获取统计：签名界面
     */
    public String getStatisticSignPage();

    /**
     * 获取统计：交易结果界面
     */
    public String getStatisticTransResult();

    /**
     * 获取统计：是否发送
     */
    public String getStatisticIsSend();

    //解析后台返回的校验结果
    public void unpackValidateResult(JSONObject data);

    /**
     * 是否支持IC卡
     */
    public boolean ifSupportIC();

}
