/*
 * Bridge whose @JavascriptInterface methods let page script start face authentication, open the
 * mini program screen, log out, read payment extras and return a coupon choice. Results go back to
 * the page by loading javascript: URLs that call functions on fenvetixToJs, with each argument in
 * single quotes. The amount and coupon methods need context to be an Activity and return silently
 * otherwise.
 */
package com.fenvetix.dorledex.ui.web.manage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.business.ydjr.FaceAuthBusiness
import com.fenvetix.dorledex.share.WeiBoFilterRespActivity
import com.fenvetix.dorledex.ui.login.LoginActivity

class JsHandler(var context: Context, var webView: WebView) {

    companion object {
        const val TAG = "fenvetix"
    }


    @JavascriptInterface
    fun faceRecogniton() {
        // JavascriptInterface calls arrive on a WebView background thread, so the work is posted
        // to the UI thread where the WebView lives.
        webView.post {
            FaceAuthBusiness(context)
                .setIsWebFaceSuccess { faceResult, idResult, phoneResult ->
                    goToJs(faceResult, idResult, phoneResult)

                }.start()
        }
    }

    private fun goToJs(faceResult: String, idCardResult: String, photoResult: String) {
        // Example: the results a, b and c produce
        // javascript:fenvetixToJs.faceRecognitonCallBack('a','b','c').
        webView.loadUrl(
            StringBuilder("javascript:fenvetixToJs.faceRecognitonCallBack('")
                .append(faceResult)
                .append("','")
                .append(idCardResult)
                .append("','")
                .append(photoResult).append("')").toString()
        )
    }

    @JavascriptInterface
    fun onEvent(content: String?) {
        if (TextUtils.isEmpty(content)) {
            return
        }
    }

    @JavascriptInterface
    fun launchSmallProgram(userName: String?, path: String?) {
        webView.post {
            // The page's userName goes out as the miniProgramId extra and path goes out as url,
            // tagged with type mini_program.
            val intent = Intent(context, WeiBoFilterRespActivity::class.java)
            intent.putExtra("type", "mini_program")
            intent.putExtra("miniProgramId", userName)
            intent.putExtra("url", path)
            context.startActivity(intent)
        }


    }

    @JavascriptInterface
    fun logout() {
        context.startActivity(Intent(context, LoginActivity::class.java))
        App.instance.userInfo.clearUser()
    }


    @JavascriptInterface
    fun fenvetixGetAmount() {
        // A missing extra is appended as the text null, so amount 10 with no couponsNumber and
        // collectionType 1 becomes ('10','null','1').
        val activity = context as? Activity ?: return
        val amount = activity.intent.getStringExtra("amount")
        val couponsNumber = activity.intent.getStringExtra("couponsNumber")
        val collectionType = activity.intent.getStringExtra("collectionType")
        webView.post {
            webView.loadUrl(
                StringBuilder("javascript:fenvetixToJs.fenvetixPaymentAmount('")
                    .append(amount)
                    .append("','")
                    .append(couponsNumber)
                    .append("','")
                    .append(collectionType).append("')").toString()
            )
        }
    }

    @JavascriptInterface
    fun fenvetixGetCoupons(couponsName: String?, couponsNumber: String?) {
        val activity = context as? Activity ?: return
        val intent = Intent()
        intent.putExtra("couponsName", couponsName)
        intent.putExtra("couponsNumber", couponsNumber)
        // The caller waiting on this activity's result receives RESULT_OK with both extras, and
        // then the activity closes.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
