/*
 * Hosts the change-password screen. initView gives the view model a success callback and function
 * references that read the password inputs, so the view model pulls their text only when it
 * submits. On success, a one-button dialog dismisses itself and opens LoginActivity. The inputs
 * are reset in onDestroy, and their keyboards are hidden in onPause.
 */
package com.fenvetix.dorledex.ui.login.activity.newPassword

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.common.dialog.DialogHelper
import app.ui.viewmodel.ViewModelBinding
import com.fenvetix.dorledex.BR
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.base.BaseActivity
import com.fenvetix.dorledex.databinding.ActivityNewPasswordBinding
import com.fenvetix.dorledex.ui.login.LoginActivity

class NewPasswordActivity : BaseActivity<ActivityNewPasswordBinding>(){
    private val viewModel: NewPasswordActivityModel by viewModels()

    override fun createBindingConfig(): ViewModelBinding = ViewModelBinding(BR.model, viewModel)

    override fun initView() {
        // These must be set before updateLoginPassword runs, because the view model calls the
        // password getters without checking that they were assigned.
        viewModel.onUpdateSuccess = ::modifySuccessGoLogin
        viewModel.oldPassword = ::getOldPassword
        viewModel.newPassword = ::getNewPassword
        viewModel.newConfirmPasswordGetter = ::getNewConfirmPassword
    }

    /**
     * 修改成功后提示并跳转到登录页
     */
    private fun modifySuccessGoLogin() {
        DialogHelper.show(
            this,
            message = getString(R.string.update_password_success),
            buttons = arrayOf(getString(R.string.sure)),
        ) { _, dialog ->
            dialog.dismiss()
            startActivity(Intent(this@NewPasswordActivity, LoginActivity::class.java))
        }
    }

    /**
     * The field names do not follow the input order: the old password comes from
     * thirdPasswordInput, the new one from firstPasswordInput and the confirmation from
     * secondPasswordInput.
     */
    private fun getOldPassword(): String? = getBinding().thirdPasswordInput.decryptText

    private fun getNewPassword(): String? = getBinding().firstPasswordInput.decryptText

    private fun getNewConfirmPassword(): String? = getBinding().secondPasswordInput.decryptText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_password)
    }

    override fun onDestroy() {
        super.onDestroy()
        getBinding().thirdPasswordInput.reset()
        getBinding().firstPasswordInput.reset()
        getBinding().secondPasswordInput.reset()
    }
    override fun onPause() {
        super.onPause()
        getBinding().thirdPasswordInput.hideKeyboard()
        getBinding().firstPasswordInput.hideKeyboard()
        getBinding().secondPasswordInput.hideKeyboard()
    }

}
