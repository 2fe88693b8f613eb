package com.fenvetix.dorledex.business.ydjr

import android.content.Context
import com.fenvetix.appcomponent.lakalaweex.FenvetixWeex
import com.fenvetix.dorledex.business.BaseBusiness

/**
 * 修改个人信息
 */
class ModifyInfoBusiness(context: Context) : BaseBusiness(context) {

    override fun start() {
        launchUI {
            if (initSDKAuth()) {
                FenvetixWeex.getInstance().startBusiness(context, FenvetixWeex.BusinessType.MODIFY_INFO)
            }
        }
    }
}
