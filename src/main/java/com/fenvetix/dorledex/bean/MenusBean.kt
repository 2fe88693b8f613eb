/*
 * Holds one optional MenuBean per named menu entry; every field is a nullable var defaulting to
 * null, so a no-argument instance is valid.
 */
package com.fenvetix.dorledex.bean

/**
 * Being a data class, equals, hashCode and copy cover all these entries.
 */
data class MenusBean(
    var MsgCenter:MenuBean? = null,
    var YHQ:MenuBean? = null,
    var DrawMoney:MenuBean? = null,

    var More:MenuBean? = null,
    var TradeQuery:MenuBean? = null,

    //在线客服
    var OnlineService:MenuBean? = null,
    // 商户信息
    var MerInfo:MenuBean? = null,
    var Event:MenuBean? = null,

    var SignIn:MenuBean? = null,
    var Ewallet2:MenuBean? = null,
    var Award:MenuBean? = null,
    var Jifen:MenuBean? = null,
    var WipeOut:MenuBean? = null,
    //权限管理
    var PermMgt:MenuBean? = null,
    var GrantMgt:MenuBean? = null,

    var PrivacyProtocol:MenuBean? = null,
    var EXT_1 :MenuBean?= null,
    var EXT_2 :MenuBean?= null,
    var EXT_3 :MenuBean?= null,

    // 添加信用卡
    var AddCreditCard:MenuBean? = null,

    //卡券交易
    var CouponTrade:MenuBean? = null,


)
