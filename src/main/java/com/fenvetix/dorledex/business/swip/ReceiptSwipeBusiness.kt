/*
 * Dispatches a card collection, once the amount has been entered, to one of two swipe flows.
 * setSwipeInfo must run before start. start then copies both values into a fresh
 * YdjrReceiptSwipeBusiness or OldReceiptSwipeBusiness and starts it.
 */
package com.fenvetix.dorledex.business.swip

import android.content.Context
import com.fenvetix.dorledex.business.BaseBusiness

private const val TAG = "ReceiptSwipeBusiness"

/**
 * @description：金额录入完成, 开始刷卡
 */
class ReceiptSwipeBusiness(context: Context) : BaseBusiness(context) {
    private lateinit var amount: String
    private lateinit var orderNo: String
    private fun startOldReceiptSwipe() {
        OldReceiptSwipeBusiness(context).setSwipeInfo(amount, orderNo).start()
    }

    private fun startYdjrReceiptSwipe() {
        YdjrReceiptSwipeBusiness(context).setSwipeInfo(amount, orderNo).start()
    }

    fun setSwipeInfo(amount: String, orderNo: String): ReceiptSwipeBusiness {
        this.amount = amount
        this.orderNo = orderNo
        return this
    }

    override fun start() {
        if (this::amount.isInitialized && this::orderNo.isInitialized) {
            // isSupportYdJr picks the flow; false falls back to the older payment activity.
            if (isSupportYdJr()) {
                startYdjrReceiptSwipe()
            } else {
                startOldReceiptSwipe()
            }
        }
    }

}
