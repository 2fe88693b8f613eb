package com.fenvetix.dorledex.ui.protocal

import java.io.Serializable

/**
 * Agreement and help pages that ProtocalActivity shows: a title and the page's address
 * (`protocol/<name>.html` on the page host; the `dorledex.backend` setting points it at this machine).
 */
enum class ProtocalType(val title: String, private val page: String) : Serializable {
    COLLECTION_CANCEL_HELP("撤销帮助", "collection_cancel_help"),
    COOPERATION_AGREEMENT("合作协议", "cooperation_agreement"),
    CUSTOM_PROTOCAL("服务协议", "custom_protocal"),
    D0_DESCRIPTION("D0说明", "d0_description"),
    D0_SERVICE("D0服务协议", "d0_service"),
    GPS_PERMISSION("定位权限说明", "gps_permission"),
    NIGHT_HELP("夜间到账说明", "night_help"),
    ONE_DAY_LOAN_NOTE("一日贷说明", "one_day_loan_note"),
    ONE_DAY_SERVICE("一日贷服务协议", "one_day_service"),
    SCAN_COLLECTION_PROTOCOL_NEW("扫码收款协议", "scan_collection_protocol_new"),
    SERVICE_PRIVACY("隐私政策", "service_privacy"),
    SERVICE_WX("微信服务协议", "service_wx"),
    SHOU_KUAN_BAO_SERVICE_URL("服务协议", "shou_kuan_bao_service"),
    TRANSACTION_RULES("交易规则", "transaction_rules"),
    USER("用户协议", "user"),
    WEI_BO("官方微博", "wei_bo");

    val url: String
        get() = (System.getProperty("dorledex.backend") ?: "https://h5.example/") + "protocol/" + page + ".html"
}
