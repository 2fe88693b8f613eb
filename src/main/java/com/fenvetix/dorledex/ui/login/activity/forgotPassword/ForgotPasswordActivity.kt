/*
 * Hosts the forgot-password screen. Its data binding receives the view model, and the activity
 * itself as the title-bar click handler. observeViewModel passes each setPasswordResult change to
 * ForgotPasswordResultObserver.
 */
package com.fenvetix.dorledex.ui.login.activity.forgotPassword

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.ui.viewmodel.ViewModelBinding
import app.login.forgotpassword.ForgotPasswordClickListener
import app.login.forgotpassword.ForgotPasswordResultObserver
import com.fenvetix.dorledex.BR
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.base.BaseActivity
import com.fenvetix.dorledex.databinding.ActivityForgotPasswordBinding

class ForgotPasswordActivity : BaseActivity<ActivityForgotPasswordBinding>() {

    /**
     * viewModels() creates viewModel lazily on first access here, so declaring it later does not
     * matter.
     */
    override fun createBindingConfig(): ViewModelBinding =
        ViewModelBinding(BR.viewModel, viewModel).apply {
            putExtra(BR.onTitlebarItemClickEvent, this@ForgotPasswordActivity)
        }

    val viewModel: ForgotPasswordActivityModel by viewModels()

    /**
     * This listener is built once, when the activity is constructed, with the activity as its
     * argument.
     */
    var clickListener: View.OnClickListener = ForgotPasswordClickListener(this)

    override fun observeViewModel() {
        viewModel.setPasswordResult.observe(this, ForgotPasswordResultObserver(this))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)
    }


    companion object {

        const val INITIAL_MODE = 0

    }
}
