/*
 * Decides whether the current user's merchant record lets them go on, reading the status from
 * App.instance.userInfo and showing a dialog for each blocking case. isMerchantCompleted calls
 * checkMerchantStatus first. For NONE or PROCESSING, that method goes through reCheckMerchantInfo,
 * which asks mainService to reload the merchant info before reading the status again, so later
 * reads use the reloaded value.
 */
package com.fenvetix.dorledex.natives

import android.content.Context

import app.common.dialog.DialogHelper
import com.fenvetix.appcomponent.lakalaweex.R
import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.business.ydjr.MerchantRegisterBusiness
import com.fenvetix.dorledex.enums.MerchantStatus
import com.fenvetix.dorledex.manage.ServiceManage
import com.fenvetix.dorledex.repository.GlobalRepository

class MerchantStatusUtil {

    companion object{

        /**
         * One shared instance, built on first access under a lock.
         */
        val INSTANCE: MerchantStatusUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MerchantStatusUtil() }

    }

    init {
        // Reading GlobalRepository.INSTANCE here makes sure that object is initialized no later
        // than this class.
        GlobalRepository.INSTANCE
    }

    suspend fun isMerchantCompleted(context: Context): Boolean {
        var isOk = checkMerchantStatus(context)
        val status = App.instance.userInfo.merchantInfoBean?.getMerchantStatusTypeEnum()
        // The status is read again after checkMerchantStatus may have reloaded it. A merchant
        // still PROCESSING gets false and a wait notice. NONE has already shown its own dialog in
        // reCheckMerchantInfo.
        if (status == MerchantStatus.PROCESSING) {
            isOk = false
            DialogHelper.show(context, message = "商户资料正在审核中，请耐心等待", buttons = arrayOf("确定")) { _, dialog -> dialog.dismiss() }
        }
        return isOk
    }

    suspend fun checkMerchantStatus(context: Context): Boolean {
        val status = App.instance.userInfo.merchantInfoBean?.getMerchantStatusTypeEnum()
        // A null status, when there is no merchantInfoBean, matches neither branch and returns
        // true.
        if (status == MerchantStatus.NONE || status == MerchantStatus.PROCESSING) {
            return reCheckMerchantInfo(context)
        } else if (status == MerchantStatus.FAILURE) {
            DialogHelper.show(context, message = "您的商户资料审核未通过,快点击\"确定\"重新提交吧!",
                buttons = arrayOf("取消", "确定")) { which, dialog ->
                if (which == 1) {
                    ActiveNativeUtils.getInstance().openNative(context,NativeType.MERCHANT_INFO)
                }
                dialog.dismiss()
            }
            return false
        }
        return true
    }

    private suspend fun reCheckMerchantInfo(context: Context): Boolean {
        var isOk = true
        val mainService = ServiceManage.instance.mainService
        // 刷新商户信息后再判断状态
        mainService.getMerchantInfo(true,true)
        val merchantStatusTypeEnum = App.instance.userInfo.merchantInfoBean?.getMerchantStatusTypeEnum()
        // Only NONE blocks here, after the reload. PROCESSING or any other status returns true,
        // and isMerchantCompleted handles PROCESSING itself.
        if (merchantStatusTypeEnum == MerchantStatus.NONE) {
            DialogHelper.show(context, context.getString(R.string.title_hint), context.getString(R.string.go_register_merchant),
                arrayOf(context.getString(R.string.cancel), context.getString(R.string.goOpen))) { which, dialog ->
                dialog.dismiss()
                if (which == 1) {
                    MerchantRegisterBusiness(context).start()
                }
            }
            isOk = false
        }
        return isOk
    }

}
