/*
 * Starts credit card payment. After initSDKAuth succeeds, it creates a zero-amount order and
 * passes the order number as a JSON object to the FenvetixWeex credit card payment business. The
 * callback parses the reply into MobileFinanceResp. On business success, it parses the retData
 * field as CreditResultBean and opens LifeTradeResultActivity with that bean in the extra
 * payResult. Otherwise the callback does nothing further.
 */
package com.fenvetix.dorledex.business.ydjr

import android.content.Context
import android.content.Intent

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.fenvetix.appcomponent.lakalaweex.FenvetixWeex
import com.fenvetix.net.request.util.GsonUtil
import com.fenvetix.dorledex.bean.ydjr.CreditResultBean
import com.fenvetix.dorledex.bean.ydjr.MobileFinanceResp
import com.fenvetix.dorledex.business.BaseBusiness
import com.fenvetix.dorledex.manage.ServiceManage
import com.fenvetix.dorledex.ui.amount.result.life.LifeTradeResultActivity

private const val TAG = "CheckBalanceBusiness"

class CreditCardBusiness(context: Context) : BaseBusiness(context) {

    private suspend fun startCheckBalance() {
        val thirdPartyOrderNo =
            ServiceManage.instance.mainService.createOrder("0.00", "", "2", true ,true)
        // Without an order number the payment business is never started.
        if (thirdPartyOrderNo.isEmpty())return

        val inputParam = HashMap<String, String>()
        inputParam["thirdPartyOrderNo"] = thirdPartyOrderNo
        FenvetixWeex.getInstance().startBusiness(
            context, FenvetixWeex.BusinessType.CREDIT_CARD_PAYMENT,
            JSON.toJSON(inputParam) as JSONObject
        ) { params ->
            GsonUtil.INSTANCE.toJson(params)
            // The callback map is serialized to JSON and read back as MobileFinanceResp so that
            // isBusinessSuccess can be checked on it.
            val respModel: MobileFinanceResp<*> = GsonUtil.INSTANCE.fromJson(
                GsonUtil.INSTANCE.toJson(
                    params
                ), object : TypeToken<MobileFinanceResp<*>>(){}.type
            )

            if (respModel.isBusinessSuccess()) {
                // Only retData is parsed into CreditResultBean, and putExtra requires that bean to
                // be storable in an Intent.
                val successBean = GsonUtil.INSTANCE.fromJson(params["retData"].toString(), CreditResultBean::class.java)
                context.startActivity(
                    Intent(context, LifeTradeResultActivity::class.java).putExtra(
                        "payResult",
                        successBean
                    )
                )
            }

        }
    }

    override fun start() {
        launchUI {
            if (initSDKAuth()) {
                startCheckBalance()
            }
        }
    }

}
