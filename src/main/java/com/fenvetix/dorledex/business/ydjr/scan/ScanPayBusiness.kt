/*
 * Routes a scan-to-pay request to the right next step. It first checks the scan-pay switch in the
 * cached user config; if the switch is off, it may show a toast and then stops. Otherwise it
 * queries the scan-pay status inside launchUI and branches on the return code: it handles the
 * status, completes merchant details, opens D0, or asks the user to bind a terminal. A successful
 * terminal bind calls start() again, so the whole check runs once more from the beginning.
 */
package com.fenvetix.dorledex.business.ydjr.scan

import android.content.Context
import android.content.Intent
import app.common.dialog.DialogHelper
import com.fenvetix.lklbase.utils.ToastUtil
import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.business.BaseBusiness
import com.fenvetix.dorledex.business.ydjr.d0.D0OpenBusiness
import com.fenvetix.dorledex.manage.ServiceManage
import com.fenvetix.dorledex.ui.amount.scanCode.ScanCodeCollectionsAmountInputActivity
import com.fenvetix.dorledex.ui.protocal.ProtocalActivity
import com.fenvetix.dorledex.ui.protocal.ProtocalType

/**
 * 类描述：扫码收款
 */
class ScanPayBusiness(context: Context) : BaseBusiness(context) {

    override fun start() {
        checkScanPayConfig()
    }

    /**
     * 检测扫码配置
     */
    private fun checkScanPayConfig() {
        //检测扫码收款配置
        val configBean = App.instance.userInfo.configBean
        // If the config or the switch is missing, the value is an empty string, so only an
        // explicit "0" turns the flow off; an empty value counts as on.
        val onOffConfig = configBean?.ScanpayBusiSwitch?.onOff ?: ""
        val msgToastConfig = configBean?.ScanpayBusiSwitch?.msgToast ?: ""

        if (onOffConfig == "0") {
            // An empty toast text means the disabled case returns without any message.
            if (msgToastConfig.isNotEmpty()) {
                ToastUtil.show(msgToastConfig)
            }
            return
        }

        launchUI {
            val result = ServiceManage.instance.mainService.model.getScanPayStatus()
            // If there is no data or no return code, nothing happens and no toast is shown; any
            // unlisted code shows the generic failure toast.
            when (result.data?.getRetCode()) {
                null -> {
                    //无返回码时不处理
                }
                "0000" -> {
                    //数据组装
                    val status = result.data?.resultObj?.scanpayStatus
                    // The status can be null here, and dealScanpayStatus treats null as a failure.
                    dealScanpayStatus(status)
                }
                "3001" -> {
                    //待完善商户信息
                    isMerchantCompleted()
                }
                "3002" -> {
                    //待开通
                    d0Open()
                }
                "3005" -> {
                    //未绑定终端
                    showSwipeBindDialog()
                }
                else -> ToastUtil.show("扫码业务开通失败")
            }
        }
    }

    /**
     * 打开D0
     */
    private fun d0Open() {
        // When D0 opening completes, the amount input screen opens directly, without querying the
        // status again.
        D0OpenBusiness(context)
            .setOnDoOpenCompletedListener {
                context.startActivity(Intent(context, ScanCodeCollectionsAmountInputActivity::class.java))
            }
            .start()
    }

    private fun dealScanpayStatus(status: String?) {
        // For example, "1" opens amount input and "0" opens the scan collection protocol page;
        // null or any other value shows the failure toast.
        when (status) {
            "1" -> {
                //已开通
                context.startActivity(Intent(context, ScanCodeCollectionsAmountInputActivity::class.java))
            }
            "0" -> {
                //待开通
                ProtocalActivity.start(context, ProtocalType.SCAN_COLLECTION_PROTOCOL_NEW)
            }
            else -> ToastUtil.show("扫码业务开通失败")
        }
    }

    private fun showSwipeBindDialog() {
        // Button index 1 is "确定", and the dialog is dismissed whichever button is pressed.
        DialogHelper.show(
            context,
            message = "您还未绑定终端，点击\"确定\"去绑定！",
            buttons = arrayOf("取消", "确定"),
            block = { which, dialog ->
                if (which == 1) {
                    //去绑定
                    SwipeBindBusiness(context)
                        .setBindSuccessStatus { isSuccess, desc ->
                            when (isSuccess) {
                                // Calling start() again reruns the config check and the status
                                // query, now with the newly bound terminal.
                                true -> {
                                    //绑定成功
                                    start()
                                }
                                else -> {
                                    // The description from the bind result is shown as it is, with
                                    // no fallback text.
                                    ToastUtil.show(desc)
                                }
                            }
                        }
                        .start()
                }
                dialog.dismiss()
            }
        )
    }
}
