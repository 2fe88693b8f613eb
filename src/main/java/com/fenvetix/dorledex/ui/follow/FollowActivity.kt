/*
 * Shows the screen whose layout is activity_follow. The viewModels delegate supplies
 * FollowActivityModel, and createBindingConfig passes that model and the activity itself to the
 * base class's binding. initData adds nothing.
 */
package com.fenvetix.dorledex.ui.follow

import android.os.Bundle
import androidx.activity.viewModels
import app.ui.viewmodel.ViewModelBinding
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.base.BaseActivity
import com.fenvetix.dorledex.databinding.ActivityFollowBinding

class FollowActivity : BaseActivity<ActivityFollowBinding>() {
    override fun initData() {

    }

    val viewModel: FollowActivityModel by viewModels()

    override fun createBindingConfig(): ViewModelBinding {
        val binding = ViewModelBinding(10, viewModel)
        binding.putExtra(2, this)
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_follow)
    }

}
