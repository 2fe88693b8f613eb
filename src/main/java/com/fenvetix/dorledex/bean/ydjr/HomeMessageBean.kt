/*
 * Holds one message record: nullable text fields plus two non-null flags, readed and top.
 */
package com.fenvetix.dorledex.bean.ydjr

data class HomeMessageBean(
    val content: String?,
    val contentType: String?,
    val extInfo: String?,
    val id: String?,
    val idx: String?,
    val msgTime: String?,
    val msgType: String?,
    val readed: Boolean,
    val title: String?,
    val top: Boolean
)
