/*
 * Maps each Weex business page to its script path under a source root. FenvetixDorleDexWeex
 * appends the path to a local directory or a remote base, and the leading '/' makes plain
 * concatenation work.
 */
package com.fenvetix.dorledex.weex

enum class WeexBusinessType(val path: String) {
    TRANSACTION_RECORDS("/business/transactionRecords/transactionRecords.js"),
    INTEGRAL("/business/integral/integral.js"),
    GET_INTEGRAL("/business/integral/getIntegral.js"),
    CARD_VOLUME("/business/integral/cardVolume.js"),
    SWIPE_RECORD("/business/transactionRecords/transHKRecordList.js"),
    RECEIPT_RECORD("/business/transactionRecords/transRecordList.js"),
    MERCHANT_INFO("/business/merchant/merchant.js"), //商户信息
    CREDIT_CARD_AUTH("/business/merchant/creditcardauth.js"), //信用卡认证
    ADVERT("/business/advert/advert.js"),//广告
}
