/*
 * Fetches the online customer-service URL from a main-thread coroutine and opens it in
 * AdWebActivity with the title 在线客服. It shows a failure toast when the URL is empty.
 */
package com.fenvetix.dorledex.business

import android.content.Context
import androidx.core.os.bundleOf
import com.fenvetix.lklbase.utils.ToastUtil
import com.fenvetix.dorledex.manage.ServiceManage
import com.fenvetix.dorledex.ui.web.AdWebActivity

class OnlineServiceBusiness(context: Context) : BaseBusiness(context) {

    override fun start() {
        getServiceUrl()
    }

    private fun getServiceUrl() {
        launchUI {
            val serviceUrl: String = ServiceManage.instance.mainService.getServiceUrl()
            if (serviceUrl.isEmpty()) {
                ToastUtil.show("获取在线客服失败")
            } else {
                // The remaining arguments are false, an empty string and an empty Bundle.
                AdWebActivity.launch(context, serviceUrl, "在线客服", false, "", bundleOf())
            }
        }
    }


}
