/*
 * Screen for setting a new password. It copies the incoming phone number and btoken into its view
 * model and gives the model lambdas that read the two password fields. It observes successPhone to
 * show a dialog once the reset succeeds, hides keyboards on pause and resets both fields on
 * destroy.
 */
package com.fenvetix.dorledex.ui.login.activity.resetPassword

import android.os.Bundle
import androidx.activity.viewModels
import app.login.resetpassword.ResetPasswordDialogObserver
import app.ui.viewmodel.ViewModelBinding
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.base.BaseActivity
import com.fenvetix.dorledex.databinding.ActivityResetPasswordBinding

/**
 * 设置新密码页面
 */
class ResetPasswordActivity : BaseActivity<ActivityResetPasswordBinding>() {

    private val model by viewModels<ResetPasswordActivityModel>()
    //接收传入的手机号
    private val phoneNum by lazy {
        // Missing extras become empty strings, so the model never receives null.
        intent.getStringExtra("phone_num")?:""
    }
    //接收传入的 btoken
    private val btoken by lazy { intent.getStringExtra("btoken")?:"" }

    override fun createBindingConfig(): ViewModelBinding {
        model.phoneNum = phoneNum
        model.btoken = btoken
        return ViewModelBinding(10,model)
    }

    override fun initView() {
        model.successPhone.observe(this, ResetPasswordDialogObserver(this))

        // These lambdas read the fields at call time, so the model always gets the current text;
        // they must be set before the watcher or setPassword runs.
        model.password = { binding.confirmPasswordEdit.getDecryptText() }
        model.passwordAgain = { binding.newPasswordEdit.getDecryptText() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_reset_password)

    }

    override fun onPause() {
        super.onPause()
        binding.confirmPasswordEdit.hideKeyboard()
        binding.newPasswordEdit.hideKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.confirmPasswordEdit.reset()
        binding.newPasswordEdit.reset()
    }
}
