package com.fenvetix.dorledex.service.main

import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import app.http.call.RequestExecutor
import app.http.request.JsonRequest
import app.net.form.ApiResult
import app.weex.bridge.JsBridgeCallback
import com.fenvetix.appcomponent.common.HttpUtil
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.fenvetix.dorledex.bean.directional.DirectionalBean
import java.util.UUID
import com.fenvetix.appcomponent.lakalaweex.manager.NativeEventManager
import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.bean.D0StatusBean
import com.fenvetix.dorledex.bean.LKLResult
import com.fenvetix.dorledex.bean.MerchantInfoBean
import com.fenvetix.dorledex.bean.PrivacyAgreementBean
import com.fenvetix.dorledex.bean.ydjr.MobileFinanceResp
import com.fenvetix.dorledex.enums.PrivacyType
import com.fenvetix.dorledex.natives.YdjrOperateUtil
import com.fenvetix.dorledex.room.AppDataBase
import com.fenvetix.dorledex.service.base.BaseService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 全局 Service：App 启动时绑定，页面经 ServiceManage 取到它，做商户信息、配置、订单、
 * 隐私协议等公共请求，结果存入 App.instance.userInfo。
 */
class MainService : BaseService() {

    inner class MainBinder : Binder() {
        fun getService(): MainService = this@MainService
    }

    private val binder = MainBinder()

    val model: MainServiceModel = MainServiceModel.INSTANCE

    val ydjrUtil: YdjrOperateUtil = YdjrOperateUtil.getInstance()

    override fun onBind(intent: Intent?): IBinder = binder

    /** 刷新商户信息与配置 */
    fun refresh() {
        launchUI {
            getMerchantInfo()
            initConfigQuery(false, false) { _, _ -> }
        }
    }

    /** 商户信息，成功时保存 */
    suspend fun getMerchantInfo(showProgress: Boolean = false, showToast: Boolean = false): ApiResult<LKLResult<MerchantInfoBean>> {
        val result = model.request(showProgress, showToast) { model.repository.getMerchantInfo() }
        result.data?.resultObj?.let { model.repository.saveMerchantInfoBean(it) }
        return result
    }

    /** 业务配置，成功时保存；回调给出是否成功与提示 */
    fun initConfigQuery(showProgress: Boolean, showToast: Boolean, callback: (Boolean, String) -> Unit) {
        launchUI {
            val result = model.request(showProgress, showToast) { model.repository.getConfigQuery() }
            val config = result.data?.resultObj
            if (result.data?.getRetCode() == "0000" && config != null) {
                model.repository.saveConfigBean(config)
                callback(true, "")
            } else {
                callback(false, result.data?.errorContext?.toString() ?: "")
            }
        }
    }

    /** 定向（菜单与广告）数据：向页面配置服务取最新的并保存，取不到时用上次保存的；再通知各页面 */
    suspend fun initDirection() {
        val fetched = suspendCoroutine<DirectionalBean?> { continuation ->
            val headers = HttpUtil.getInstance().getHeader(this)
            val data = org.json.JSONObject(mapOf("traceId" to UUID.randomUUID().toString().replace("-", ""))).toString()
            RequestExecutor(JsonRequest("bishop/api/v1/getUiPageDetail", headers, null, null, data)).execute(JsBridgeCallback({ map ->
                continuation.resume((map["retData"] as? org.json.JSONObject)?.let { Gson().fromJson(it.toString(), DirectionalBean::class.java) })
            }, headers, data))
        }
        fetched?.let { model.repository.saveDirectionalBean(it) }
        App.instance.userInfo.directionalBean = fetched ?: withContext(Dispatchers.IO) {
            AppDataBase.instance.merchantDao().getDirectionalData()
        }
        App.instance.userInfo.directionalBean?.let { LiveEventBus.get("directed", DirectionalBean::class.java).post(it) }
    }

    /** 下单，返回订单号；失败时为空串 */
    suspend fun createOrder(amount: String, couponId: String, tradeType: String, showProgress: Boolean, showToast: Boolean): String {
        val result = model.request(showProgress, showToast) { model.repository.getCreateOrder(amount, couponId, tradeType) }
        return result.data?.resultObj?.orderNo ?: ""
    }

    suspend fun getD0Status(): ApiResult<LKLResult<D0StatusBean>> =
            model.request(true, true) { model.repository.getD0Status() }

    /** 协议是否已同意；请求失败时为 null */
    suspend fun getIsAgree(agreementCode: String): PrivacyAgreementBean? =
            model.request(true, true) { model.repository.getPrivacyAgreementInfo(agreementCode) }.data?.resultObj

    /** 在线客服地址；失败时为空串 */
    suspend fun getServiceUrl(): String =
            model.request(true, true) { model.repository.getServiceUrl() }.data?.resultObj?.serviceUrl ?: ""

    fun refreshLocation() {
        launchUI { model.request(false, false) { model.repository.refreshLocation() } }
    }

    /** 链接转换，回调转换后的地址，失败时为空串 */
    fun transformUrl(url: String, callback: (String) -> Unit) {
        launchUI {
            callback(model.request(false, true) { model.repository.urlTransform(url) }.data?.resultObj?.url ?: "")
        }
    }

    /** 经 Weex 隐私协议页取得用户的选择 */
    suspend fun requestPrivacyAgreement(context: Context, type: PrivacyType): MobileFinanceResp<*> = suspendCoroutine { continuation ->
        NativeEventManager.getInstance().firePrivacyAgreementEventToWx(context, type.value) { map ->
            continuation.resume(MobileFinanceResp(map["retCode"]?.toString(), map["retMsg"]?.toString(), map["retData"]))
        }
    }
}
