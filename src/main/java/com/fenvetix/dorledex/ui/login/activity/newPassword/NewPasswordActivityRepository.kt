/*
 * Sends the change-password request: a single lazily created instance builds a multipart form with
 * the two passwords and posts it to changePassword, wrapped in the base repository's request.
 */
package com.fenvetix.dorledex.ui.login.activity.newPassword

import android.support.v4.media.session.AppHelpers
import app.keystore.DorledexApi
import app.net.form.MultipartForm
import app.net.form.RetrofitHolder
import com.fenvetix.dorledex.repository.BaseRepository

class NewPasswordActivityRepository private constructor(): BaseRepository() {

    suspend fun modifyPassword(password: String, newPassword: String) = request {
        val params = MultipartForm()
        // Both passwords pass through AppHelpers.encryptPassword before being added to the form.
        params.addField("password", AppHelpers.encryptPassword(password))
        params.addField("newPassword", AppHelpers.encryptPassword(newPassword))
        RetrofitHolder.retrofit.create(DorledexApi::class.java).changePassword(params.buildBody())
    }

    companion object {
        /**
         * The constructor is private, so INSTANCE is the only way to get one, and SYNCHRONIZED
         * mode creates it once even under concurrent first access.
         */
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NewPasswordActivityRepository() }
    }
}
