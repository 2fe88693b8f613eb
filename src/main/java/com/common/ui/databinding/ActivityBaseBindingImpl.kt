/*
 * Binds a BaseActivityModel's nine LiveData fields to a base activity layout made of a status-bar
 * background view, a title view and a NavigationBar. Setting the model, or any observed LiveData
 * change, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits, re-reads only the dirty fields, re-registers their observers and pushes the values
 * into the views. onFieldChange routes each observer callback by slot number to a handler that
 * sets that slot's bit.
 */
package com.common.ui.databinding

import android.support.v4.media.session.AppHelpers
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.common.ui.R
import com.common.ui.component.NavigationBar
import com.common.ui.model.BaseActivityModel

/**
 * The 9 passed to the superclass is the number of observable slots, 0 to 8, that onFieldChange
 * dispatches on.
 */
class ActivityBaseBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>,
) : ActivityBaseBinding(bindingComponent, root, 9, os[4] as FrameLayout, os[2] as NavigationBar) {
    /**
     * Bit n (0 to 8) marks LiveData slot n as changed, 0x200 marks a new model and 0x400 a full
     * refresh. Starting at -1 sets every bit, so the first pass reads everything.
     */
    var mDirtyFlags: Long = -1L
    val rootLayout: LinearLayout
    val backgroundView: View
    val titleView: View

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    /**
     * Every field mask includes bit 0x200, so the next pass re-reads all nine fields and moves
     * each registration to the new model.
     */
    override fun setModel(model: BaseActivityModel?) {
        this.model = model
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200L }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    /**
     * Only id 10 is recognised. Any other id returns false and changes nothing, and a value that
     * is not a BaseActivityModel throws a ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // variable id 10 is the model
        if (10 == variableId) {
            setModel(variable as BaseActivityModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        // The flags are taken and cleared under the lock, so a change that arrives during this
        // pass sets bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var navBarTitle: String? = null
        var statusBarHeight = 0
        var titleTextColor = 0
        var navBarIconVisibility = 0
        var backText: String? = null
        var rightText: String? = null
        var navBarColor = 0
        var backButtonBackground = 0
        var navBarTitleVisibility = 0
        val pojo = model
        // Each field mask is that field's own bit plus 0x600, so a field is re-read when it
        // changed, when the model was replaced, or on a full refresh. Example: a title change sets
        // only 0x1. Then 0x1 and 0x601 is nonzero but 0x1 and 0x608 is zero, so only the title is
        // read and only setTitleText runs.
        if (dirtyFlags and 0x7ffL != 0L) {
            if (dirtyFlags and 0x601L != 0L) {
                val data: MutableLiveData<*>? = if (pojo != null) pojo.title else null
                // Registering under slot 0 replaces any earlier observer for that slot. With a
                // null model the slot is cleared and the title stays null.
                updateLiveDataRegistration(0, data)
                if (data != null) {
                    navBarTitle = data.value as String?
                }
            }
            if (dirtyFlags and 0x602L != 0L) {
                val data: MutableLiveData<*>? = if (pojo != null) pojo.statusBarHeight else null
                updateLiveDataRegistration(1, data)
                if (data != null) {
                    // safeUnbox turns a null value into 0.
                    statusBarHeight = ViewDataBinding.safeUnbox(data.value as Int?)
                }
            }
            if (dirtyFlags and 0x604L != 0L) {
                val data: MutableLiveData<*>? = if (pojo != null) pojo.titleTextColor else null
                updateLiveDataRegistration(2, data)
                if (data != null) {
                    titleTextColor = ViewDataBinding.safeUnbox(data.value as Int?)
                }
            }
            if (dirtyFlags and 0x608L != 0L) {
                val data: MutableLiveData<*>? = if (pojo != null) pojo.navIconColor else null
                updateLiveDataRegistration(3, data)
                if (data != null) {
                    // The navIconColor value is applied below as the visibility of backgroundView.
                    navBarIconVisibility = ViewDataBinding.safeUnbox(data.value as Int?)
                }
            }
            if (dirtyFlags and 0x610L != 0L) {
                val data: MutableLiveData<*>? = if (pojo != null) pojo.backText else null
                updateLiveDataRegistration(4, data)
                if (data != null) {
                    backText = data.value as String?
                }
            }
            if (dirtyFlags and 0x620L != 0L) {
                val data: MutableLiveData<*>? = if (pojo != null) pojo.rightText else null
                updateLiveDataRegistration(5, data)
                if (data != null) {
                    rightText = data.value as String?
                }
            }
            if (dirtyFlags and 0x640L != 0L) {
                val data: MutableLiveData<*>? = if (pojo != null) pojo.backgroundColor else null
                updateLiveDataRegistration(6, data)
                if (data != null) {
                    navBarColor = ViewDataBinding.safeUnbox(data.value as Int?)
                }
            }
            if (dirtyFlags and 0x680L != 0L) {
                val data: MutableLiveData<*>? = if (pojo != null) pojo.navIcon else null
                updateLiveDataRegistration(7, data)
                if (data != null) {
                    backButtonBackground = ViewDataBinding.safeUnbox(data.value as Int?)
                }
            }
            if (dirtyFlags and 0x700L != 0L) {
                val data: MutableLiveData<*>? = if (pojo != null) pojo.titleColor else null
                updateLiveDataRegistration(8, data)
                if (data != null) {
                    // The titleColor value is applied below as the visibility of both titleView
                    // and the navigation bar.
                    navBarTitleVisibility = ViewDataBinding.safeUnbox(data.value as Int?)
                }
            }
        }
        // Views are updated under the same masks used for reading, so a value left at its default
        // because its field was not dirty is never written out.
        if (dirtyFlags and 0x608L != 0L) {
            AppHelpers.setVisibility(this.backgroundView, navBarIconVisibility)
        }
        if (dirtyFlags and 0x640L != 0L) {
            // Because the same value is passed to setBackgroundResource, it is used there as a
            // resource id.
            this.backgroundView.setBackgroundResource(navBarColor)
            navigationBar.setNavigationBarBgColor(navBarColor)
        }
        if (dirtyFlags and 0x602L != 0L) {
            AppHelpers.setLayoutHeight(this.backgroundView, statusBarHeight)
        }
        if (dirtyFlags and 0x700L != 0L) {
            AppHelpers.setVisibility(this.titleView, navBarTitleVisibility)
            AppHelpers.setVisibility(this.navigationBar, navBarTitleVisibility)
        }
        if (dirtyFlags and 0x680L != 0L) {
            navigationBar.setBackButtonBackground(backButtonBackground)
        }
        if (dirtyFlags and 0x610L != 0L) {
            navigationBar.setBackText(backText)
        }
        if (dirtyFlags and 0x620L != 0L) {
            navigationBar.setActionBtnText(rightText)
        }
        if (dirtyFlags and 0x601L != 0L) {
            navigationBar.setTitleText(navBarTitle)
        }
        if (dirtyFlags and 0x604L != 0L) {
            navigationBar.setTextColor(titleTextColor)
        }
    }

    override fun invalidateAll() {
        // Replaces the flags with 0x400, which every field mask contains, and then schedules a
        // pass that re-reads all nine fields.
        synchronized(this) { mDirtyFlags = 0x400L }
        super.requestRebind()
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration. An unknown slot returns
     * false, so no rebind is requested.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeModelTitle(fieldId)
            }
            1 -> {
                return onChangeModelStatusBarHeight(fieldId)
            }
            2 -> {
                return onChangeModelTitleTextColor(fieldId)
            }
            3 -> {
                return onChangeModelNavIconColor(fieldId)
            }
            4 -> {
                return onChangeModelBackText(fieldId)
            }
            5 -> {
                return onChangeModelRightText(fieldId)
            }
            6 -> {
                return onChangeModelBackgroundColor(fieldId)
            }
            7 -> {
                return onChangeModelNavIcon(fieldId)
            }
            8 -> {
                return onChangeModelTitleColor(fieldId)
            }
        }
        return false
    }

    /**
     * LiveData changes arrive with fieldId 0. Returning true after setting bit 0x1 makes the
     * binding schedule a rebind, and the eight handlers below do the same for their own bits.
     */
    fun onChangeModelTitle(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
                return true
            }
        }
        return false
    }

    fun onChangeModelStatusBarHeight(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
                return true
            }
        }
        return false
    }

    fun onChangeModelTitleTextColor(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
                return true
            }
        }
        return false
    }

    fun onChangeModelNavIconColor(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
                return true
            }
        }
        return false
    }

    fun onChangeModelBackText(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
                return true
            }
        }
        return false
    }

    fun onChangeModelRightText(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
                return true
            }
        }
        return false
    }

    fun onChangeModelBackgroundColor(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
                return true
            }
        }
        return false
    }

    fun onChangeModelNavIcon(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }
                return true
            }
        }
        return false
    }

    fun onChangeModelTitleColor(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100L }
                return true
            }
        }
        return false
    }

    /**
     * The five views from mapBindings are indexed 0 to 4. Their tags are cleared and the root is
     * tagged with this binding, and invalidateAll then schedules the first full pass.
     */
    init {
        rootLayout = os[0] as LinearLayout
        rootLayout.setTag(null)
        backgroundView = os[1] as View
        backgroundView.setTag(null)
        titleView = os[3] as View
        titleView.setTag(null)
        this.navigationBar.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    companion object {
        /**
         * Maps the fl_base_content view id to index 4 of the view array, which is cast to the
         * FrameLayout passed to the superclass.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.fl_base_content, 4)
        }
    }

    /**
     * mapBindings collects five views from root into the array that the private constructor and
     * its superclass call read by index.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 5, null, sViewsWithIds)
    )
}
