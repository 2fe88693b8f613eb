/*
 * Shows the D0 explanation screen, which has no logic of its own: the view model and the activity
 * are handed to data binding as the layout's viewModel and activity variables.
 */
package com.fenvetix.dorledex.ui.amount.drawings.explain

import android.os.Bundle
import androidx.activity.viewModels
import app.ui.viewmodel.ViewModelBinding
import com.fenvetix.dorledex.BR
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.base.BaseActivity
import com.fenvetix.dorledex.databinding.ActivityD0ExplainBinding

class D0ExplainActivity : BaseActivity<ActivityD0ExplainBinding>() {

    private val viewModel by viewModels<D0ExplainActivityModel>()
    override fun createBindingConfig() = ViewModelBinding(BR.viewModel, viewModel).apply {
        // Exposing the activity lets the layout refer to it next to the view model.
        this.putExtra(BR.activity, this@D0ExplainActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_d0_explain)
    }

    override fun initView() {

    }

}
