/*
 * Runs a card collection through the FenvetixWeex merchant receipt call and routes the callback
 * result to a screen. start checks that setSwipeInfo set both fields and that initSDKAuth
 * succeeds, then startYdjr hands the amount and order number to the SDK. The callback map is
 * parsed twice: once whole as a MobileFinanceResp for its status, and once from its retData entry
 * as a RecieptSwipePayResp for trade details. A business success opens the success screen, and a
 * timeout opens the confirm-result screen.
 */
package com.fenvetix.dorledex.business.swip

import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.gson.reflect.TypeToken
import com.fenvetix.appcomponent.lakalaweex.FenvetixWeex
import com.dorledex.swiper.bean.TransResult
import com.fenvetix.net.request.util.GsonUtil
import com.dorledex.swiper.bean.CollectionTransInfo
import com.fenvetix.dorledex.bean.ydjr.MobileFinanceResp
import com.fenvetix.dorledex.bean.ydjr.RecieptSwipePayResp
import com.fenvetix.dorledex.bean.ydjr.RecieptSwipePayResultBean
import com.fenvetix.dorledex.business.BaseBusiness
import com.fenvetix.dorledex.ui.amount.confirm.ConfirmResultActivity
import com.fenvetix.dorledex.ui.amount.result.TradeResultSuccessActivity

/**
 * @description：Ydjr 收款刷卡
 */
class YdjrReceiptSwipeBusiness(context: Context) : BaseBusiness(context) {
    private lateinit var amount: String
    private lateinit var orderNo: String

    private fun onReceiptSwipePayResult(map: Map<String, Any?>) {
        // Round-trips the map through JSON so Gson can bind it to the response type; only its
        // status checks are used afterwards.
        val respBean: MobileFinanceResp<*> = GsonUtil.INSTANCE.fromJson(GsonUtil.INSTANCE.toJson(map), object : TypeToken<MobileFinanceResp<*>>() {}.type)
        val payResp = GsonUtil.INSTANCE.fromJson(map["retData"].toString(), RecieptSwipePayResp::class.java)

        val tradeInfo = payResp?.tradeInfo

        var isTimeOut = false
        // Success leaves isTimeOut false, so after the success screen opens, no further screen is
        // launched below.
        if (respBean.isBusinessSuccess()) {
            tradeSuccess(tradeInfo)
        } else if (respBean.isBusinessError()) {
            val outCode = payResp?.outCode ?: ""
            val retCode = tradeInfo?.retcode ?: ""
            //交易超时或疑似超时
            isTimeOut = outCode == "900002" || retCode == "68" || retCode == "98"
        } else if (respBean.isNetworkError()) {
            //交易超时
            isTimeOut = "L00001" == payResp?.outCode
        } else {
            // Any other status ends here, without building transaction info or opening a screen.
            return
        }
        val transInfo = CollectionTransInfo()
        transInfo.optBaseData(tradeInfo)
        // Falls back to "0.00" when the trade details or their amount are absent.
        transInfo.amount = tradeInfo?.amount ?: "0.00"
        transInfo.transResult = TransResult.TIMEOUT
        if (isTimeOut) {
            tradeTimeOut(transInfo)
        }
    }

    private fun startYdjr(amount: String, orderNo: String) {
        FenvetixWeex.getInstance().startMerchantReceipt(context, amount, "DORLEDEX", orderNo) {
            try {
                onReceiptSwipePayResult(it)
            } catch (e: Exception) {
                Log.e("YdjrReceiptSwipeBusiness", "Failed to handle receipt result", e)
            }
        }
    }

    private fun tradeSuccess(recieptSwipePayResult: RecieptSwipePayResultBean?) {
        val intent = Intent(context, TradeResultSuccessActivity::class.java)
        intent.putExtra("payResult", recieptSwipePayResult)
        context.startActivity(intent)
    }

    private fun tradeTimeOut(collectionTransInfo: CollectionTransInfo?) {
        val intent = Intent(context, ConfirmResultActivity::class.java)
        intent.putExtra("transInfo", collectionTransInfo)
        context.startActivity(intent)
    }

    fun setSwipeInfo(amount: String, orderNo: String): YdjrReceiptSwipeBusiness {
        this.amount = amount
        this.orderNo = orderNo
        return this
    }

    override fun start() {
        if (this::amount.isInitialized && this::orderNo.isInitialized) {
            launchUI {
                if (initSDKAuth()) {
                    startYdjr(amount, orderNo)
                }
            }
        }
    }

}
