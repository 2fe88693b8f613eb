/*
 * Starts a balance inquiry. After initSDKAuth succeeds, it creates an order with a zero amount and
 * passes the returned number to the FenvetixWeex balance inquiry flow under the key
 * thirdPartyOrderNo.
 */
package com.fenvetix.dorledex.business.ydjr

import android.content.Context

import com.fenvetix.appcomponent.lakalaweex.FenvetixWeex
import com.fenvetix.net.request.util.GsonUtil
import com.fenvetix.dorledex.business.BaseBusiness
import com.fenvetix.dorledex.manage.ServiceManage

private const val TAG = "CheckBalanceBusiness"

class CheckBalanceBusiness(context: Context) : BaseBusiness(context) {

    private suspend fun startCheckBalance() {
        val thirdPartyOrderNo =
            ServiceManage.instance.mainService.createOrder("0.00", "", "3", true ,true)
        // An empty order number ends the flow here, so the inquiry never starts without an order.
        if (thirdPartyOrderNo.isEmpty())return

        val inputParam = HashMap<String, String>()
        inputParam["thirdPartyOrderNo"] = thirdPartyOrderNo
        FenvetixWeex.getInstance().startBalanceInquiry(
            context,
            FenvetixWeex.BusinessType.BALANCE_INQUIRY, inputParam
        ) { params ->
            GsonUtil.INSTANCE.toJson(params)
        }
    }

    override fun start() {
        // createOrder suspends, so the whole sequence runs inside launchUI, and only after
        // initSDKAuth returns true.
        launchUI {
            if (initSDKAuth()) {
                startCheckBalance()
            }
        }
    }

}
