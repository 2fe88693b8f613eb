/*
 * Handles the buttons of the dialog shown when the registration account already exists. The dialog
 * always closes, and code 1 opens login with the entered phone number.
 */
package com.fenvetix.dorledex.ui.login.fragment.register

import android.content.Intent
import com.common.ui.dialog.AlertDialog
import com.fenvetix.dorledex.ui.login.LoginActivity

/**
 * 注册账号已存在时弹窗的点击事件
 */
class AlreadyRegisteredDialogAction(private val fragment: RegisterFragment) :
        (Int, AlertDialog) -> Unit {
    override fun invoke(code: Int, dialog: AlertDialog) {
        dialog.dismiss()
        // Only code 1 does anything more; every other code just leaves the dialog dismissed and
        // stays on the register screen.
        when (code) {
            1 -> {
                val intent = Intent(fragment.activity, LoginActivity::class.java)
                // The phone is read from the fragment's view model at click time, so login
                // receives whatever number is entered then.
                intent.putExtra("phone_num", fragment.viewModel.phone.value)
                fragment.startActivity(intent)
            }
        }
    }
}
