/*
 * Fragment base class that, when view model callbacks are set up, takes the parent's model and
 * installs a one-button message dialog whose button opens the login screen. It also turns hide and
 * show into pause and resume events on its own lifecycle, because a fragment that is only hidden
 * or shown does not get those events otherwise.
 */
package com.fenvetix.dorledex.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.common.dialog.DialogHelper
import com.common.ui.fragment.BaseUIFragment
import com.fenvetix.appcomponent.lakalaweex.R
import com.fenvetix.dorledex.model.BaseViewModel
import com.fenvetix.dorledex.ui.login.LoginActivity

/**
 *  @description:   是为了展示对话框
 */
abstract class BaseFragment<T : ViewDataBinding> : BaseUIFragment<T>() {

    lateinit var baseViewModel: BaseViewModel

    companion object {
        const val DEFAULT_CODE = 0x0
    }

    override fun initViewModelCallbacks() {
        super.initViewModelCallbacks()
        baseViewModel = baseModel as BaseViewModel
        // Unlike the activity version, the host activity is not finished, so it stays under the
        // login screen.
        baseViewModel.showLoginAgainDialog = { msg ->
            DialogHelper.show(activity, message = msg, buttons = arrayOf(getString(R.string.ok)), block = { _, dialog ->
                startActivity(Intent(activity, LoginActivity::class.java))
                dialog.dismiss()
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    // Map hide/show to pause/resume lifecycle events
    override fun onHiddenChanged(hidden: Boolean) {
        // The cast works only if this fragment's lifecycle is a LifecycleRegistry, and
        // super.onHiddenChanged is not called here.
        if (hidden) {
            (lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        } else {
            (lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        }
    }
}
