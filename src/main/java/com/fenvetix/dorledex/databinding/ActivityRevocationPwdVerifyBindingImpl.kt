/*
 * Binds a RevokePwdVerifyActivityModel to a layout with one SecurityEditText, a verify button and
 * a hint TextView under a root LinearLayout. The model's maskedMobile LiveData feeds the hint text
 * and its pageName is passed to the password field's setSecurityManager. Model and LiveData
 * changes set bits in mDirtyFlags and request a rebind; executeBindings takes and clears those
 * bits and updates only what they cover. Clicking verify reaches onPositionClick through
 * mCallback, which checks the password length locally before calling startCheckPwd.
 */
package com.fenvetix.dorledex.databinding

import android.support.v4.media.session.AppHelpers
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import com.fenvetix.lklsecuritykeyboard.SecurityEditText
import com.fenvetix.dorledex.ui.amount.revoke.passworld.RevokePwdVerifyActivity
import com.fenvetix.dorledex.ui.amount.revoke.passworld.RevokePwdVerifyActivityModel
import app.common.InputValidator
import app.databinding.click.ViewClickListener

/**
 * Here the full-rebind bit is 0x8; bit 0x4 is not used by any mask below.
 */
class ActivityRevocationPwdVerifyBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any>
) : ActivityRevocationPwdVerifyBinding(bindingComponent, root, 1, bindings[2] as SecurityEditText, bindings[3] as Button, bindings[1] as TextView), ViewClickListener.PositionClickListener {
    // 0x1: maskedMobile changed, 0x2: model changed, 0x8: full rebind
    var mDirtyFlags: Long = -1

    val rootLayout: LinearLayout
    val mCallback: View.OnClickListener?
    var model: RevokePwdVerifyActivityModel?
        get() = mModel
        set(model) {
            // Bit 0x2 flags the new model so pageName, maskedMobile and the hint are refreshed on
            // the next pass.
            mModel = model
            synchronized(this@ActivityRevocationPwdVerifyBindingImpl) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(10)
            super.requestRebind()
        }

    /**
     * Four views are mapped with no id table; slot 0 becomes rootLayout and slots 1 to 3 go to the
     * base class.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null)
    )

    /**
     * Only fieldId 0 sets bit 0x1 and returns true, which leads to a rebind of the hint text.
     */
    fun onModelMaskedMobile(modelMaskedMobile: MutableLiveData<String>?, fieldId: Int): Boolean {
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
     * Checks run in order: length 0 fails the first test, 4 the second, 40 the third, and 8 passes
     * to startCheckPwd. On failure onDismiss is invoked first, if set, and then the message is
     * shown as a toast.
     */
    override fun onPositionClick(position: Int, view: View?) {
        val model = model
        if (model != null) {
            val password = model.password.invoke() ?: ""
            val result =
                if (TextUtils.isEmpty(password)) InputValidator.ValidationResult(false, "您还没有输入密码")
                else if (password.length < 6) InputValidator.ValidationResult(false, "密码位数不正确")
                else if (password.length !in 6..32)
                    InputValidator.ValidationResult(false, "请输入正确的6~32位密码")
                else InputValidator.ValidationResult(true, "成功")
            if (result.valid) model.startCheckPwd() else {
                model.onDismiss?.invoke()
                model.showToast(result.message)
            }
        }
    }

    override fun executeBindings() {
        var maskedMobile: MutableLiveData<String>?
        var modelPageName: String? = null
        var modelMaskedMobileValue: String? = null
        var dirtyFlags: Long
        synchronized(this@ActivityRevocationPwdVerifyBindingImpl) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val model = model
        // 0xb is 0x8|0x2|0x1, so any flagged change re-reads maskedMobile, while pageName is read
        // only under 0xa; a maskedMobile-only update (0x1) leaves the password field untouched.
        if (0L != dirtyFlags and 0xbL) {
            modelPageName = if ((0L != dirtyFlags and 0xaL) && model != null) {
                model.pageName
            } else {
                null
            }
            maskedMobile = model?.maskedMobile
            // Moves the slot-0 observer to the current model's maskedMobile; with no model the
            // hint is set to null.
            updateLiveDataRegistration(0, maskedMobile)
            if (maskedMobile != null) {
                modelMaskedMobileValue = maskedMobile.value
            }
        }
        if (0L != dirtyFlags and 0xaL) {
            passwordEdit.setSecurityManager(modelPageName)
        }
        // mCallback is fixed after init, so only a full rebind attaches it.
        if (0L != dirtyFlags and 0x8L) {
            verifyButton.setOnClickListener(mCallback)
        }
        if (0L != dirtyFlags and 0xbL) {
            TextViewBindingAdapter.setText(hintText, modelMaskedMobileValue)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Setting 0x8 satisfies every mask in executeBindings, so all three views are refreshed.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            10 -> {
                model = variable as RevokePwdVerifyActivityModel?
            }
            2 -> {
                val activity = variable as RevokePwdVerifyActivity?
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
                return onModelMaskedMobile(`object` as MutableLiveData<String>?, fieldId)
            }
        }
        return false
    }

    /**
     * mCallback is created before invalidateAll so the full rebind it requests gives the verify
     * button a non-null listener.
     */
    init {
        passwordEdit.tag = null
        rootLayout = bindings[0] as LinearLayout
        rootLayout.tag = null
        verifyButton.tag = null
        hintText.tag = null
        setRootTag(root)
        mCallback = ViewClickListener(this, 1)
        invalidateAll()
    }
}
