/*
 * Sends the registration SMS requests to the backend. One call asks for a code for a phone number
 * using an image token; the other validates the code the user typed along with a btoken. Both
 * build a multipart body tagged with the U_REGIST check-code type and suspend on the API call.
 */
package com.fenvetix.dorledex.ui.login.fragment.register

import app.keystore.DorledexApi
import app.net.form.MultipartForm
import app.net.form.RetrofitHolder
import com.fenvetix.dorledex.enums.CheckCodeType

class RegisterFragmentRepository {
    /**
     * Each call builds a fresh DorledexApi proxy from the shared retrofit instance, the same way
     * createGetVerityCode does.
     */
    suspend fun checkCode(phone: String, checkCode: String, bToken: String) =
        RetrofitHolder.retrofit.create(DorledexApi::class.java).validSmsCheckCode(
            MultipartForm().apply {
                addField("mobile", phone)
                addField("checkCode", checkCode)
                addObject("checkCodeType", CheckCodeType.U_REGIST)
                addField("btoken", bToken)
            }.buildBody()
        )

    /**
     * Each call creates a new DorledexApi proxy from the shared retrofit instance and sends fields
     * as multipart.
     */
    suspend fun createGetVerityCode(phone: String, imgToken: String) =
        RetrofitHolder.retrofit.create(DorledexApi::class.java).getSmsCheckCode(
            MultipartForm().apply {
                addField("mobile", phone)
                addObject("checkCodeType", CheckCodeType.U_REGIST)
                addField("imgToken", imgToken)
            }.buildBody()
        )
}
