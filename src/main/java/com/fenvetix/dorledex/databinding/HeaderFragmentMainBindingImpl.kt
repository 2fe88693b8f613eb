/*
 * Binds a main-screen header layout to a MainFragmentModel and a MainFragment, including a nested
 * header card binding. Three LiveData fields (title, empty message and layout height) are watched
 * through local field slots 0 to 2, and each feeds a single view. Setting the fragment
 * re-subscribes a sticky "directed" event bus observer, re-initialises the ad and directed views
 * and hooks up the tab index callback. The nested card binding is invalidated, checked, given the
 * same lifecycle owner and executed together with this one. Clicks on the card and the menu reach
 * onPositionClick through ViewClickListener.
 */
package com.fenvetix.dorledex.databinding

import android.support.v4.media.session.AppHelpers
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.databinding.click.ViewClickListener
import app.ui.binding.AspectRatioUpdater
import com.jeremyliao.liveeventbus.LiveEventBus
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.bean.directional.DirectionalBean
import com.fenvetix.dorledex.component.DirectedView
import com.fenvetix.dorledex.component.HomeDirectedView
import com.fenvetix.dorledex.component.LKLAdView
import com.fenvetix.dorledex.component.TabBarView
import com.fenvetix.dorledex.component.TopActionBar
import com.fenvetix.dorledex.natives.ActiveNativeUtils
import com.fenvetix.dorledex.natives.NativeType
import com.fenvetix.dorledex.ui.main.fragment.main.MainFragment
import com.fenvetix.dorledex.ui.main.fragment.main.MainFragmentModel

/**
 * The 4 passed to the superclass is the number of observed local fields. Slot 13 of the array is
 * the included card's binding rather than a view.
 */
class HeaderFragmentMainBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<out Any?>) :
    HeaderFragmentMainBinding(component, view, 4, bindings[9] as HomeDirectedView?, bindings[15] as ImageView?, bindings[7] as ImageView?,
        bindings[14] as LinearLayout?, bindings[12] as LinearLayout?, bindings[13] as HeaderMainCardBinding?, bindings[11] as TabBarView?,
        bindings[3] as TopActionBar?, bindings[6] as TextView?),
    ViewClickListener.PositionClickListener {
    /**
     * Bits 0 to 2 mark the LiveData slots, bit 4 a new fragment, bit 5 a new model and bit 6 a
     * full invalidate.
     */
    var dirtyFlags: Long = -1L
    val rootLayout: LinearLayout
    val headerView: View
    val topAdView: LKLAdView
    val sideLayout: LinearLayout
    val directedView2: DirectedView
    val menuLayout: LinearLayout
    val bottomAdView: LKLAdView

    val cardClickListener: View.OnClickListener
    val menuClickListener: View.OnClickListener
    /**
     * Keeps the current event bus observer so that the next fragment pass can unregister it before
     * adding a new one.
     */
    private var directedObserver: Observer<DirectionalBean>? = null

    /**
     * Maps 16 slots using sIncludes for the included card and sViewsWithIds for the views that are
     * reached by id.
     */
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, sIncludes, sViewsWithIds))

    init {
        this.directedView.tag = null
        this.imageView.tag = null
        this.layout.tag = null
        // Registers the card as a child binding so that it is tracked together with this binding.
        this.setContainedBinding(this.cardBinding)
        // initial rootLayout
        this.rootLayout = bindings[0] as LinearLayout
        this.rootLayout.tag = null
        this.headerView = bindings[1] as View
        this.headerView.tag = null
        this.topAdView = bindings[10] as LKLAdView
        this.topAdView.tag = null
        this.sideLayout = bindings[2] as LinearLayout
        this.sideLayout.tag = null
        this.directedView2 = bindings[4] as DirectedView
        this.directedView2.tag = null
        this.menuLayout = bindings[5] as LinearLayout
        this.menuLayout.tag = null
        this.bottomAdView = bindings[8] as LKLAdView
        this.bottomAdView.tag = null
        this.tabBarView.tag = null
        this.actionBar.tag = null
        this.titleView.tag = null
        // initialize
        this.setRootTag(view)

        // Position 2 is the card click and position 1 is the menu click, as handled in
        // onPositionClick.
        this.cardClickListener = ViewClickListener(this, 2)
        this.menuClickListener = ViewClickListener(this, 1)

        invalidateAll()
    }
    
    override fun invalidateAll() {
        synchronized(this) {
            // Sets only bit 6. Every mask below that matters for a full refresh includes 0x40.
            dirtyFlags = 1L shl 6
        }
        // The nested card is invalidated as well, so the next pass redraws both layouts.
        cardBinding.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the card counts as pending for the header, even when this binding's own
        // flags are clear.
        if (cardBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Maps each local field slot to its dirty bit. Only fieldId 0 is accepted, and unknown slots
     * return false.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            LOCAL_FIELD_0 -> return setDirtyBit0(fieldId)
            LOCAL_FIELD_1 -> return setDirtyBit1(fieldId)
            LOCAL_FIELD_2 -> return setDirtyBit2(fieldId)
            LOCAL_FIELD_3 -> return setDirtyBit3(fieldId)
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            10 -> setModel(variable as MainFragmentModel?)
            6 -> setFragment(variable as MainFragment?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setFragment(variable: MainFragment?) {
        this.fragment = variable
        synchronized(this) {
            // Bit 4 falls only under masks 0x50 and 0x10 style checks. For example, flags of 0x10
            // skip every LiveData read and card update and run just the fragment block.
            dirtyFlags = dirtyFlags or (1L shl 4)
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }
    override fun setModel(variable: MainFragmentModel?) {
        this.model = variable
        synchronized(this) {
            // Bit 5 is part of 0x67, 0x61, 0x62, 0x64 and 0x60, so a new model rereads all three
            // LiveData fields and is passed on to the card.
            dirtyFlags = dirtyFlags or (1L shl 5)
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    /**
     * Forwards the owner so that the card's LiveData is observed with the same lifecycle as the
     * header.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        cardBinding.setLifecycleOwner(lifecycleOwner)
    }

    fun setDirtyBit0(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        return true
    }
    fun setDirtyBit1(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or (1L shl 1)
        }
        return true
    }
    fun setDirtyBit2(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or (1L shl 2)
        }
        return true
    }
    fun setDirtyBit3(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or (1L shl 3)
        }
        return true
    }

    override fun executeBindings() {
        val callback6: ((kotlin.Int) -> kotlin.Unit)?
        var actionBarTitle : String? = null
        var emptyMessage : String? = null
        var layoutHeight : Int = 0
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        var fragment = this.fragment
        var model = this.model
        // The index callback is read only when the fragment changed or everything was invalidated.
        // It is null otherwise or when there is no fragment.
        if ((dirtyFlags and 0x50L) != 0L) {
            if (fragment != null) {
                callback6 = fragment.onIndexChange
            } else {
                callback6 = null
            }
        } else {
            callback6 = null
        }

        // read data from model observables
        if ((dirtyFlags and 0x67L) != 0L) {
            if ((dirtyFlags and 0x61L) != 0L) {
                // read model.actionBarTitle
                val modelActionBarTitle = if (model != null) model.title else null
                updateLiveDataRegistration(0, modelActionBarTitle)
                actionBarTitle = if (modelActionBarTitle != null) modelActionBarTitle.getValue() else null
            }
            if ((dirtyFlags and 0x62L) != 0L) {
                // read model.emptyMessage
                val modelEmptyMessage = if (model != null) model.emptyMessage else null
                updateLiveDataRegistration(1, modelEmptyMessage)
                emptyMessage = if (modelEmptyMessage != null) modelEmptyMessage.getValue() else null
            }
            if ((dirtyFlags and 0x64L) != 0L) {
                // read model.layoutHeight
                val modelLayoutHeight = if (model != null) model.layoutHeight else null
                updateLiveDataRegistration(2, modelLayoutHeight)
                layoutHeight = ViewDataBinding.safeUnbox(if (modelLayoutHeight != null) modelLayoutHeight.getValue() else null)
            }
        }
        if ((dirtyFlags and 0x50L) != 0L) {
            val homeDirectedView = this.directedView
            // The old observer is removed first, so switching fragments never leaves two observers
            // refreshing the same view.
            val previousObserver = directedObserver
            if (previousObserver != null) {
                LiveEventBus.get("directed", DirectionalBean::class.java).removeObserver(previousObserver)
                directedObserver = null
            }
            if (fragment != null) {
                // observeSticky bound to the fragment also delivers the last posted event, so the
                // list is filled right away. No observer is added when the fragment is null.
                val observer = Observer<DirectionalBean> { HomeDirectedView.refreshList(homeDirectedView, it) }
                directedObserver = observer
                LiveEventBus.get("directed", DirectionalBean::class.java)
                    .observeSticky(fragment, observer)
            }
            this.topAdView.initAdView(fragment)
            AppHelpers.initDirectedView(this.directedView2, fragment)
            this.bottomAdView.initAdView(fragment)
            // The callback is called with index 0 before the tab bar listener is set, so the
            // fragment starts on the first index.
            callback6?.invoke(0)
            this.tabBarView.setOnIndexChangeListener(callback6)
            AppHelpers.setActionBarLifecycleOwner(this.actionBar, fragment)
        }
        // Runs only on a full invalidate and applies fixed styling and click handlers that don't
        // depend on the model or fragment.
        if ((dirtyFlags and 0x40L) != 0L) {
            AppHelpers.setClipToOutline(this.imageView, true)
            val imageView = this.imageView
            // The aspect update is posted to the view's queue instead of running during binding.
            imageView.post(AspectRatioUpdater(imageView, 140, 1260))
            this.layout.setOnClickListener(cardClickListener)
            this.menuLayout.setOnClickListener(menuClickListener)
            this.titleView.paint.isFakeBoldText = true
        }
        // The model is handed to the card before executeBindingsOn below, so the card binds to the
        // new model in the same pass.
        if ((dirtyFlags and 0x60L) != 0L) {
            this.cardBinding.setModel(model)
        }
        if ((dirtyFlags and 0x64L) != 0L) {
            AppHelpers.setLayoutHeight(this.headerView, layoutHeight)
        }
        if ((dirtyFlags and 0x61L) != 0L) {
            AppHelpers.setActionTitle(this.actionBar, actionBarTitle)
        }
        if ((dirtyFlags and 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, emptyMessage)
        }
        // This runs on every pass, even with no header bits set, so the card's own pending changes
        // are flushed here too.
        ViewDataBinding.executeBindingsOn(cardBinding)
    }
    
    /**
     * Position 1 opens the message centre only when the fragment has a context, and position 2
     * forwards to curtainClick. A null fragment ignores both.
     */
    override fun onPositionClick(position: Int, view: View?) {
        when (position) {
            1 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    val context = fragment.getContext()
                    if (context != null) {
                        ActiveNativeUtils.Companion.getInstance().openNative(context, NativeType.MESSAGE_CENTER)
                    }
                }
            }
            2 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    fragment.curtainClick()
                }
            }
            else -> return Unit
        }
    }

    companion object {
        /**
         * Slots 0 to 2 match the updateLiveDataRegistration calls in executeBindings.
         */
        private val LOCAL_FIELD_0 = 0
        private val LOCAL_FIELD_1 = 1
        private val LOCAL_FIELD_2 = 2
        private val LOCAL_FIELD_3 = 3
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(16)

        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Includes the card layout inside the view at index 2 and stores its binding in slot
            // 13.
            sIncludes.setIncludes(2, arrayOf("header_main_card"), intArrayOf(13), intArrayOf(R.layout.header_main_card))
            // These ids are mapped to slots 14 and 15 of the bindings array.
            sViewsWithIds.put(R.id.menuLayout, 14)
            sViewsWithIds.put(R.id.bottomAdView, 15)
        }
    }

}
