/*
 * Binds the main screen to a MainFragment and a MainFragmentModel, and drives an included header
 * binding. executeBindings reads the model's icon-resource and card-visibility LiveData. These
 * switch the background image and the ad view between visible and gone and load the icon as a GIF.
 * The pass also hands the fragment and model down to the header and the ad view. LiveData and
 * header changes reach onFieldChange, set bits in mDirtyFlags and are applied on the next pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all extend to the header so that both
 * bindings stay in step.
 */
package com.fenvetix.dorledex.databinding

import android.support.v4.media.session.AppHelpers
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.databinding.click.ViewClickListener
import com.fenvetix.dorledex.component.AdvisoryRecyclerView
import com.fenvetix.dorledex.component.FloatAdLayout
import com.fenvetix.dorledex.component.LKLAdView
import com.fenvetix.dorledex.natives.ActiveNativeUtils
import com.fenvetix.dorledex.natives.NativeType
import com.fenvetix.dorledex.ui.main.fragment.main.MainFragment
import com.fenvetix.dorledex.ui.main.fragment.main.MainFragmentModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.fenvetix.dorledex.R

/**
 * Slots 1, 3 and 5 to 9 go to the superclass; slot 5 is the included header's binding. Slots 0, 2
 * and 4 are kept here.
 */
