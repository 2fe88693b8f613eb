package com.fenvetix.dorledex.business.ydjr

import android.content.Context
import com.fenvetix.appcomponent.lakalaweex.FenvetixWeex
import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.business.BaseBusiness
import com.fenvetix.dorledex.manage.ServiceManage

/**
 * 商户入驻: the merchant application page; back from it, the merchant info is read again.
 */
class MerchantRegisterBusiness(context: Context) : BaseBusiness(context) {

    override fun start() {
        launchUI {
            if (initSDKAuth()) {
                val merchantInfoBean = App.instance.userInfo.merchantInfoBean
                FenvetixWeex.getInstance().startMerchantImport(context, merchantInfoBean?.businessName ?: "",
                    merchantInfoBean?.userMobile ?: "", "", "1") {
                    launchUI { ServiceManage.instance.mainService.getMerchantInfo(true, true) }
                }
            }
        }
    }
}
