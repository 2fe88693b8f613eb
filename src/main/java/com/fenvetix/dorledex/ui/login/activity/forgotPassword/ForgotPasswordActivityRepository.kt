/*
 * Builds multipart form bodies for the forgot-password flow and sends each through a DorledexApi
 * created from the shared Retrofit instance. One call asks for an SMS code for a mobile number
 * with an image token. The other submits the received code with a btoken for validation.
 */
package com.fenvetix.dorledex.ui.login.activity.forgotPassword

import app.keystore.DorledexApi
import app.net.form.MultipartForm
import app.net.form.RetrofitHolder
import com.fenvetix.dorledex.enums.CheckCodeType

class ForgotPasswordActivityRepository {

    /**
     * Both requests
     * in this class send the same check code type, U_PASSWD_FORGET.
     */
    suspend fun createGetVerityCode(mobile: String, imgToken: String) = run {
        MultipartForm().apply {
            addField("mobile", mobile)
            addObject("checkCodeType", CheckCodeType.U_PASSWD_FORGET)
            addField("imgToken", imgToken)
        }.run {
            // Retrofit.create builds a new API proxy on every call, and the function returns
            // whatever getSmsCheckCode returns.
            RetrofitHolder.retrofit.create(DorledexApi::class.java).getSmsCheckCode(body = this.buildBody())
        }
    }

    suspend fun checkCode(mobile: String, checkCode: String, btoken: String) = run {
        MultipartForm().apply {
            addField("mobile", mobile)
            addField("checkCode", checkCode)
            addObject("checkCodeType", CheckCodeType.U_PASSWD_FORGET)
            addField("btoken", btoken)
        }.run { RetrofitHolder.retrofit.create(DorledexApi::class.java).validSmsCheckCode(body = this.buildBody()) }
    }
}
