/*
 * Dialog button callback that opens the external app described by uri, but only for index 1. The
 * uri is parsed as an intent: scheme URI and then started. A parse failure or a missing app each
 * ends in a toast.
 */
package com.fenvetix.dorledex.ui.web.manage

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.common.ui.dialog.AlertDialog
import com.fenvetix.lklbase.utils.ToastUtil
import java.net.URISyntaxException

class OpenThirdSupportAppConfirm(
    val activity: Activity, val uri: Uri
) : (Int, AlertDialog) -> Unit {
    override fun invoke(index: Int, dialog: AlertDialog) {
        dialog.dismiss()
        if (index == 1) {
            activity.let {
                try {
                    // Clearing component and selector and adding CATEGORY_BROWSABLE means the
                    // intent resolves by its parsed action and data, not by a class named in the
                    // uri.
                    val intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    // This assignment replaces any flags parsed from the uri.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    it.startActivity(intent)
                } catch (e: URISyntaxException) {
                    e.printStackTrace()
                    ToastUtil.show("解析schema失败")
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    ToastUtil.show("您所打开的第三方App未安装")
                }
            }
        }
    }
}
