/*
 * Dialog button callback that closes the alert dialog and opens the login screen, passing the
 * phone number under the "phone_num" extra, the same key ResetPasswordActivity reads.
 */
package com.fenvetix.dorledex.ui.login.activity.resetPassword

import android.content.Intent
import com.common.ui.dialog.AlertDialog
import com.fenvetix.dorledex.ui.login.LoginActivity

/**
 * 对话框动作，前往登录页面
 * @param activity 所在的 activity
 * @param phoneNum 传递过去的手机号
 */
class GoLoginDialogAction(private val activity: ResetPasswordActivity, private val phoneNum: String) : Function2<Int, AlertDialog, Unit> {
    override fun invoke(which: Int, dialog: AlertDialog) {
        dialog.dismiss()
        val intent = Intent(activity,LoginActivity::class.java)
        intent.putExtra("phone_num",phoneNum)
        activity.startActivity(intent)
    }
}
