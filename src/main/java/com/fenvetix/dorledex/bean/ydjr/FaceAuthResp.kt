package com.fenvetix.dorledex.bean.ydjr

/**
 * 实名认证结果（SDK 的 retData）：身份证核验结果与人像比对结果
 */
data class FaceAuthResp(val idcardResult: String, val photoResult: String)
