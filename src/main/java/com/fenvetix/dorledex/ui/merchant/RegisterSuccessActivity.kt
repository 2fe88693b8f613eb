/*
 * Shows the merchant registration result screen with a hidden back button, so leaving goes through
 * the overridden back handler to the main screen.
 */
package com.fenvetix.dorledex.ui.merchant

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.ui.viewmodel.ViewModelBinding
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.base.BaseActivity
import com.fenvetix.dorledex.databinding.ActivityRegisterSuccessBinding
import com.fenvetix.dorledex.ui.main.MainActivity

class RegisterSuccessActivity : BaseActivity<ActivityRegisterSuccessBinding>() {
    val viewModel: RegisterSuccessActivityModel by viewModels()
    override fun createBindingConfig(): ViewModelBinding {
        // The view model and this activity are both handed to the layout binding under fixed
        // numeric ids.
        return ViewModelBinding(10, viewModel).apply {
            putExtra(2, this@RegisterSuccessActivity)
        }
    }

    override fun setupTitleBar() {
        baseBinding.navigationBar.setBackBtnVisibility(View.GONE)
    }

    // Back goes to the first tab of the main screen instead of the previous page
    override fun onBackPressed() {
        // Super is not called, so the default back handling never runs and only this launch
        // happens.
        startActivity(Intent(this, MainActivity::class.java).apply {
            putExtra("goMainFirstTab", true)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_success)
    }
}
