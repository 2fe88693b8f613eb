package com.fenvetix.dorledex.bean

/**
 * @des：系统公告
 */
data class SystemNotice(val text:String?)
