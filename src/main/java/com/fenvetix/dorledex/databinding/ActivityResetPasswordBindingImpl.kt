/*
 * Binds a ResetPasswordActivityModel to a reset-password layout holding a new-password field, a
 * confirm field, a submit button and two extra views found by id. Model and canSubmit LiveData
 * changes are recorded as bits in mDirtyFlags under a lock, and each change requests a rebind.
 * executeBindings consumes those bits, enabling the button from canSubmit and wiring the watcher
 * and step strings into both SecurityEditText fields. The submit click arrives in onPositionClick
 * via mCallback, which validates the two passwords and either runs setPassword through
 * AppHelpers.launchInViewModel or shows the validation message.
 */
package com.fenvetix.dorledex.databinding

import android.support.v4.media.session.AppHelpers
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.fenvetix.lklsecuritykeyboard.SecurityEditText
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.ui.login.activity.resetPassword.ResetPasswordActivityModel
import app.ui.text.SimpleTextWatcher
import app.common.InputValidator
import app.databinding.click.ViewClickListener

/**
 * Slot 0 of the mapped views becomes rootLayout here; slots 1 to 5 are cast for the base class,
 * and the 1 before them matches the single LiveData watched at slot 0.
 */
class ActivityResetPasswordBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any>
) : ActivityResetPasswordBinding(bindingComponent, root, 1, bindings[3] as Button, bindings[2] as SecurityEditText, bindings[1] as SecurityEditText, bindings[4] as LinearLayout, bindings[5] as TextView), ViewClickListener.PositionClickListener {
    // 0x1: canSubmit changed, 0x2: model changed, 0x4: full rebind
    var mDirtyFlags: Long = -1

    val rootLayout: RelativeLayout
    val mCallback: View.OnClickListener?
    var model: ResetPasswordActivityModel?
        get() = mModel
        set(model) {
            // Bit 0x2 marks a new model; id 10 matches the one setVariable routes here.
            mModel = model
            synchronized(this@ActivityResetPasswordBindingImpl) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(10)
            super.requestRebind()
        }

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
    )

    /**
     * Returns true only for fieldId 0, after setting bit 0x1; the base class then schedules a
     * rebind.
     */
    fun onModelCanSubmit(modelCanSubmit: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Empty or null input reaches InputValidator as an empty string, and a missing model makes the
     * click a no-op.
     */
    override fun onPositionClick(position: Int, view: View?) {
        val model = model
        if (model != null) {
            val password = model.password.invoke() ?: ""
            val passwordAgain = model.passwordAgain.invoke() ?: ""
            val result = InputValidator.validatePassword(password, passwordAgain)
            if (result.valid) AppHelpers.launchInViewModel(model) { model.setPassword() } else {
                model.showToast(result.message)
            }
        }
    }

    override fun executeBindings() {
        var modelCanSubmit: MutableLiveData<Boolean>?
        var stepTwo: String? = null
        var stepOne: String? = null
        var watcher: SimpleTextWatcher? = null
        var canSubmit = false
        var dirtyFlags: Long
        // The flags are read and reset in one locked step, so a concurrent setter's bit is either
        // seen now or kept for the next pass.
        synchronized(this@ActivityResetPasswordBindingImpl) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val model = model
        // Mask 0x7 spans all three bits, so any change re-reads canSubmit; the step strings and
        // watcher are read only for 0x2 or 0x4.
        if (0L != dirtyFlags and 0x7L) {
            if (0L != dirtyFlags and 0x6L && model != null) {
                stepTwo = model.stepTwo
                stepOne = model.stepOne
                watcher = model.watcher
            }
            modelCanSubmit = model?.canSubmit
            // Re-registering slot 0 moves the observer to the new model's LiveData; a null
            // LiveData or null value leaves the button disabled.
            updateLiveDataRegistration(0, modelCanSubmit)
            if (modelCanSubmit != null) {
                canSubmit = modelCanSubmit.value ?: false
            }
        }
        if (0L != dirtyFlags and 0x7L) {
            AppHelpers.setEnabled(submitButton, canSubmit)
        }
        // mCallback never changes, so only a full rebind attaches it.
        if (0L != dirtyFlags and 0x4L) {
            submitButton.setOnClickListener(mCallback)
        }
        // stepOne goes to confirmPasswordEdit and stepTwo to newPasswordEdit; flags of 0x1 alone
        // skip this block, so listeners are not stacked.
        if (0L != dirtyFlags and 0x6L) {
            AppHelpers.addTextChangedListener(confirmPasswordEdit, watcher)
            confirmPasswordEdit.setSecurityManager(stepOne)
            AppHelpers.addTextChangedListener(newPasswordEdit, watcher)
            newPasswordEdit.setSecurityManager(stepTwo)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Overwriting with 0x4 drops other pending bits safely because every mask in executeBindings
     * contains 0x4.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            10 -> {
                model = variable as ResetPasswordActivityModel?
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onModelCanSubmit(`object` as MutableLiveData<Boolean>?, fieldId)
            }
        }
        return false
    }

    companion object {
        val sViewsWithIds: SparseIntArray?

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.testDeviceTypeTv, 4)
            sViewsWithIds.put(R.id.tipTv, 5)

        }
    }

    /**
     * The callback exists before invalidateAll so the first full rebind installs it on the button.
     */
    init {
        submitButton.tag = null
        confirmPasswordEdit.tag = null
        newPasswordEdit.tag = null
        rootLayout = bindings[0] as RelativeLayout
        rootLayout.tag = null
        setRootTag(root)
        mCallback = ViewClickListener(this, 1)
        invalidateAll()
    }
}
