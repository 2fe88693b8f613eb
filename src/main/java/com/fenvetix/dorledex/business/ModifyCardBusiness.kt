/*
 * Builds a nested JSON parameter for the bank-card modification page and starts that page through
 * FenvetixWeex with an empty callback.
 */
package com.fenvetix.dorledex.business

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.fenvetix.appcomponent.lakalaweex.FenvetixWeex
import com.fenvetix.dorledex.App

class ModifyCardBusiness(context: Context) : BaseBusiness(context) {

    override fun start() {
        startModifyCard()
    }

    private fun startModifyCard() {
        val param = JSONObject()
        // The resulting shape is {merchant: {settle: {acctName}}, tip}; acctName is null when no
        // merchant info is cached.
        val merchantParam: MutableMap<String, Any?> = JSONObject()
        val txInfoParam: MutableMap<String, Any?> = JSONObject()
        val merchantInfoBean = App.instance.userInfo.merchantInfoBean
        txInfoParam["acctName"] = merchantInfoBean?.accountName
        merchantParam["settle"] = txInfoParam
        param["merchant"] = merchantParam
        // The tip says the card must be the user's own and allows at most three changes. It also
        // permits a change from corporate to personal, but not the reverse.
        param["tip"] =
            "为保证您的结算资金顺利入账，修改账号时，请务必填写本人的银行卡账号，最多允许修改三次结算信息。对公账户可以改为个人账户，个人账户暂不支持改为对公账户。"
        FenvetixWeex.getInstance()
            .startBusiness(
                context,
                FenvetixWeex.BusinessType.MODIFY_CARD,
                param
            ) { }
    }


}
