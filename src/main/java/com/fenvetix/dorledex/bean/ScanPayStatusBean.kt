package com.fenvetix.dorledex.bean

/**
 * @des：扫码状态数据
 */
data class ScanPayStatusBean(val scanpayStatus: String)
