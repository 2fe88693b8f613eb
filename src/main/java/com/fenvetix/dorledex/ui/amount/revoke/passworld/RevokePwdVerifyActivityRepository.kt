/*
 * Sends a password check to the server. The password is encrypted and posted with the login name
 * as a multipart form, wrapped in BaseRepository's request.
 */
package com.fenvetix.dorledex.ui.amount.revoke.passworld

import android.support.v4.media.session.AppHelpers
import app.keystore.DorledexApi
import app.net.form.MultipartForm
import app.net.form.RetrofitHolder
import com.fenvetix.dorledex.repository.BaseRepository

class RevokePwdVerifyActivityRepository : BaseRepository() {

    suspend fun getAuthCheck(password: String, loginName: String) = request {
        val multipartForm = MultipartForm()
        val encryptedPassword = AppHelpers.encryptPassword(password)
        multipartForm.addField("loginName", loginName)
        multipartForm.addField("password", encryptedPassword)
        // A new API proxy is built from the shared Retrofit instance on every call.
        val dorledexApi = RetrofitHolder.retrofit.create(DorledexApi::class.java)
        val body = multipartForm.buildBody()
        dorledexApi.checkPassword(body)
    }

    companion object {

        /**
         * Synchronized lazy initialization creates only one instance, even when the first reads
         * happen at the same time.
         */
        val INSTANCE: RevokePwdVerifyActivityRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RevokePwdVerifyActivityRepository()
        }

    }
}
