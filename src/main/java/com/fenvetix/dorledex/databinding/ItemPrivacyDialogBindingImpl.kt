/*
 * Binds an AgreementInfo item and a PrivacyViewModel to a single TextView row. setVariable stores
 * the variable, ORs in a dirty bit and requests a rebind, and executeBindings then shows the
 * item's agreementName. On a full rebind it also attaches a click listener that pushes the item
 * into the view model's selectedAgreement. No LiveData is observed, so onFieldChange always
 * returns false.
 */
package com.fenvetix.dorledex.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.databinding.click.ViewClickListener
import com.fenvetix.dorledex.bean.AgreementInfo
import com.fenvetix.dorledex.ui.login.fragment.privacy.PrivacyViewModel

/**
 * The 0 passed up means this binding observes no local fields.
 */
class ItemPrivacyDialogBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) :
    ItemPrivacyDialogBinding(bindingComponent, root, 0), ViewClickListener.PositionClickListener {

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null))

    /**
     * With no view model the click does nothing. With a view model set, a null item throws at the
     * non-null assertion.
     */
    override fun onPositionClick(position: Int, view: View) {
        val viewModelVal = viewModel
        val itemVal = item
        if (viewModelVal != null) {
            viewModelVal.selectedAgreement.value = itemVal!!
        }
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var agreementName: String? = null
        val item = item
        // 0xc is the item bit 0x4 plus the full-rebind bit 0x8. A null item leaves agreementName
        // null, which clears the text.
        if (dirtyFlags and 0xcL != 0L) {
             item?. let {
                  agreementName = item.agreementName 
             }
             
        }
        // The click listener never changes, so it is attached only on a full rebind.
        if (dirtyFlags and 0x8L != 0L) {
            mboundView0.setOnClickListener(mCallback)
        }
        if (dirtyFlags and 0xcL != 0L) {
            TextViewBindingAdapter.setText(mboundView0, agreementName)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Ids 10 and 3 store the view model and the item and mark them dirty; unknown ids return
     * false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (10 == variableId) {
            viewModel = variable as PrivacyViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(10)
            super.requestRebind()
        } else if (8 == variableId) {
            variable as Int?
        } else if (3 == variableId) {
            item = variable as AgreementInfo?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            notifyPropertyChanged(3)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    var mDirtyFlags: Long = -0x1
    val mboundView0: TextView
    val mCallback: View.OnClickListener?

    init {

        mboundView0 = bindings[0] as TextView
        mboundView0.tag = null
        setRootTag(root)
        // The position 1 given here is ignored by onPositionClick.
        mCallback = ViewClickListener(this,1) // Listeners

        invalidateAll()
    }
}
