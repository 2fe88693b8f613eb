/*
 * Shows the all-business screen: it binds its view model and the activity for the base class,
 * inflates its layout, and builds a refresh listener from the activity when the activity is
 * constructed.
 */
package com.fenvetix.dorledex.ui.all

import android.os.Bundle
import androidx.activity.viewModels
import app.ui.viewmodel.ViewModelBinding
import app.ui.allbusiness.AllBusinessRefreshListener
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.base.BaseActivity
import com.fenvetix.dorledex.databinding.ActivityAllBusinessBinding

/**
 * Description: 全部业务  Activity
 */
class AllBusinessActivity : BaseActivity<ActivityAllBusinessBinding>() {
    private val viewModel: AllBusinessActivityModel by viewModels()
    /**
     * Created in a field initializer, so it receives the activity before onCreate runs.
     */
    var presenter = AllBusinessRefreshListener(this)

    override fun createBindingConfig(): ViewModelBinding {
        return ViewModelBinding(10, viewModel).apply {
            putExtra(2, this@AllBusinessActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_business)
    }

    override fun initViews() {
    }

    companion object {
        /**
         * Exposes the value to Java callers as a static field.
         */
        @JvmField
        val defaultMode =0
    }
}
