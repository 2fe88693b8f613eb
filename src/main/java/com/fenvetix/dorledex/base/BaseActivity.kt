/*
 * Activity base class that, in init, takes the view model from the parent class and installs a
 * handler that shows a one-button dialog with the given message; pressing the button opens the
 * login screen and finishes this activity.
 */
package com.fenvetix.dorledex.base

import android.content.Intent
import androidx.databinding.ViewDataBinding
import app.common.dialog.DialogHelper
import com.common.ui.activity.BaseUIActivity
import com.fenvetix.appcomponent.lakalaweex.R
import com.fenvetix.dorledex.model.BaseViewModel
import com.fenvetix.dorledex.ui.login.LoginActivity

/**
 *  @description:   是为了展示对话框
 */
abstract class BaseActivity<T : ViewDataBinding> : BaseUIActivity<T>() {

    lateinit var baseViewModel: BaseViewModel

    companion object {
        const val DEFAULT_CODE = 0x0
    }

    override fun init() {
        super.init()
        // The cast throws if the parent supplies a different model type, and baseViewModel is
        // unset until init runs.
        baseViewModel = baseActivityModel as BaseViewModel
        baseViewModel.showLoginAgainDialog = { msg ->
            DialogHelper.show(this, message = msg, buttons = arrayOf(getString(R.string.ok)), block = { _, dialog ->
                dialog.dismiss()
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            })
        }
    }
}
