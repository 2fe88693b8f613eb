/*
 * Sends login and destroy-cancellation requests as multipart forms through DorledexApi on the
 * shared Retrofit instance. It saves a login result to both the Room config table and the app's
 * in-memory user info. INSTANCE lazily creates a single repository on first access.
 */
package com.fenvetix.dorledex.ui.login.fragment.login

import android.support.v4.media.session.AppHelpers
import app.keystore.DorledexApi
import app.net.form.MultipartForm
import app.net.form.RetrofitHolder
import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.bean.LoginBean
import com.fenvetix.dorledex.repository.BaseRepository
import com.fenvetix.dorledex.room.AppDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginFragmentRepository : BaseRepository() {
    companion object {
        val INSTANCE by lazy {
            LoginFragmentRepository()
        }
    }
    /**
     * Returns whatever DorledexApi.login yields, because that call is the last expression of run;
     * imgToken is sent only when code is non-empty, so the default empty code leaves it out.
     */
    suspend fun login(username:String, password:String,code:String="") = run {
        val flavor = "Produce"
        // Outside test flavors the password is prefixed with the current time before encoding
        val encodedPassword = AppHelpers.encryptPassword(
            if (flavor.startsWith("Test")) password else "${System.currentTimeMillis()}(lklpwd)$password"
        )
        val body = MultipartForm().run {
            addField("loginName",username)
            addField("password",encodedPassword)
            if (code.isNotEmpty()) {
                addField("imgToken",code)
            }
            buildBody()
        }
        RetrofitHolder.retrofit.create(DorledexApi::class.java).login(body)
    }

    /**
     * Runs on the IO dispatcher and writes to the database first, so if saveConfig throws,
     * userInfo keeps its previous loginBean.
     */
    suspend fun saveLoginBean(loginBean: LoginBean) = withContext(Dispatchers.IO) {
        AppDataBase.instance.configDao().saveConfig(loginBean)
        App.instance.userInfo.loginBean = loginBean
    }

    /**
     * Unlike login, this always adds imgToken, even when code is empty.
     */
    suspend fun cancelDestroyApply(username: String,code:String) = MultipartForm().run {
        addField("loginName", username)
        addField("imgToken", code)
        val body = buildBody()
        RetrofitHolder.retrofit.create(DorledexApi::class.java).cancelDestroyApply(body)
    }
}
