/*
 * Hosts the revoke screen: it registers RevokeSwipeActivityModel and the activity as binding
 * parameters and sets the layout in onCreate.
 */
package com.fenvetix.dorledex.ui.amount.revoke

import android.os.Bundle
import androidx.activity.viewModels
import app.ui.viewmodel.ViewModelBinding
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.base.BaseActivity
import com.fenvetix.dorledex.databinding.ActivityRevokeSwipeBinding

class RevokeSwipeActivity : BaseActivity<ActivityRevokeSwipeBinding>() {
    val viewModel by viewModels<RevokeSwipeActivityModel>()

    override fun createBindingConfig(): ViewModelBinding {
        return ViewModelBinding(10, viewModel).apply { addBindingParam(2, this@RevokeSwipeActivity) }
    }

    /**
     * Does nothing here; the only view-model state set for this screen is the title posted in the
     * view model's init.
     */
    override fun initView() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_revoke_swipe)
    }
}
