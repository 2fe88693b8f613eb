/*
 * Runs a terminal-binding flow: once SDK authorization passes, it starts the terminal-check
 * business, parses the returned map as a MobileFinanceResp, then either reloads configuration when
 * the terminal is already bound or fires a bind-terminal event. Outcomes reach the caller through
 * the callback stored by setBindSuccessStatus, which must be set before start because the field is
 * lateinit. Parse errors report a generic failure message or show an error dialog.
 */
package com.fenvetix.dorledex.business.ydjr.scan

import android.content.Context

import com.alibaba.fastjson.JSON
import com.google.gson.reflect.TypeToken
import com.fenvetix.appcomponent.lakalaweex.FenvetixWeex
import com.fenvetix.appcomponent.lakalaweex.manager.NativeEventManager
import com.fenvetix.net.request.util.GsonUtil
import com.fenvetix.dorledex.bean.ydjr.MobileFinanceResp
import com.fenvetix.dorledex.business.BaseBusiness
import com.fenvetix.dorledex.manage.ActivityManage
import com.fenvetix.dorledex.manage.ServiceManage

import app.common.dialog.DialogHelper

import org.json.JSONObject

private const val TAG = "SwipeBindBusiness"

class SwipeBindBusiness(context: Context) : BaseBusiness(context) {

    /**
     * Reading this before setBindSuccessStatus runs throws UninitializedPropertyAccessException,
     * so every path that reports a result depends on it being set first.
     */
    private lateinit var bindSuccessStatus: (Boolean, String) -> Unit

    private fun bindSuccessInitBusinessStatus() {
        // Reload the business configuration and report its outcome to the caller
        ServiceManage.instance.mainService.initConfigQuery(false, false) { status, msg ->
            bindSuccessStatus(status, msg)
        }
    }

    /**
     * Handles the terminal-check result: a business success branches on retData.isBind, a business
     * failure reports retMsg, and any exception is reported as a generic failure.
     */
    private fun detailSwipeResult(map: Map<String, Any>) {
        val json = GsonUtil.INSTANCE.toJson(map)
        try {
            val mobileFinanceResp =
                    GsonUtil.INSTANCE.fromJson<MobileFinanceResp<*>>((JSON.toJSONString(map)), object : TypeToken<MobileFinanceResp<*>>() {}.type)
            if (mobileFinanceResp.isBusinessSuccess()) {
                // A missing retData key turns into the string "null", which JSONObject rejects, so
                // that case lands in the catch below.
                val retData = JSONObject(map["retData"].toString())
                val isBind = retData.optBoolean("isBind")
                if (isBind)//绑定成功
                {
                    bindSuccessInitBusinessStatus()
                } else//跳转绑定终端
                {
                    // Missing psamNo or mobileNum keys come through as empty strings.
                    toBindTerminal(retData.optString("psamNo") ?: "", retData.optString("mobileNum") ?: "")
                }
            } else {
                bindSuccessStatus(false, mobileFinanceResp.retMsg ?: "系统异常")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            bindSuccessStatus(false, "系统异常")
        }

    }

    private fun goSwipeBind() {
        FenvetixWeex.getInstance().startBusiness(context, FenvetixWeex.BusinessType.CHECK_TERMINAL) {
            detailSwipeResult(it)
        }
    }

    /**
     * Shows retMsg with one acknowledge button, and reports failure only after the user dismisses
     * the dialog.
     */
    private fun showTerminalCheckErrorDialog(mobileFinanceResp: MobileFinanceResp<*>) {
        val currentActivity = ActivityManage.getInstance().getTopActivity()
        DialogHelper.show(currentActivity, message = mobileFinanceResp.retMsg, buttons = arrayOf("我知道了")) { _, dialog ->
            dialog.dismiss()
            bindSuccessStatus(false, mobileFinanceResp.retMsg ?: "系统异常")
        }
    }

    /**
     * Sends the PSAM and mobile numbers to the bind page and parses its reply the same way as the
     * terminal-check result.
     */
    private fun toBindTerminal(psamNo: String, mobileNum: String) {
        NativeEventManager.getInstance().fireBindTerminalEventToWx(psamNo, mobileNum) {
            try {
                val json = GsonUtil.INSTANCE.toJson(it)
                val mobileFinanceResp =
                        GsonUtil.INSTANCE.fromJson<MobileFinanceResp<*>>(GsonUtil.INSTANCE.toJson(it), object : TypeToken<MobileFinanceResp<*>>() {}.type)
                if (mobileFinanceResp.isBusinessSuccess()) {
                    val currentActivity = ActivityManage.getInstance().getTopActivity()
                    DialogHelper.show(currentActivity, message = mobileFinanceResp.retMsg, buttons = arrayOf("确定")) { _, dialog ->
                        dialog.dismiss()
                        // Closes the activity that was on top when the dialog was shown, then
                        // reports success.
                        currentActivity.finish()
                        bindSuccessStatus(true, "成功")
                    }
                } else {
                    showTerminalCheckErrorDialog(mobileFinanceResp)
                }
            } catch (e: Exception) {
                showTerminalCheckErrorDialog(MobileFinanceResp("-1", "w系统繁忙", null))
            }
        }
    }

    /**
     * Returns this, so it can be chained before start().
     */
    fun setBindSuccessStatus(bindSuccessStatus: (Boolean, String) -> Unit) = apply {
        this.bindSuccessStatus = bindSuccessStatus
    }

    override fun start() {
        launchUI {
            // When authorization fails, nothing is reported to the callback from here.
            if (initSDKAuth())
                goSwipeBind()
        }
    }

}
