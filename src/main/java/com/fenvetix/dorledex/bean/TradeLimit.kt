package com.fenvetix.dorledex.bean

/**
 * Every limit is a nullable String rather than a number, so callers must handle null and parse the
 * value before comparing amounts.
 */
data class TradeLimit(

        var creditCardDayLimit: String?,//		string	信用卡日限额
        var creditCardMonthLimit: String?,//		string	信用卡月限额
        var creditCardPerLimit: String?,//		string	信用卡单笔限额
        var d0DayLimit: String?,//		string	D0日限额
        var d0PerMaxLimit: String?,//		string	D0单笔最大限额
        var d0PerMinLimit: String?,//		string	D0单笔最小限额
        var debitCardDayLimit: String?,//		string	储蓄卡日限额
        var debitCardMonthLimit: String?,//		string	储蓄卡月限额
        var debitCardPerLimit: String?,//		string	储蓄卡单笔限额
        var scanPayDayLimit: String?,//		string	扫码H5日限额
        var scanPayMonthLimit: String?,//		string	扫码H5月限额
        var scanPayPerLimit: String?//		string	扫码H5单比限额
)
