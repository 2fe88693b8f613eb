/*
 * Screen whose createBindingConfig hands the view model, a callback object and the activity itself
 * to the layout through ViewModelBinding. onCreate then sets activity_safe_manager as the content
 * view.
 */
package com.fenvetix.dorledex.ui.safe

import android.os.Bundle
import androidx.activity.viewModels
import app.ui.viewmodel.ViewModelBinding
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.base.BaseActivity
import com.fenvetix.dorledex.databinding.ActivitySafeManagerBinding

class SafeManagerActivity : BaseActivity<ActivitySafeManagerBinding>() {


    /**
     * viewModels() scopes this model to the activity, so the same instance is kept across
     * configuration changes.
     */
    private val viewModel: SafeManagerActivityModel by viewModels()

    // Binding variable ids: 10 for the view model, 4 for the callback, 2 for the activity
    override fun createBindingConfig(): ViewModelBinding {
        return ViewModelBinding(10, viewModel).apply {
            putExtra(4, SafeManagerCallback())
            putExtra(2, this@SafeManagerActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_safe_manager)
    }

    override fun initViews() {

    }

    /**
     * This is an inner class so the activity getter can return the enclosing screen.
     */
    inner  class SafeManagerCallback(){
        val activity: SafeManagerActivity get() = this@SafeManagerActivity
    }
}
