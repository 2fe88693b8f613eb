package app.shop.core.ui.web.manage

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import app.common.dialog.DialogHelper
import com.fenvetix.dorledex.ui.web.dialog.SelectFileDialog
import com.fenvetix.dorledex.ui.web.manage.OpenThirdSupportAppConfirm
import com.fenvetix.dorledex.ui.web.manage.ShowDialogAllowLocationWebAction
import com.fenvetix.dorledex.ui.web.manage.ShowSelectFileDialogResult
import kotlin.coroutines.suspendCoroutine

/**
 * The web page's prompts: may the page use the location, and which files go to its file chooser.
 */
class PermissionHelper(val activity: FragmentActivity) {

    /**
     * http(s) pages load in the web view; another scheme asks first, then opens the app that handles it.
     */
    val webViewClient: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val uri = request.url
            if ("http" == uri.scheme || "https" == uri.scheme) {
                return false
            }
            DialogHelper.show(activity, message = "是否允许打开第三方应用", buttons = arrayOf("取消", "打开"),
                block = OpenThirdSupportAppConfirm(activity, uri))
            return true
        }
    }

    /**
     * Button 1 allows, button 0 refuses.
     */
    suspend fun showDialogAllowLocationWeb(activity: FragmentActivity, origin: String): Boolean = suspendCoroutine {
        DialogHelper.show(activity, message = "“$origin”想使用您当前的位置", buttons = arrayOf("不允许", "允许"),
            block = ShowDialogAllowLocationWebAction(it))
    }

    suspend fun showSelectFileDialog(activity: FragmentActivity): List<Uri> = suspendCoroutine {
        val dialog = SelectFileDialog()
        dialog.onGetPhotoListener = ShowSelectFileDialogResult(it)
        dialog.show(activity.supportFragmentManager, "selectFileDialog")
    }
}
