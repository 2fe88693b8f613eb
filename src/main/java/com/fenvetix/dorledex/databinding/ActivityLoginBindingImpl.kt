/*
 * Connects the login layout to a LoginActivityModel, and the only value it binds is the model's
 * tab-bar switch listener, which it pushes onto the LoginTabBarView. setVariable stores the model
 * and sets dirty bit 0x1, invalidateAll sets bit 0x2, and either one then requests a rebind.
 * executeBindings takes and clears the bits under the lock and reapplies the listener when either
 * bit was set, so a bit raised on another thread during a pass still triggers a later pass.
 */
package com.fenvetix.dorledex.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.annotation.NonNull
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.fenvetix.dorledex.component.LoginTabBarView
import com.fenvetix.dorledex.ui.login.LoginActivityModel

open class ActivityLoginBindingImpl : ActivityLoginBinding {

// views
    @NonNull
    val rootLayout: LinearLayout

    /**
     * mapBindings fills a two-slot array from the layout: slot 0 is the root LinearLayout and slot
     * 1 is the tab bar handed to the base class.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null))

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 0
        , bindings[1] as LoginTabBarView
) {
        this.rootLayout = bindings[0] as LinearLayout
        this.rootLayout.setTag(null)
        this.tabBar.setTag(null)

        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (10 == variableId) {
            this.loginModel = variable as LoginActivityModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(10)
            super.requestRebind()
        }
        else {
            variableSet = false
        }
            return variableSet
    }

    var mDirtyFlags = -0x1L

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val loginModel = this.loginModel
        // Example: after setVariable the flags are 0x1, and 0x1 and 0x3 is nonzero, so the
        // listener is read; a null model or a null listener leaves the tab bar's current listener
        // in place.
        val loginModelTabBarSwitchListener = if ((dirtyFlags and 0x3L) != 0L && loginModel != null) loginModel.onTabBarSwitchListener else null

        if ((dirtyFlags and 0x3L) != 0L) {
            loginModelTabBarSwitchListener?.let { this.tabBar.setOnTabBarSwitchListener(it) }
        }
    }

    public override fun onFieldChange(localFieldId: Int, fieldObject: Any?, fieldId: Int): Boolean {
        return false
    }
}
