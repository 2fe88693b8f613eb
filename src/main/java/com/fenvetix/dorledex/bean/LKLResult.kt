package com.fenvetix.dorledex.bean

/**
 * 通用请求 返回值格式
 */
data class LKLResult<T>(
    val errorContext: ErrorContext?,
    val resultObj: T?,
    val success: Boolean
) {
    /**
     * 统一 状态码
     * success 为true，状态码为 ‘0000’
     * 其他 状态 ，状态码为 ErrorContext  errorSpecific 节点，若无 errorSpecific 节点，统一返回 -1
     */
    fun getRetCode(): String =
        when {
            // A true success flag overrides errorContext; otherwise only the first errorStack
            // entry is read, else "-1".
            success -> "0000"
            else -> errorContext?.errorStack?.firstOrNull()?.errorCode?.errorSpecific ?: "-1"
        }

    /**
     * 获取 消息
     */
    fun getRetMsg():String =
        when{
            // Same precedence: success returns "成功", else the first entry's message or "失败".
            success -> "成功"
          else -> errorContext?.errorStack?.firstOrNull()?.errorMsg ?: "失败"
        }
    /**
     * 获取 数据
     */
    fun getRetData():T? = resultObj

    val retCode: String @JvmName("retCodeValue") get() = getRetCode()

    val retMsg: String @JvmName("retMsgValue") get() = getRetMsg()

    val retData: T? @JvmName("retDataValue") get() = getRetData()




}
