package com.fenvetix.dorledex.ui.login.activity.setPassword

import android.support.v4.media.session.AppHelpers
import app.keystore.DorledexApi
import app.net.form.MultipartForm
import app.net.form.RetrofitHolder
import com.fenvetix.dorledex.repository.BaseRepository

class RegisterSetPasswordActivityRepository : BaseRepository() {

    suspend fun registerSetPassword(loginName: String, btoken: String, password: String) = request {
        MultipartForm().apply {
            addField("loginName", loginName)
            addField("btoken", btoken)
            // The server gets the value returned by AppHelpers.encryptPassword for the password,
            // not the typed text; loginName and btoken are sent as given.
            addField("password", AppHelpers.encryptPassword(password))
        }.let {
            RetrofitHolder.retrofit.create(DorledexApi::class.java).regist(it.buildBody())
        }
    }
}
