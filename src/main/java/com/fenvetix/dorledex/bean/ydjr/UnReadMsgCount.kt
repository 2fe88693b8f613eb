package com.fenvetix.dorledex.bean.ydjr

/**
 * 未读消息：是否已全部读过
 */
data class UnReadMsgCount(val isAllRead: Boolean)
