/*
 * Runs a phone scan-to-pay transaction through QrCodeTran once SDK authorization succeeds, then
 * sends the outcome either to ScanPayResultActivity or to a toast. Callers must call
 * setScanPayParam before start, because startPhoneScanPay reads the lateinit map and would throw
 * if it were unset.
 */
package com.fenvetix.dorledex.business.ydjr

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.fenvetix.appcomponent.lakalaweex.QrCodeTran
import com.fenvetix.appcomponent.lakalaweex.model.bean.PayResponse
import com.fenvetix.lklbase.utils.ToastUtil
import com.fenvetix.net.request.util.GsonUtil
import com.fenvetix.dorledex.business.BaseBusiness
import com.fenvetix.dorledex.ui.amount.scanPayResult.ScanPayResultActivity

private const val TAG = "PhoneScanPayBusiness"

class PhoneScanPayBusiness(context: Context) : BaseBusiness(context) {


    /**
     * Payment parameters handed unchanged to QrCodeTran, supplied only through setScanPayParam.
     */
    private lateinit var map: Map<String, Any>

    private fun startPhoneScanPay() {
        QrCodeTran.getInstance().startPhoneScanPay(
            map,
            context,
            object : QrCodeTran.ScanCollectionCallBack {
                override fun onSuccess(payResponse: PayResponse?) {
                    GsonUtil.INSTANCE.toJson(payResponse)
                    context.startActivity(
                        Intent(context,ScanPayResultActivity::class.java)
                            .putExtra("payResponse",payResponse)
                    )
                }

                // Checks run in order: a non-empty message is shown first; otherwise missing
                // retData gives a generic toast; a busRetcode of "100000" still opens the result
                // screen despite the failure callback; any other code toasts busRetmsg.
                override fun onFail(message: String?, payResponse: PayResponse?) {
                    GsonUtil.INSTANCE.toJson(payResponse)
                    when {
                        !TextUtils.isEmpty(message) -> {
                            ToastUtil.show(message)
                        }
                        payResponse?.retData == null -> {
                            ToastUtil.show("交易失败，请稍后重试")
                        }
                        "100000" == payResponse.retData?.busRetcode -> {
                            context.startActivity(Intent(context, ScanPayResultActivity::class.java).putExtra("payResponse", payResponse))
                        }
                        else -> {
                            ToastUtil.show(payResponse.retData?.busRetmsg)
                        }
                    }

                }

            }
        )
    }

    /**
     * The payment starts only if initSDKAuth returns true inside launchUI; otherwise nothing
     * happens.
     */
    override fun start() {
        launchUI {
            if (initSDKAuth()) {
                startPhoneScanPay()
            }
        }
    }

    /**
     * Returns this so setup and start can be chained in one expression.
     */
    fun setScanPayParam(map: Map<String, Any>): PhoneScanPayBusiness {
        this.map = map
        return this
    }

}
