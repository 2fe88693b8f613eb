package com.fenvetix.dorledex.bean

/**
 * Every property is non-null, so implementers must supply a value for each field.
 */
interface AdvInterface {
    // 广告id
    val advId: String

    // 广告详情地址
    val advClickUrl: String

    // 广告图片url
    val advImageUrl: String

    // 广告标题
    val advTitle: String

    // 分享地址
    val advShareUrl: String

    // 分享标题
    val advWebTitle: String

    // 分享内容
    val advDescribe: String

    val advMessage: String

    // 广告第几位
    val advAdIdx: Int

    // 广告是否支持分享
    val isAdvShare: Boolean

    //广告是否被禁用
    val isAdvDisabled: Boolean
}
