/*
 * Opens the passive scan-pay service. It works only when hosted by a FragmentActivity. If the
 * config popup flag is "1", it fetches the "SCANPAY" agreement and suspends on a privacy dialog
 * until the user makes a choice. Only after the user agrees does it call openScanPay; otherwise
 * the flow calls openScanPay straight away. On return code "0000" it opens the amount input screen
 * and finishes the host activity.
 */
package com.fenvetix.dorledex.business.ydjr.scan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.fenvetix.lklbase.utils.ToastUtil
import com.fenvetix.net.request.util.GsonUtil
import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.bean.PrivacyAgreementBean
import com.fenvetix.dorledex.business.BaseBusiness
import com.fenvetix.dorledex.manage.ServiceManage
import com.fenvetix.dorledex.ui.amount.scanCode.ScanCodeCollectionsAmountInputActivity
import com.fenvetix.dorledex.ui.login.fragment.privacy.PrivacyNewDialog
import com.fenvetix.dorledex.ui.protocal.ProtocalActivity
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 类描述：开通被扫业务
 */
class ScanPayOpenBusiness(context: Context) : BaseBusiness(context) {

    override fun start() {
        // Both the dialog, which needs supportFragmentManager, and the success path, which
        // finishes the activity, depend on a FragmentActivity, so any other context stops here.
        if (context !is FragmentActivity) return
        scanPayOpen()
    }

    /**********************************private method*********************************/

    private fun scanPayOpen() {
        val configBean = App.instance.userInfo.configBean
        val scanpayTipPopupCtrl = configBean?.ScanpayTipPopupCtrl?.isPopup
        GsonUtil.INSTANCE.toJson(configBean)
        // Only "1" shows the privacy dialog; null or any other value opens the business directly.
        if (scanpayTipPopupCtrl == "1") {
            getPrivacyPolicy()
        } else {
            toOpenScanCodeBusiness()
        }
    }


    /**
     * 获取隐私策略
     */
    private fun getPrivacyPolicy() {
        launchUI {
            val response = ServiceManage.instance.mainService.getIsAgree("SCANPAY")
            // A null response ends the flow with no toast.
            response?.apply {
                try {
                    val result = showPrivacy(this)
                    // If the user declines, the flow ends quietly; exceptions thrown while showing
                    // the dialog become the failure toast.
                    if (result)
                        toOpenScanCodeBusiness()
                } catch (e: Exception) {
                    Log.e("ScanPayOpenBusiness", "privacy dialog flow failed", e)
                    ToastUtil.show("扫码业务开通失败")
                }
            }
        }
    }

    /**
     * 展示协议
     */
    private suspend fun showPrivacy(privacy: PrivacyAgreementBean): Boolean {
        val dialog = PrivacyNewDialog.newInstance(privacy)
        // Tapping an agreement opens its page; the title and URL are asserted non-null, so a
        // missing value throws here.
        dialog.setOnAgreementSelected {
            ProtocalActivity.start(
                context,
                title = it.agreementTitle!!,
                url = it.agreementUrl!!
            )
        }
        // The coroutine stays suspended until the dialog reports tag 1 or 0; any other tag leaves
        // it waiting.
        return suspendCoroutine {
            dialog.setOnPositionSelected { tag ->
                when (tag) {
                    //同意
                    1 -> it.resume(true)
                    //不同意
                    0 -> it.resume(false)
                }
            }
            val fragment = context as FragmentActivity
            // The dialog is shown only after the selection listener is set, so no choice can
            // arrive before the callback exists.
            dialog.show(fragment.supportFragmentManager, "privacy")
        }
    }


    private fun toOpenScanCodeBusiness() {
        launchUI {
            //被扫业务开通
            val result = ServiceManage.instance.mainService.model.openScanPay()
            // A null return code does nothing; any code other than "0000" shows the failure toast.
            when (result.data?.getRetCode()) {
                null -> {
                    //无返回码时不处理
                }
                "0000" -> {
                    //开通成功，跳转收款页面
                    val fragment: Activity? = context as FragmentActivity?
                    fragment?.apply {
                        startActivity(Intent(this,ScanCodeCollectionsAmountInputActivity::class.java))
                        // Finishing the host activity means pressing back from amount input does
                        // not return to it.
                        finish()
                    }
                }
                else -> ToastUtil.show("扫码业务开通失败")
            }
        }
    }


}
