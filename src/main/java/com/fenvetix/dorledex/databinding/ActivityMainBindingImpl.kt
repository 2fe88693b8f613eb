/*
 * Connects the main layout to a MainActivity so the tab layout reports checked tabs to the
 * activity's tabListener. A MainActivityModel is also accepted as variable 10, but it sets no bit
 * and is never read. Bit 0x2 marks a new activity and bit 0x4 a full invalidation. executeBindings
 * clears both under the lock and, if either was set and the listener is non-null, installs the
 * listener on the tab layout.
 */
package com.fenvetix.dorledex.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.NonNull
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.fenvetix.dorledex.component.tabLayout.FenvetixTabLayout
import com.fenvetix.dorledex.component.tabLayout.TabLayout
import com.fenvetix.dorledex.ui.main.MainActivity
import com.fenvetix.dorledex.ui.main.MainActivityModel
import com.fenvetix.dorledex.R

open class ActivityMainBindingImpl : ActivityMainBinding {

// views
    @NonNull
    val rootLayout: LinearLayout

    /**
     * Three slots: the root at 0, the tab layout at 1 and the content FrameLayout at 2, which
     * sViewsWithIds places by its fl_content id rather than by a binding tag.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds))

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 0
        , bindings[2] as FrameLayout, (bindings[1] as FenvetixTabLayout)) {
        this.rootLayout = bindings[0] as LinearLayout
        this.rootLayout.setTag(null)
        this.tabLayout.setTag(null)

        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L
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
            // the model is accepted but not bound in this layout
            variable as MainActivityModel?
        }
        else if (2 == variableId) {
            this.mMainActivity = variable as MainActivity?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(2)
            super.requestRebind()
        }
        else {
            variableSet = false
        }
            return variableSet
    }

    companion object {

        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.fl_content, 2)
        }
    }
    var mDirtyFlags = -0x1L

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var mainActivityTabListener: TabLayout.OnTabCheckedListener? = null
        val mainActivity = mMainActivity
        // 0x6 covers both bits. Example: invalidateAll before any activity is set leaves the flags
        // at 0x4 with mMainActivity null, so nothing is installed; a later setVariable(2,
        // activity) sets 0x2, and the next pass installs the listener.
        if ((dirtyFlags and 0x6L) != 0L && mainActivity != null) {
            mainActivityTabListener = mainActivity.tabListener
        }

        if ((dirtyFlags and 0x6L) != 0L && mainActivityTabListener != null) {
            this.tabLayout.setOnTabCheckedListener(mainActivityTabListener)
        }
    }

    public override fun onFieldChange(localFieldId: Int, fieldObject: Any?, fieldId: Int): Boolean {
        return false
    }
}
