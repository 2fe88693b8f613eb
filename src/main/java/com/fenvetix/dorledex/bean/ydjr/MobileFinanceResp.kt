/*
 * Wraps a response envelope whose retCode decides the outcome. Each is-check compares retCode to
 * one fixed code, so a null or unknown code makes all four checks false.
 */
package com.fenvetix.dorledex.bean.ydjr

import android.text.TextUtils

import androidx.annotation.Keep

import com.alibaba.fastjson.annotation.JSONCreator
import com.alibaba.fastjson.annotation.JSONField

/**
 * 接口返回数据
 *
 * @param retCode 返回码 ,00 业务成功,01网络异常,02业务返回错误，03用户交互取消，其它待定
 * @param retMsg 返回信息描述
 * @param retData 返回数据实体对象
 */
@Keep
data class MobileFinanceResp<T>
/**
 * JSONCreator has fastjson build instances through this constructor, filling each parameter from
 * its JSONField key.
 */
@JSONCreator constructor(
    @JSONField(name = "retCode")
    val retCode:String?,

    @JSONField(name = "retMsg")
    val retMsg:String?,

    @JSONField(name = "retData")
    var retData:T?
){
    /**
     * 是否弹出提示
     */
    @get:JvmName("isEnableToast")
    var enableToast = true

    /**
     * 是否业务错误
     */
    fun isBusinessError() = TextUtils.equals("02",retCode)

    /**
     * 是否成功
     */
    fun isBusinessSuccess() = TextUtils.equals("00",retCode)

    /**
     * 是否网络异常
     */
    fun isNetworkError() = TextUtils.equals("01",retCode)

    /**
     * 是否用户取消
     */
    fun isUserActionCancel() = TextUtils.equals("03",retCode)


}
