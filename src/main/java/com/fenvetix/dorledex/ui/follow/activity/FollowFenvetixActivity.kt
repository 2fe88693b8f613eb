/*
 * Shows the screen whose layout is activity_follow_fenvetix, using the same pattern as the plain
 * follow screen. The viewModels delegate lazily creates FollowFenvetixActivityModel on first
 * access. createBindingConfig hands that model, plus the activity as an extra, to the base class's
 * binding. initData does nothing.
 */
package com.fenvetix.dorledex.ui.follow.activity

import android.os.Bundle
import androidx.activity.viewModels
import app.ui.viewmodel.ViewModelBinding
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.base.BaseActivity
import com.fenvetix.dorledex.databinding.ActivityFollowFenvetixBinding

class FollowFenvetixActivity : BaseActivity<ActivityFollowFenvetixBinding>() {
    override fun initData() {

    }

    val viewModel: FollowFenvetixActivityModel by viewModels()

    /**
     * Reading viewModel here creates the model on first access, so the base class must call this
     * only after the activity is attached, as the viewModels delegate requires.
     */
    override fun createBindingConfig(): ViewModelBinding {
        val binding = ViewModelBinding(10, viewModel)
        binding.putExtra(2, this)
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_follow_fenvetix)
    }

    val wechatPackage = "com.tencent.mm"
    val wechatUrl = "http://weixin.qq.com/d"

}
