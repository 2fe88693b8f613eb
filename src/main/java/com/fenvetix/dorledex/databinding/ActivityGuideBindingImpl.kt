/*
 * Binds the guide screen's RecyclerView to a GuideActivityModel and a GuideActivity. No LiveData
 * is observed and onFieldChange always returns false, so only setVariable and invalidateAll set
 * bits in mDirtyFlags. executeBindings then applies the activity's layout manager, and the model's
 * snap helper and adapter settings, to guideList.
 */
package com.fenvetix.dorledex.databinding

import android.support.v4.media.session.AppHelpers
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SnapHelper
import app.ui.binding.state.BindingState
import com.fenvetix.dorledex.ui.login.activity.guide.GuideActivity
import com.fenvetix.dorledex.ui.login.activity.guide.GuideActivityModel

/**
 * The 0 passed to the base means no locally observed fields. The list is taken from bindings slot
 * 1, and the root is in slot 0 of the two that mapBindings fills.
 */
open class ActivityGuideBindingImpl private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    root: android.view.View,
    bindings: Array<Any?>
) : com.fenvetix.dorledex.databinding.ActivityGuideBinding(
    bindingComponent,
    root,
    0,
    bindings[1] as androidx.recyclerview.widget.RecyclerView
)  {

    // Dirty bits: 0x1 model, 0x2 activity, 0x4 full rebind
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val rootLayout: RelativeLayout

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null)
    )

    init {
        guideList.setTag(null)
        rootLayout = bindings[0] as RelativeLayout
        rootLayout.setTag(null)
        setRootTag(root)
        // invalidateAll overwrites the -1 start value with 0x4, so the first pass takes both the
        // model and activity branches.
        invalidateAll()
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // The flags are read and cleared together under the lock, so a setVariable that arrives
        // during the pass schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val guideModel = this.guideModel
        val guideActivity = this.guideActivity
        // 5 is the model bit 0x1 plus the full-rebind bit 0x4. For example, after setVariable(2,
        // activity) the flags are 0x2: modelDirtyFlags is 0, so only the layout manager is
        // reapplied and the adapter is left as it is.
        val modelDirtyFlags = 5L and dirtyFlags
        var guideActivityLayoutManager: LinearLayoutManager? = null
        var guideModelPagerSnapHelper: SnapHelper? = null
        var guideModelAdapterConfigEventsEntrySet: HashMap<Int, Any>? = null
        var guideModelAdapterConfigFlags: Int = 0
        var guideModelGuideImages: List<Int>? = null
        var guideModelAdapterConfigSizeHint: Int = 0
        var guideModelAdapterConfigLayoutRes: Int = 0

        if (modelDirtyFlags != 0L) {
            var guideModelAdapterConfig: BindingState? = null
            if (guideModel != null) {
                guideModelGuideImages = guideModel.guideImages
                guideModelPagerSnapHelper = guideModel.pagerSnapHelper
                guideModelAdapterConfig = guideModel.adapterConfig
            }
            // When the model or its adapterConfig is null, the zero defaults and a null images
            // list and map are passed on to setRecyclerAdapter.
            if (guideModelAdapterConfig != null) {
                guideModelAdapterConfigFlags = guideModelAdapterConfig.flags
                guideModelAdapterConfigLayoutRes = guideModelAdapterConfig.layoutRes
                guideModelAdapterConfigSizeHint = guideModelAdapterConfig.sizeHint
                guideModelAdapterConfigEventsEntrySet = guideModelAdapterConfig.values
            }
        }
        // 6 is the activity bit 0x2 plus 0x4.
        val activityDirtyFlags = dirtyFlags and 6L
        if (activityDirtyFlags != 0L && guideActivity != null) {
            guideActivityLayoutManager = guideActivity.layoutManager
        }
        // This also runs when no activity is bound, in which case the list gets a null layout
        // manager.
        if (activityDirtyFlags != 0L) {
            this.guideList.setLayoutManager(guideActivityLayoutManager)
        }
        if (modelDirtyFlags != 0L) {
            // The activity block runs first, so within one pass the layout manager is set before
            // the snap helper and the adapter. A null snap helper is skipped.
            guideModelPagerSnapHelper?.attachToRecyclerView(this.guideList)
            AppHelpers.setRecyclerAdapter(this.guideList, guideModelAdapterConfigLayoutRes, guideModelAdapterConfigSizeHint, guideModelAdapterConfigFlags, guideModelGuideImages, guideModelAdapterConfigEventsEntrySet)
        }
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
                if (mDirtyFlags != 0L) {
                    return true
                }
        }
        return false
    }

    /**
     * Assigning 0x4 passes both the 5 and 6 masks, so everything is rebuilt.
     */
    public override fun invalidateAll(): Unit {
        synchronized(this) {
                mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Id 10 takes the model and id 2 the activity. Each sets its own bit and requests a rebind.
     * Other ids return false and leave the flags unchanged.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
            if (10 == variableId) {
                this.guideModel = variable as GuideActivityModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                notifyPropertyChanged(10)
                super.requestRebind()
            }
            else if (2 == variableId) {
                this.guideActivity = variable as GuideActivity?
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

    /**
     * Nothing is registered for observation here, so there is never a field change to handle.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
}
