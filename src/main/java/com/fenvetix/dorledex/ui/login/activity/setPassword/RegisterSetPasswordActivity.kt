/*
 * Takes the phone number and btoken from the launching intent and copies them into the view model
 * when the binding is configured. It then hands the model two suppliers that read the password
 * fields when called, and observes the model's result with a success observer. Back presses are
 * ignored, the keyboards are hidden on pause, and both fields are reset on destroy.
 */
package com.fenvetix.dorledex.ui.login.activity.setPassword

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.login.register.RegisterSuccessObserver
import app.ui.viewmodel.ViewModelBinding
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.base.BaseActivity
import com.fenvetix.dorledex.databinding.ActivityRegisterSetPasswordBinding

class RegisterSetPasswordActivity : BaseActivity<ActivityRegisterSetPasswordBinding>() {

    private val model by viewModels<RegisterSetPasswordActivityModel>()

    /**
     * A missing extra becomes an empty string, and that empty value is what gets sent.
     */
    private val phoneNum: String by lazy { intent.getStringExtra("phone_num") ?: "" }

    private val btoken: String by lazy { intent.getStringExtra("btoken") ?: "" }

    override fun createBindingConfig(): ViewModelBinding {
        model.phoneNum = phoneNum
        model.btoken = btoken
        // data-binding variable id of the model
        return ViewModelBinding(10, model)
    }

    override fun initView() {
        setProgressVisibility(View.GONE)
        model.resultLiveData.observe(this, RegisterSuccessObserver(this@RegisterSetPasswordActivity))

        // The lambdas read the field text each time they are called, so the model always sees the
        // current input.
        model.password = { binding.confirmEdit.decryptText }
        model.passwordAgain = { binding.passwordEdit.decryptText }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_set_password)
    }

    /**
     * The body is empty and super is not called, so the back key does not close this screen.
     */
    override fun onBackPressed() {
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.confirmEdit.reset()
        binding.passwordEdit.reset()
    }

    override fun onPause() {
        super.onPause()
        binding.confirmEdit.hideKeyboard()
        binding.passwordEdit.hideKeyboard()
    }
}
