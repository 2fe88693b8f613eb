/*
 * Launches the receipt-record Weex page through the shared FenvetixDorleDexWeex instance, passing
 * a JSON payload built inside launchUI.
 */
package com.fenvetix.dorledex.business

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.fenvetix.dorledex.weex.FenvetixDorleDexWeex
import com.fenvetix.dorledex.weex.WeexBusinessType

class ReceiptRecordBusiness(context: Context) : BaseBusiness(context) {

    override fun start() {
        launchUI {
            val data = JSONObject()
            // This is the only key in the payload handed to the Weex page.
            data["isReceipt"] = true
            FenvetixDorleDexWeex.instance.launchWeex(context, WeexBusinessType.RECEIPT_RECORD, data)
        }
    }
}
