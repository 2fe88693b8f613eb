/*
 * Shows the collect tab, binding its view model and itself into the layout. It observes the view
 * model's visibleState with a CollectRefreshObserver, then forces the lifecycle to resumed so that
 * observer becomes active.
 */
package com.fenvetix.dorledex.ui.main.fragment.collect

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.base.BaseFragment
import com.fenvetix.dorledex.databinding.FragmentCollectBinding
import app.ui.viewmodel.ViewModelBinding
import app.ui.main.collect.observers.CollectRefreshObserver

class CollectFragment : BaseFragment<FragmentCollectBinding>() {

    override fun getLayoutId() = R.layout.fragment_collect
    private val viewModel: CollectFragmentModel by viewModels()
    // Binding variable ids: 10 for the view model, 6 for this fragment
    override fun getBindingParams(): ViewModelBinding {
        return ViewModelBinding(
            10, viewModel
        ).apply {
            putExtra(
                6,
                this@CollectFragment
            )
        }
    }

    override fun initView() {
        // The observer is bound to the fragment's own lifecycle, so it receives values only while
        // that lifecycle is at least started.
        viewModel.visibleState.observe(this, CollectRefreshObserver(this))
        // 刷新视图生命周期
        (lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

}
