/*
 * Binds a pull-to-refresh collect screen and forwards its model and fragment into an included
 * FragmentCollectMoneyBinding. No LiveData is observed, so values change only through setVariable,
 * which sets a bit and requests a rebind. executeBindings then copies the header colors and the
 * refresh callback from the model, hands the model and fragment to the child, and finally runs the
 * child's own bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also reach the
 * child.
 */
package com.fenvetix.dorledex.databinding

import android.support.v4.media.session.AppHelpers
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.component.MainClassicsHeader
import com.fenvetix.dorledex.ui.main.fragment.collect.CollectFragment
import com.fenvetix.dorledex.ui.main.fragment.collect.CollectFragmentModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class FragmentCollectBindingImpl : FragmentCollectBinding {

    /**
     * Bits: 0x1 for the model, 0x2 for the fragment and 0x4 for invalidateAll.
     */
    var mDirtyFlags: Long = -1
    val contentLayout: LinearLayout

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds))

    /**
     * 0 observed local fields; slot 4 is the scroll view found by id, and slot 0 is the root
     * refresh layout.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 0
            , bindings[4 /*collect_sr_layout*/] as NestedScrollView
            , bindings[0] as SmartRefreshLayout
    ) {
        this.mainClassicsHeader = bindings[1] as MainClassicsHeader
        this.mainClassicsHeader.run {
            setTag(null)
        }
        this.contentLayout = bindings[2] as LinearLayout
        this.contentLayout.run {
            setTag(null)
        }
        // Slot 3 holds the included layout's binding, not a view, and setContainedBinding
        // registers it as a child of this binding.
        this.moneyBinding = bindings[3] as FragmentCollectMoneyBinding
        setContainedBinding(this.moneyBinding)
        this.refreshLayout.run {
            setTag(null)
        }

        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        // The child is invalidated too, so its next pass re-reads everything.
        moneyBinding.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the child also counts as pending here.
        if (moneyBinding.hasPendingBindings()) {
            return true
        }
        return false
    }


    /**
     * No observable is registered by this binding, so every call reports no change.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        moneyBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Example: binding only the fragment (id 6) sets 0x2, so the 0x6 test passes and the child
     * gets the fragment, but 0x5 misses and the header and refresh listener stay as they were.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (10 == variableId) {
            this.model = variable as CollectFragmentModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(10)
            super.requestRebind()
        } else {
            if (6 != variableId) {
                return false
            }
            this.fragment = variable as CollectFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(6)
            super.requestRebind()
        }
        return true
    }

    public override fun executeBindings() {
        var headerBackgroundColor = 0
        var titleColor = 0
        var callback: OnRefreshListener? = null
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        
        val model = this.model
        val fragment = this.fragment
        // With a null model the colors stay 0 and the callback null, and these values are still
        // applied below, along with setModel(null).
        if ((dirtyFlags and 0x5L) != 0L && model != null) {

            headerBackgroundColor = model.backgroundColor2
            titleColor = model.textColor
            callback = model.callback
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            moneyBinding.setFragment(fragment)
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            mainClassicsHeader.setPrimaryColor(headerBackgroundColor)
            mainClassicsHeader.setTitleColor(titleColor)
            moneyBinding.setModel(model)
            AppHelpers.setOnRefreshListener(refreshLayout, callback)
        }
        // Runs last, so the child binds with the model and fragment that were set just above.
        executeBindingsOn(moneyBinding)
    }

    companion object {

        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray
        init {
            // The one include places fragment_collect_money inside slot 2 (contentLayout) and puts
            // its binding in slot 3; the scroll view is found by id into slot 4.
            sIncludes = ViewDataBinding.IncludedLayouts(5)
            sIncludes.setIncludes(2, arrayOf("fragment_collect_money"), intArrayOf(3), intArrayOf(R.layout.fragment_collect_money))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds!!.put(R.id.collect_sr_layout, 4)
        }
    }
    /**
     * Assigned from slots 1 and 3 in the private constructor.
     */
    val mainClassicsHeader: MainClassicsHeader
    val moneyBinding: FragmentCollectMoneyBinding
}
