package com.fenvetix.dorledex.ui.login.activity.forgotPassword

import app.core.common.api.ApiService
import app.net.form.MultipartForm
import app.net.form.RetrofitHolder
import com.fenvetix.dorledex.enums.CheckCodeType

class ForgotPasswordActivityRepository {

    /**
     * Returns a suspend lambda, so no request is sent until the caller invokes it. Both requests
     * in this class send the same check code type, U_PASSWD_FORGET.
     */
    fun createGetVerityCode(mobile: String, imgToken: String) = suspend {
        MultipartForm().apply {
            addField("mobile", mobile)
            addObject("checkCodeType", CheckCodeType.U_PASSWD_FORGET)
            addField("imgToken", imgToken)
        }.run {
            RetrofitHolder.retrofit.create(ApiService::class.java).getSmsCheckCode(body = this.buildBody())
        }
    }

    fun checkCode(mobile: String, checkCode: String, btoken: String) = suspend {
        MultipartForm().apply {
            addField("mobile", mobile)
            addField("checkCode", checkCode)
            addObject("checkCodeType", CheckCodeType.U_PASSWD_FORGET)
            addField("btoken", btoken)
        }.run { RetrofitHolder.retrofit.create(ApiService::class.java).validSmsCheckCode(body = this.buildBody()) }
    }
}
