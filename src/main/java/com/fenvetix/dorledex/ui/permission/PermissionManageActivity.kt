/*
 * Hosts the permission management screen and binds only its view model to the layout, without
 * passing the activity as an extra.
 */
package com.fenvetix.dorledex.ui.permission

import android.os.Bundle
import androidx.activity.viewModels
import app.ui.viewmodel.ViewModelBinding
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.base.BaseActivity
import com.fenvetix.dorledex.databinding.ActivityPermissionManageBinding

class PermissionManageActivity : BaseActivity<ActivityPermissionManageBinding>() {
    val viewModel: PermissionManageActivityModel by viewModels()
    override fun createBindingConfig(): ViewModelBinding {
        return ViewModelBinding(10, viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission_manage)
    }

    /**
     * Empty override, so no title bar changes are made here.
     */
    override fun setupTitleBar() {}
}