class FragmentMainBindingImpl private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : FragmentMainBinding(bindingComponent, view, 3, bindings[8] as FloatAdLayout?, bindings[3] as ImageView?, bindings[5] as HeaderFragmentMainBinding?, bindings[6] as NestedScrollView?, bindings[1] as SmartRefreshLayout?, bindings[7] as AdvisoryRecyclerView?, bindings[9] as View?), ViewClickListener.PositionClickListener {

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds))

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(10)
        private val sViewsWithIds: SparseIntArray

        init {
            // The header layout is included inside slot 2, the LinearLayout, and its binding lands
            // in slot 5.
            sIncludes.setIncludes(2, arrayOf("header_fragment_main"), intArrayOf(5), intArrayOf(R.layout.header_fragment_main))
            sViewsWithIds = SparseIntArray()
            // These views are found by id rather than by tag, and they fill slots 6 to 9.
            sViewsWithIds.put(R.id.nsv_main, 6)
            sViewsWithIds.put(R.id.rv_main, 7)
            sViewsWithIds.put(R.id.fa_float_ad, 8)
            sViewsWithIds.put(R.id.v_tag3, 9)
        }
    }

    // dirty bits: 0x1 header binding, 0x2 icon, 0x4 card visibility, 0x8 fragment, 0x10 model, 0x20 all
    var mDirtyFlags: Long = -1L
    val mboundView0: RelativeLayout
    val mboundView2: LinearLayout
    val mboundView4: LKLAdView
    val mCallback23: View.OnClickListener?

    init {
        this.backgroundImage.setTag(null)
        // Registers the header as a child, so its changes arrive at onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.headerBinding)
        mboundView0 = bindings[0] as RelativeLayout
        mboundView0.setTag(null)
        mboundView2 = bindings[2] as LinearLayout
        mboundView2.setTag(null)
        mboundView4 = bindings[4] as LKLAdView
        mboundView4.setTag(null)
        this.refreshLayout.setTag(null)
        setRootTag(view)
        mCallback23 = ViewClickListener(this, 1)
        invalidateAll()
    }

    /**
     * The header gets the same owner, so its LiveData observers follow the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.headerBinding.setLifecycleOwner(lifecycleOwner)
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized (this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val fragment = fragment
        val modelModel = model
        // 0x28 is the fragment bit or a full rebind.
        val fragmentDirtyFlags = dirtyFlags and 0x28L
        var modelRefreshLayout: OnRefreshListener? = null
        var modelIconResGet: Int
        var modelCardVisibleGet: Boolean
        var modelCardHiddenGet: Boolean

        // 0x36 covers a full rebind, the model, the icon and the card visibility. When none of
        // these are set, all locals take neutral defaults and the blocks that use them are
        // skipped.
        if (dirtyFlags and 0x36L != 0L) {
            if (dirtyFlags and 0x30L != 0L && modelModel != null) {
                // The refresh listener is a plain model property, read only when the model changes
                // (0x10) or on a full rebind.
                modelRefreshLayout = modelModel.refreshLayout
            } else {
                modelRefreshLayout = null
            }
            if (dirtyFlags and 0x32L != 0L) {
                val modelIconRes = modelModel?.iconRes
                updateLiveDataRegistration(1, modelIconRes)
                modelIconResGet = ViewDataBinding.safeUnbox(modelIconRes?.value)
            } else {
                modelIconResGet = 0
            }
            if (dirtyFlags and 0x34L != 0L) {
                val modelCardVisible = modelModel?.cardVisible
                updateLiveDataRegistration(2, modelCardVisible)
                modelCardVisibleGet = ViewDataBinding.safeUnbox(modelCardVisible?.value)
                // modelCardHiddenGet is the inverse of modelCardVisibleGet. A null LiveData or
                // value gives visible false, so the image is hidden and the ad is shown.
                modelCardHiddenGet = ViewDataBinding.safeUnbox(!modelCardVisibleGet)
            } else {
                modelCardVisibleGet = false
                modelCardHiddenGet = false
            }
        } else {
            modelIconResGet = 0
            modelRefreshLayout = null
            modelCardVisibleGet = false
            modelCardHiddenGet = false
        }
        // Exactly one of backgroundImage and the ad view is visible after this block: a true card
        // value shows the image, and false shows the ad.
        if (dirtyFlags and 0x34L != 0L) {
            val iconView: View = this.backgroundImage
            if (modelCardVisibleGet) {
                iconView.setVisibility(View.VISIBLE)
            } else {
                iconView.setVisibility(View.GONE)
            }
            val adView: View = this.mboundView4
            if (modelCardHiddenGet) {
                adView.setVisibility(View.VISIBLE)
            } else {
                adView.setVisibility(View.GONE)
            }
        }
        if (dirtyFlags and 0x20L != 0L) {
            this.backgroundImage.setOnClickListener(mCallback23)
        }
        if (dirtyFlags and 0x32L != 0L) {
            val imageView: ImageView = this.backgroundImage
            // The icon is loaded as a GIF with disk caching turned off, so it is decoded again on
            // each model or icon change.
            Glide.with(imageView.getContext()).asGif().load(modelIconResGet).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView)
        }
        if (fragmentDirtyFlags != 0L) {
            this.headerBinding.setFragment(fragment)
            // The ad view is initialised again each time the fragment is set.
            this.mboundView4.initAdView(fragment)
        }
        if (dirtyFlags and 0x30L != 0L) {
            // The model goes to the header and the refresh listener only on a model change or a
            // full rebind.
            this.headerBinding.setModel(modelModel)
            AppHelpers.setOnRefreshListener(this.refreshLayout, modelRefreshLayout)
        }
        // Runs the header's own pending bindings in the same pass, after the fragment and model
        // were handed to it.
        ViewDataBinding.executeBindingsOn(this.headerBinding)
    }

    /**
     * This is true if either this binding or the header still has unapplied changes.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Invalidates the header too, so the next pass rebinds it completely along with this view.
     */
    public override fun invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L
        }
        headerBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Id 6 sets the fragment and id 10 sets the model; any other id returns false.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            6 -> {
                fragment = variable as MainFragment?
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                notifyPropertyChanged(6)
                super.requestRebind()
            }
            10 -> {
                model = variable as MainFragmentModel?
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                notifyPropertyChanged(10)
                super.requestRebind()
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * The ids match the registrations: 0 for the header, 1 for the icon, 2 for the card
     * visibility.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as HeaderFragmentMainBinding?
                return onChangeHeaderBinding(fieldId)
            }
            1 -> {
                `object` as MutableLiveData<*>?
                return onChangeModelIconRes(fieldId)
            }
            2 -> {
                `object` as MutableLiveData<*>?
                return onChangeModelCardVisible(fieldId)
            }
        }
        return false
    }

    /**
     * Like the two handlers below, only fieldId 0 sets the bit and returns true.
     */
    fun onChangeHeaderBinding(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    fun onChangeModelCardVisible(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    fun onChangeModelIconRes(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Only mCallback23, on backgroundImage, routes here, so the position is not checked. The
     * online-service page opens only while the fragment has a context.
     */
    override fun onPositionClick(position: Int, view: View) {
        val fragment: Fragment? = this.fragment
        if (fragment != null) {
            val context = fragment.getContext()

            if (context != null) {
                ActiveNativeUtils.getInstance().openNative(context, NativeType.ONLINE_SERVICE)
            }
        }
    }
}
