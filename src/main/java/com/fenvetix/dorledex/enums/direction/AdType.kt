/*
 * Ad slots, each with a page string, a group string and an integer index. All indexes are
 * distinct, and entries sharing a page fall in the same hundred. For example, the two scanResult
 * slots use 600 and 601, and the swipResult slots follow at 602 and 603.
 */
package com.fenvetix.dorledex.enums.direction

enum class AdType(var page: String, var group: String, var index: Int) {

    /**
     * The four pgh entries use indexes 1–4, below every other page's hundred.
     */
    AD_MAIN_BANNER1("pgh", "pgh000003", 1),

    AD_MAIN_BANNER2("pgh", "pgh000005", 2),

    AD_MAIN_FLOAT("pgh", "pgh000009", 3),

    AD_MAIN_FLOAT_BANNER("pgh", "pgh000010", 4),

    /**
     * 收款页，轮播图广告
     */
    AD_COLLECT("pgp", "pgp000001", 100),

    /**
     * 发现页，专属活动图
     */
    AD_FIND_TOP("pgf", "pgf000001", 200),

    /**
     * 发现页，APP推广
     */
    AD_FIND_CENTER("pgf", "pgf000003", 201),

    /**
     * 我的页，专属活动图
     */
    AD_MY("pgm", "pgm000015", 300),

    /**
     * 全业务，专属特色页
     */
    AD_ALL_BUSINESS("all", "all000001", 400),

    /**
     * 输入金额页，专属浮层
     */
    AD_AMOUNT("amount", "amount000002", 500),

    /**
     * 扫码支付，成功页广告1
     */
    RESULT_SCAN_PAY_TOP("scanResult", "scanResult000001", 600),

    /**
     * 扫码支付，成功页广告2
     */
    RESULT_SCAN_PAY_BOTTOM("scanResult", "scanResult000002", 601),

    /**
     * 刷卡支付，成功页广告1
     */
    RESULT_SUCCESS_TOP("swipResult", "swipResult000001", 602),
    /**
     * 刷卡支付，成功页广告2
     */
    RESULT_SUCCESS_BOTTOM("swipResult", "swipResult000002", 603),

    /**
     * 开屏广告页
     */
    SPLASH_AD("splash", "splash000001", 700);

    companion object {

    }
}
