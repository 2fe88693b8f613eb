/*
 * Posts the openD0 request: a shared instance creates a DorledexApi from the common Retrofit
 * client and sends an empty multipart form.
 */
package com.fenvetix.dorledex.ui.amount.drawings

import app.keystore.DorledexApi
import app.net.form.MultipartForm
import app.net.form.RetrofitHolder
import com.fenvetix.dorledex.bean.LKLResult
import com.fenvetix.dorledex.bean.NullBean
import com.fenvetix.dorledex.repository.BaseRepository

class D0DrawingsActivityRepository : BaseRepository() {

    companion object {
        /**
         * Created once, on first access, under a lock.
         */
        val INSTANCE: D0DrawingsActivityRepository by
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { D0DrawingsActivityRepository() }
    }

    suspend fun openD0(): LKLResult<NullBean> {
        // Left without fields, so the body is an empty form.
        val form = MultipartForm()
        val api: DorledexApi = RetrofitHolder.retrofit.create(DorledexApi::class.java)
        return api.openD0(form.buildBody())
    }

}
