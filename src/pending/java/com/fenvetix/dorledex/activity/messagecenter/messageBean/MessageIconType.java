/*
 * Maps each message icon kind to a drawable resource id, stored by the constructor and read back
 * through getId. Seven kinds share pic_news, so an id does not identify a single kind.
 */
package com.fenvetix.dorledex.activity.messagecenter.messageBean;

import com.fenvetix.dorledex.R;

/**
 * 消息图标类型
 */
public enum MessageIconType {
    largeLimitPayment(R.drawable.pic_desk),//大额刷卡
    loan(R.drawable.pic_dk), //贷款
    buyMobilePhonesOfTreasure(R.drawable.pic_gmsjskb), //购买收款宝
    activityArea(R.drawable.pic_hyfl),//活动专区
    tradePrinciple(R.drawable.pic_news),//交易条例
    manangeMoneyMaster(R.drawable.pic_lc), //理财大师
    D0(R.drawable.pic_news),//D0专区
    scancodePayment(R.drawable.pic_sm),//扫码支付
    deviceManager(R.drawable.pic_news),//设备管理
    usingHelp(R.drawable.pic_news),//帮助使用
    mobileRecharge(R.drawable.pic_sjcz),//手机充值
    swipingCardPayment(R.drawable.pic_sk),//刷卡支付
    creditCardPayment(R.drawable.pic_xyk),//信用卡还款
    aPieceOfTreasure(R.drawable.pic_news),//我的收款宝
    userInformation(R.drawable.pic_news),//用户信息
    balanceQuery(R.drawable.pic_news),//余额查询
    remittance(R.drawable.pic_zz),//转账汇款
    D0withdraw(R.drawable.pic_dzero),//D0提现
    merchantOpen(R.drawable.pic_shkt),//商户开通
    UpgradeBusinessPromotion(R.drawable.pic_sjsjsj),//升级业务推广
    businessPromotion(R.drawable.pic_ywtg);//业务推广

    /**
     * Fixed per constant when the enum loads and assigned only in the constructor; being
     * package-private, same-package code can read it without getId.
     */
    int id;

    MessageIconType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
