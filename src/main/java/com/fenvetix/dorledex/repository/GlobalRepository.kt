/*
 * A singleton repository for app-wide data. Most methods build a MultipartForm, create the
 * DorledexApi service from the shared RetrofitHolder retrofit, and make the call inside the
 * inherited request wrapper. getMerchantInfo and refreshLocation call the API with no form. The
 * save methods write beans through Room DAOs on AppDataBase.instance inside requestRoom.
 * saveMerchantInfoBean also updates the copy held in App.instance.userInfo.
 */
package com.fenvetix.dorledex.repository

import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.bean.ConfigBean
import com.fenvetix.dorledex.bean.LKLResult
import com.fenvetix.dorledex.bean.MerchantInfoBean
import com.fenvetix.dorledex.bean.PrivacyAgreementBean
import com.fenvetix.dorledex.bean.directional.DirectionalBean
import com.fenvetix.dorledex.room.AppDataBase
import app.keystore.DorledexApi as AppApi
import app.net.form.MultipartForm
import app.net.form.RetrofitHolder
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

/**
 * 全局的仓库
 */
class GlobalRepository : BaseRepository() {

    companion object {
        @JvmStatic
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalRepository() }
    }

    /**
     * Sends the requested agreementType as a form field and returns the privacy agreement wrapped
     * in LKLResult.
     */
    suspend fun getPrivacyAgreementInfo(agreementType: String): LKLResult<PrivacyAgreementBean> {
        return request {
            val params = MultipartForm()
            params.addField("agreementType", agreementType)
            RetrofitHolder.retrofit.create(AppApi::class.java)
                .getAgreementInfo(params.buildBody())
        }
    }

    suspend fun saveMerchantInfoBean(bean: MerchantInfoBean?) {
        //保存数据到内存
        App.instance.userInfo.merchantInfoBean = bean
        // A null bean still clears the in-memory merchant info, but no database write happens.
        if (bean == null) {
            return
        }
        requestRoom {
            AppDataBase.instance
                .directionalDao().insertMerchantInfo(bean)
        }
    }

    suspend fun getConfigQuery() = request {
        // The busIds array lists the config keys to fetch, in the order they are put.
        val array = JSONArray().apply {
            put("MposD0Switch")
            put("SystemNotice")
            put("EwalletBindCardCtrl")
            put("RedirectThirdURLWhiteListCtrl")
            put("ScanpayTipPopupCtrl")
            put("ScanpayBusiSwitch")
            put("BankcardBusiSwitch")
        }
        val params = MultipartForm()
        // The whole JSON array goes under the single busIds key rather than as separate fields.
        params.addObject("busIds", array)
        RetrofitHolder.retrofit.create(AppApi::class.java).queryConfig(params.buildBody())
    }

    suspend fun getCreateOrder(cardPayAmount: String, couponId: String, tradeType: String) = request {
        val params = MultipartForm()
        params.addField("cardPayAmount", cardPayAmount)
        // couponId and tradeType are optional: an empty string leaves the field out. For example,
        // getCreateOrder("100", "", "T1") sends only cardPayAmount and tradeType.
        if (couponId.isNotEmpty()) {
            params.addField("couponId", couponId)
        }
        if (tradeType.isNotEmpty()) {
            params.addField("tradeType", tradeType)
        }
        RetrofitHolder.retrofit.create(AppApi::class.java).createOrder(params.buildBody())
    }

    suspend fun getD0Status() = request {
        // No fields are added, but an empty form is still built and its body is sent.
        val params = MultipartForm()
        RetrofitHolder.retrofit.create(AppApi::class.java).getD0Status(params.buildBody())
    }

    suspend fun getMerchantInfo() = request {
        RetrofitHolder.retrofit.create(AppApi::class.java).queryMerchant()
    }

    suspend fun getProtocolInfo(pan: String) = request {
        val params = MultipartForm()
        params.addField("pan", pan)
        RetrofitHolder.retrofit.create(AppApi::class.java)
            .getProtocolInfo(params.buildBody())

    }

    suspend fun getScanPayStatus() = request {
        val params = MultipartForm()
        // The status query sends queryType PRE_OPEN, the same value openScanPay sends.
        params.addField("queryType", "PRE_OPEN")
        RetrofitHolder.retrofit.create(AppApi::class.java)
            .getScanpayStatus(params.buildBody())
    }

    suspend fun getScore() = request {
        val params = MultipartForm()
        RetrofitHolder.retrofit.create(AppApi::class.java)
            .getScore(params.buildBody())
    }

    suspend fun getServiceUrl() = request {
        val params = MultipartForm()
        // The service URL is chosen by the fixed busId ONLINE_SERVICE.
        params.addField("busId", "ONLINE_SERVICE")
        RetrofitHolder.retrofit.create(AppApi::class.java).getServiceUrl(params.buildBody())
    }

    suspend fun getUpgradeInfo() = request {
        val params = MultipartForm()
        RetrofitHolder.retrofit.create(AppApi::class.java)
            .getUpgradeInfo(params.buildBody())
    }

    suspend fun openScanPay() = request {
        val params = MultipartForm()
        params.addField("queryType", "PRE_OPEN")
        RetrofitHolder.retrofit.create(AppApi::class.java)
            .openScanpay(params.buildBody())
    }

    suspend fun refreshLocation() = request {
        RetrofitHolder.retrofit.create(AppApi::class.java)
            .refreshLocation()
    }

    suspend fun refreshToken(refreshToken: String) = request {
        val params = MultipartForm()
        // The refresh token is passed as a form field, not as a header.
        params.addField("refreshToken", refreshToken)
        RetrofitHolder.retrofit.create(AppApi::class.java)
            .refreshToken(params.buildBody())
    }

    suspend fun  saveConfigBean(configBean: ConfigBean){
        requestRoom {
            AppDataBase.instance.loginDao().saveConfig(configBean)
        }
    }

    suspend fun saveDirectionalBean(directionalBean: DirectionalBean){
        requestRoom {
            // coroutineScope waits for its launched child, so this method returns only after the
            // IO-dispatched save has finished.
            coroutineScope {
                launch {
                    withContext(Dispatchers.IO) {
                        AppDataBase.instance.merchantDao().saveDirectionalData(directionalBean)
                    }
                }

            }
        }


    }

    /**
     * Sends the given url as a form field and returns the API's transformed result through
     * request.
     */
    suspend fun urlTransform(url:String) = request {
        val params = MultipartForm()
        params.addField("url",url)
        RetrofitHolder.retrofit.create(AppApi::class.java).urlTransform(params.buildBody())
    }
}
