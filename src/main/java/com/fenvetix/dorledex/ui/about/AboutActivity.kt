/*
 * Shows the about screen: it creates its view model lazily, gives it and the activity itself to
 * the base class as a binding config, and inflates the about layout.
 */
package com.fenvetix.dorledex.ui.about

import android.os.Bundle
import androidx.activity.viewModels
import app.ui.viewmodel.ViewModelBinding
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.base.BaseActivity
import com.fenvetix.dorledex.databinding.ActivityAboutBinding

/**
 * Description: 关于我们
 * createBindingConfig 绑定指定编号的VM
 */
class AboutActivity : BaseActivity<ActivityAboutBinding>() {
    private val viewModel: AboutActivityModel by viewModels()

    override fun createBindingConfig(): ViewModelBinding {
        // Registers the view model under id 10 and the activity as an extra under id 2, passed to
        // the base class unchanged.
        return ViewModelBinding(10, viewModel).apply {
            putExtra(2, this@AboutActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
    }

    override fun initViews() {
    }
}
