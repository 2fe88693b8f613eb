/*
 * Main page data calls as suspend functions, each wrapped in the base class's request or
 * requestRoom helper. Every network call builds a multipart form, creates the DorledexApi service
 * from the shared Retrofit instance and sends the form body.
 */
package com.fenvetix.dorledex.ui.main.fragment.main

import app.keystore.DorledexApi
import app.net.form.MultipartForm
import app.net.form.RetrofitHolder
import com.fenvetix.dorledex.bean.ConfigBean
import com.fenvetix.dorledex.repository.BaseRepository
import com.fenvetix.dorledex.room.AppDataBase
import org.json.JSONArray

class MainFragmentRepository: BaseRepository() {
    companion object {
        /**
         * SYNCHRONIZED lazy creates only one shared instance, even when it is first reached from
         * several threads.
         */
        val instance: MainFragmentRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MainFragmentRepository()
        }
    }

    suspend fun getConfigQuery() = request {
        // All eight config IDs go into one JSONArray under the busIds field, so a single request
        // queries them together.
        val busIds = JSONArray()
        busIds.put("MposD0Switch")
        busIds.put("SystemNotice")
        busIds.put("EwalletBindCardCtrl")
        busIds.put("RedirectThirdURLWhiteListCtrl")
        busIds.put("ScanpayTipPopupCtrl")
        busIds.put("ScanpayBusiSwitch")
        busIds.put("BankcardBusiSwitch")
        busIds.put("MposV8Switch")
        val build = MultipartForm().apply {
            addObject("busIds", busIds)
        }
        RetrofitHolder.retrofit.create(DorledexApi::class.java).queryConfig(build.buildBody())
    }


    suspend fun getTodayCollectCount() = request {
        // Nothing is added to the form, so this call sends an empty body, as refreshPushId does.
        val build = MultipartForm().apply {
        }
        RetrofitHolder.retrofit.create(DorledexApi::class.java).getTodayCollectCount(build.buildBody())
    }

    suspend fun refreshPushId() = request {
        val build = MultipartForm().apply {
        }
        RetrofitHolder.retrofit.create(DorledexApi::class.java).refreshPushId(build.buildBody())
    }

    /**
     * 保存配置信息
     */
    suspend fun saveConfigBean(configBean: ConfigBean) = requestRoom {
        AppDataBase.instance.loginDao().saveConfig(configBean)
    }

}
