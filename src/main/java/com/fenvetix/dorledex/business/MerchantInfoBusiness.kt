/*
 * Opens the merchant-information Weex page once merchant info has been fetched through the main
 * service.
 */
package com.fenvetix.dorledex.business

import android.content.Context
import com.fenvetix.dorledex.manage.ServiceManage
import com.fenvetix.dorledex.weex.FenvetixDorleDexWeex
import com.fenvetix.dorledex.weex.WeexBusinessType

class MerchantInfoBusiness(context: Context) : BaseBusiness(context) {

    override fun start() {
        goMerchantInfo()
    }

    private fun goMerchantInfo() {
        launchUI {
            // This call suspends, so the page opens only after it returns; its result is not read
            // here.
            ServiceManage.instance.mainService.getMerchantInfo(true, true)

            FenvetixDorleDexWeex.instance.launchWeex(context, WeexBusinessType.MERCHANT_INFO, null)
        }
    }


}
