/*
 * Runs a terminal scan-pay through FenvetixWeex using the TranParams filled by setScanPayParam,
 * which should be chained before start because start passes that field along. On success, and on a
 * failure whose business return code is 100000, it opens ScanPayResultActivity with the
 * PayResponse as an extra. Other failures are shown as toasts.
 */
package com.fenvetix.dorledex.business

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.fenvetix.appcomponent.lakalaweex.FenvetixWeex
import com.fenvetix.appcomponent.lakalaweex.QrCodeTran
import com.fenvetix.appcomponent.lakalaweex.model.bean.PayResponse
import com.fenvetix.appcomponent.lakalaweex.model.bean.TranParams
import com.fenvetix.lklbase.utils.ToastUtil
import com.fenvetix.net.request.util.GsonUtil
import com.fenvetix.dorledex.ui.amount.scanPayResult.ScanPayResultActivity

private const val TAG = "MposScanPayBusiness"

class MposScanPayBusiness(context: Context) : BaseBusiness(context) {


    override fun start() {
        startMposScanPay()
    }


    /**
     * Shared state: setScanPayParam writes it and startMposScanPay reads it; it starts as an empty
     * TranParams.
     */
    private var tranParams: TranParams = TranParams()
    private fun startMposScanPay() {
        FenvetixWeex.getInstance().startTerminalScanPay(
            context,
            FenvetixWeex.BusinessType.SCAN_PAY,
            tranParams,
            object : QrCodeTran.ScanCollectionCallBack {
                override fun onFail(msg: String?, payResponse: PayResponse?) {
                    GsonUtil.INSTANCE.toJson(payResponse)
                    GsonUtil.INSTANCE.toJson(payResponse)
                    // A non-empty message takes priority over anything carried in payResponse.
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(msg)
                    } else {
                        // Without retData there is no code to check, so a generic retry toast is
                        // shown instead.
                        if (payResponse == null || payResponse.retData == null) {
                            ToastUtil.show("交易失败，请稍后重试")
                            return
                        }
                        // On this failure path, code 100000 is handled like success, so the result
                        // screen opens instead of a toast.
                        if ("100000" == payResponse.retData!!.busRetcode) {
                            (context.startActivity(
                                Intent(context, ScanPayResultActivity::class.java)
                                    .putExtra("payResponse", payResponse)
                            ))
                        } else {
                            ToastUtil.show(payResponse.retData!!.busRetmsg)
                        }
                    }
                }

                override fun onSuccess(payResponse: PayResponse?) {
                    GsonUtil.INSTANCE.toJson(payResponse)
                    context.startActivity(
                        Intent(context, ScanPayResultActivity::class.java)
                            .putExtra("payResponse", payResponse)
                    )
                }
            }
        )
    }


    fun setScanPayParam(map: Map<String, Any>): MposScanPayBusiness {
        // A missing key yields null, but any value that is not a String throws ClassCastException.
        // The method returns this so calls can be chained.
        tranParams.amount = map["amount"] as String?
        tranParams.orderNo = map["orderNo"] as String?
        tranParams.tenantId = map["tenantId"] as String?
        tranParams.locationInfo = map["X-Device-Location"] as String?
        return this
    }

}
