/*
 * Revokes an earlier card-swipe receipt, identified by a third-party order number, through
 * FenvetixWeex.startRevocation, and then classifies the returned map. start waits for SDK
 * authorization, startRevokeSwipe builds the request, and the callback passes the response to
 * onRevokeSwipePayResult. That method either returns to the main screen on success or opens
 * ConfirmResultActivity when a failure looks like a timeout. thirdPartyOrderNo defaults to empty,
 * so setThirdPartyOrderNo should be called before start.
 */
package com.fenvetix.dorledex.business.ydjr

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
import com.fenvetix.dorledex.business.BaseBusiness
import com.fenvetix.dorledex.manage.ActivityManage
import com.fenvetix.dorledex.ui.amount.confirm.ConfirmResultActivity
import com.fenvetix.dorledex.ui.main.MainActivity

private const val TAG = "RevokeSwipeBusiness"

class RevokeSwipeBusiness(context: Context) : BaseBusiness(context) {
    private var thirdPartyOrderNo: String = ""

    /**
     * Parses the response twice: the whole map into MobileFinanceResp for the status checks, and
     * retData's string form into RecieptSwipePayResp for outCode and tradeInfo.
     */
    private fun onRevokeSwipePayResult(map: Map<String, *>) {
        val json = GsonUtil.INSTANCE.toJson(map)
        val resp: MobileFinanceResp<*> = GsonUtil.INSTANCE.fromJson(
            json,
            object : TypeToken<MobileFinanceResp<*>>() {}.type
        )
        val responseData = map["retData"].toString()
        val recieptSwipePayResp: RecieptSwipePayResp? =
            GsonUtil.INSTANCE.fromJson(responseData, RecieptSwipePayResp::class.java)
        val recieptSwipePayResultBean = recieptSwipePayResp?.tradeInfo

        var isTradeTimeOut = false


        // Example: a business error whose retcode is "98" marks a timeout, while a network error
        // does so only when outCode is "L00001". Any other status returns early, so no screen is
        // opened.
        when {
            resp.isBusinessSuccess() -> {
                tradeSuccess()
            }
            resp.isBusinessError() -> {
                val outCode = recieptSwipePayResp?.outCode ?: ""
                val retcode = recieptSwipePayResultBean?.retcode ?: ""
                isTradeTimeOut = "900002" == outCode || "68" == retcode || "98" == retcode
            }
            resp.isNetworkError() -> {
                isTradeTimeOut = "L00001" == recieptSwipePayResp?.outCode
            }
            else -> {
                return
            }
        }

        // The amount falls back to "0.00" when trade info is missing; after the success branch
        // isTradeTimeOut stays false, so no confirm screen is opened.
        CollectionTransInfo()
            .also {
                it.optBaseData(recieptSwipePayResultBean)
                val amount = recieptSwipePayResultBean?.amount ?: "0.00"
                it.setAmount(amount)
                it.transResult = TransResult.TIMEOUT
                if (isTradeTimeOut) tradeTimeOut(it)
            }
    }


    private fun startRevokeSwipe() {
        val map: HashMap<String, String> = HashMap<String, String>().also {
            it["businessId"] = "DORLEDEX"
            it["thirdPartyOrderNo"] = thirdPartyOrderNo //交易撤销单号
            it["transTypeName"] = "交易撤销"
        }

        FenvetixWeex.getInstance().startRevocation(
            context,
            FenvetixWeex.BusinessType.MERCHANT_RECEIPT,
            map
        ) { mapData: Map<String, *> ->
            GsonUtil.INSTANCE.toJson(mapData)
            // Catching here means a parsing failure in the result handler is logged instead of
            // escaping into the SDK callback.
            try {
                onRevokeSwipePayResult(mapData);
            } catch (e: Exception) {
                Log.e(TAG, "Failed to handle revocation result", e)
            }

        }
    }

    private fun tradeSuccess() {
        // The current top activity is used as the launch context rather than this business's own
        // context.
        MainActivity.start(ActivityManage.getInstance().getTopActivity())
    }

    private fun tradeTimeOut(collectionTransInfo: CollectionTransInfo) {
        context.startActivity(
            Intent(context,ConfirmResultActivity::class.java)
            .putExtra("transInfo",collectionTransInfo)
        )
    }



    override fun start() {
        launchUI {
            if (initSDKAuth()) {
                startRevokeSwipe()
            }
        }
    }

    /**
     * Returns this so the order number can be set and start called in one chain.
     */
    fun setThirdPartyOrderNo(thirdPartyOrderNo: String): RevokeSwipeBusiness {
        this.thirdPartyOrderNo = thirdPartyOrderNo
        return this
    }


}
