package com.fenvetix.dorledex.business.ydjr

import android.content.Context
import com.fenvetix.appcomponent.lakalaweex.FenvetixWeex
import com.fenvetix.dorledex.business.BaseBusiness

/**
 * 消息中心
 */
class MessageBusiness(context: Context) : BaseBusiness(context) {

    override fun start() {
        launchUI {
            if (initSDKAuth()) {
                FenvetixWeex.getInstance().startBusiness(context, FenvetixWeex.BusinessType.MESSAGE_CENTER)
            }
        }
    }
}
