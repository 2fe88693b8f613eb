/*
 * Starts the older card-payment activity for a collection, carrying the amount inside a
 * CollectionTransInfo and the order number as a separate extra. Callers set both values with
 * setSwipeInfo and then call start. start does nothing if either value was never set.
 */
package com.fenvetix.dorledex.business.swip

import android.content.Context
import android.content.Intent
import com.fenvetix.dorledex.business.BaseBusiness
import com.dorledex.swiper.activity.pay.CollectionPaymentActivity
import com.dorledex.swiper.bean.CollectionTransInfo

/**
 * @description：老版收款刷卡
 */
class OldReceiptSwipeBusiness(context: Context) : BaseBusiness(context) {
    private lateinit var amount: String
    private lateinit var orderNo: String
    private fun startOldSwip() {
        val intent = Intent(context, CollectionPaymentActivity::class.java)
        val transInfo = CollectionTransInfo()
        transInfo.amount = amount
        intent.putExtra("trans_info", transInfo)
        intent.putExtra("couponsNumber", orderNo)
        intent.putExtra("isQuickPay", false)
        context.startActivity(intent)
    }

    /**
     * Returns this so the call can chain straight into start.
     */
    fun setSwipeInfo(amount: String, orderNo: String): OldReceiptSwipeBusiness {
        this.amount = amount
        this.orderNo = orderNo
        return this
    }

    override fun start() {
        if (this::amount.isInitialized && this::orderNo.isInitialized) {
            startOldSwip()
        }
    }
}
