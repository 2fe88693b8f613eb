/*
 * Runs a face liveness check through a native SDK event and reports the result to callers. start()
 * first waits for initSDKAuth() inside launchUI and only then calls goFaceAuth(), which sends the
 * merchant's account name and cert number. The SDK's response map is classified into a face code
 * ("00", "02", "03" or "05"). The ID-card and photo codes are read from retData. handleFaceResult
 * then sends these results to whichever callbacks were registered with the chained setters. The
 * setters must therefore be called before start().
 */
package com.fenvetix.dorledex.business.ydjr

import android.content.Context
import app.common.dialog.DialogHelper
import com.common.ui.dialog.AlertDialog
import com.google.gson.reflect.TypeToken
import com.fenvetix.appcomponent.lakalaweex.manager.NativeEventManager
import com.fenvetix.lklbase.utils.ToastUtil
import com.fenvetix.net.request.util.GsonUtil
import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.bean.MerchantInfoBean
import com.fenvetix.dorledex.bean.ydjr.FaceAuthResp
import com.fenvetix.dorledex.bean.ydjr.MobileFinanceResp
import com.fenvetix.dorledex.business.BaseBusiness
import com.fenvetix.dorledex.manage.ActivityManage

class FaceAuthBusiness(context: Context) : BaseBusiness(context) {

    private var merchantInfoBean: MerchantInfoBean? = App.instance.userInfo.merchantInfoBean

    private var isFaceSuccess: ((isSuccess: Boolean) -> Unit)? = null
    private var isWebFaceSuccess: ((faceResult: String, idCardResult: String, photoResult: String) -> Unit)? = null

    /**
     * Returns this so both setters can be chained before start(). A callback left null is skipped
     * in handleFaceResult.
     */
    fun setIsFaceSuccess(isFaceSuccess: (isSuccess: Boolean) -> Unit): FaceAuthBusiness {
        this.isFaceSuccess = isFaceSuccess
        return this
    }

    fun setIsWebFaceSuccess(isWebFaceSuccess: (faceResult: String, idCardResult: String, photoResult: String) -> Unit): FaceAuthBusiness {
        this.isWebFaceSuccess = isWebFaceSuccess
        return this
    }

    override fun start() {
        launchUI {
            if (initSDKAuth()) {
                goFaceAuth()
            }
        }
    }

    /**
     * 进入sdk进行实名认证
     */
    private fun goFaceAuth() {
        val merchantName = merchantInfoBean?.accountName
        val merchantId = merchantInfoBean?.userCertNo
        NativeEventManager.getInstance().fireLiveTestEventToWx(context, merchantName, merchantId) { map ->
            detailFaceResult(map)
        }
    }

    /**
     * The map is serialized to JSON and parsed back as MobileFinanceResp only to read its status
     * checks. retData is parsed on its own from its toString() form.
     */
    private fun detailFaceResult(map: Map<String, Any>) {
        val mfRespJson = GsonUtil.INSTANCE.toJson(map)
        val mfResp: MobileFinanceResp<*> =
            GsonUtil.INSTANCE.fromJson(mfRespJson, object : TypeToken<MobileFinanceResp<*>>() {}.type)
        val respData = GsonUtil.INSTANCE.fromJson<FaceAuthResp>(map["retData"].toString(), FaceAuthResp::class.java)

        ActivityManage.getInstance().topActivity
        try {
            // The first status check that matches wins. If none of the four matches, no callback
            // is invoked for this response.
            if (mfResp.isBusinessSuccess()) {
                // respData!! throws if retData parsed to null. The catch below then reports code
                // "05" with a fixed message instead of the SDK's retMsg.
                val idCardResult = respData!!.idcardResult
                val photoResult = respData.photoResult
                handleFaceResult("00", idCardResult, photoResult, mfResp.retMsg ?: "")
            } else if (mfResp.isNetworkError()) {
                handleFaceResult("02", "", "", mfResp.retMsg ?: "")
            } else if (mfResp.isBusinessError()) {
                handleFaceResult("03", "", "", mfResp.retMsg ?: "")
            } else if (mfResp.isUserActionCancel()) {
                // A user cancel is reported with the same "03" code as a business error, so
                // callers cannot tell the two apart.
                handleFaceResult("03", "", "", mfResp.retMsg ?: "")
            }
        } catch (e: Exception) {
            handleFaceResult("05", "", "", "认证失败，请按照规范动作操作。")
        }
    }

    /**
     * 处理面容认证结果
     */
    private fun handleFaceResult(faceResult: String, idCardResult: String, photoResult: String, resultMsg: String) {
        // The two checks are independent. If both callbacks were set, one result triggers both
        // paths, including the error dialog.
        if (isFaceSuccess != null) {
            detailFaceAuthForDorleDex(faceResult, idCardResult, photoResult, resultMsg)
        }
        if (isWebFaceSuccess != null) {
            detailFaceAuthForWeb(faceResult, idCardResult, photoResult)
        }
    }

    /**
     * 收单需要的处理逻辑
     */
    private fun detailFaceAuthForDorleDex(faceResult: String, idCardResult: String, photoResult: String, resultMsg: String) {
        // Success requires all three codes to be "00". For example, face "00" with idCard "01"
        // shows the dialog with resultMsg and reports false.
        if (faceResult == "00" && idCardResult == "00" && photoResult == "00") {
            isFaceSuccess?.invoke(true)
            ToastUtil.show("恭喜您、认证成功")
        } else {
            showErrorDialog(resultMsg)
            isFaceSuccess?.invoke(false)
        }
    }

    private fun showErrorDialog(resultMsg: String) {
        DialogHelper.show(context, message = resultMsg, buttons = arrayOf("确定")) { index: Int, popUpDialog: AlertDialog ->
            popUpDialog.dismiss()
        }
    }

    /**
     * 专门给web实名认证使用，让web端判断所用
     */
    private fun detailFaceAuthForWeb(faceResult: String, idCardResult: String, photoResult: String) {
        // A non-"00" face code is passed through with blank card and photo codes. When the face
        // check passed, idCard "01" or "02" becomes ("01", "", ""). Any other partial result is
        // passed on with its idCard and photo codes as received.
        if (faceResult != "00") {
            isWebFaceSuccess?.invoke(faceResult, "", "")
        } else if (idCardResult == "00" && photoResult == "00") {
            isWebFaceSuccess?.invoke("00", "00", "00")
        } else if (idCardResult == "01" || idCardResult == "02") {
            isWebFaceSuccess?.invoke("01", "", "")
        } else {
            isWebFaceSuccess?.invoke("00", idCardResult, photoResult)
        }
    }
}
