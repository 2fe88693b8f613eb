/*
 * Starts the flow-record screen by launching the receipt-record Weex business from a main-thread
 * coroutine.
 */
package com.fenvetix.dorledex.business

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.fenvetix.dorledex.weex.FenvetixDorleDexWeex
import com.fenvetix.dorledex.weex.WeexBusinessType

/**
 * 流水记录
 */
class LifeRecordBusiness(context: Context) : BaseBusiness(context) {


    override fun start() {
        launchUI {
            val json = JSONObject()
            // The flag goes into the JSON parameters that are handed to the Weex page.
            json["isReceipt"] = false
            FenvetixDorleDexWeex.instance.launchWeex(context, WeexBusinessType.RECEIPT_RECORD, json)
        }
    }

}
